/*
 * One template bar item. Its Uid, placeholder, sort index, name and description can be set, but
 * only the template Uid can be read back.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface ITemplateBarTemplateItemFacade {
  void setTemplateUid(Uid templateUid);

  void setPlaceholder(String placeholder);

  void setSortIndex(Integer sortIndex);

  Uid getTemplateUid();

  void setName(String name);

  void setDescription(String description);
}
