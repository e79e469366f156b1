package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
/**
 * View on a template search object. It offers filters by template type, owner, name and active
 * state.
 */
public interface ITemplateSearchObjectFacade {
  void setActive(Boolean active);

  IDomainKeyDescriptor getKeyDescriptor();

  Uid getTemplateTypeUid();

  Uid getOwner();

  /**
   * @return the active filter, null for none (as the code search state it is copied to)
   */
  Boolean isActive();

  String getName();
}
