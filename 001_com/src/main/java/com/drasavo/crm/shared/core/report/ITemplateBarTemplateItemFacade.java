package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.services.common.code.ICode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface ITemplateBarTemplateItemFacade {
  void setTemplateUid(Uid uid);

  void setPlaceholder(String arg);

  void setSortIndex(Integer integer);

  ICode<Uid> getTemplateUid();

  void setName(String name);

  void setDescription(String description);
}
