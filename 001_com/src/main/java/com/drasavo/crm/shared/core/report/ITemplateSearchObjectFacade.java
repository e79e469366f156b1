package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface ITemplateSearchObjectFacade {
  void setActive(boolean arg);

  Object getKeyDescriptor();

  Uid getTemplateTypeUid();

  UserKey getOwner();

  boolean isActive();

  String getName();
}
