package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface ITemplateSearchObjectFacade {
  void setActive(boolean active);

  IDomainKeyDescriptor getKeyDescriptor();

  Uid getTemplateTypeUid();

  Uid getOwner();

  boolean isActive();

  String getName();
}
