/*
 * One sharing item, whose reference Uid, name, description, default selection and Object-typed
 * sort code can only be written. Its shared flag can be both set and read.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface ITemplateSharingTemplateItemFacade {
  boolean isShared();

  void setTemplateRefUid(Uid templateRefUid);

  void setName(String name);

  void setDescription(String description);

  void setShared(boolean shared);

  void setDefaultSelection(boolean defaultSelection);

  void setSortCode(Object sortCode);
}
