package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface ITemplateSharingTemplateItemFacade {
  boolean isShared();

  void setTemplateRefUid(Uid uid);

  void setName(String arg);

  void setDescription(String arg);

  void setShared(boolean arg);

  void setDefaultSelection(boolean arg);

  void setSortCode(Object arg);
}
