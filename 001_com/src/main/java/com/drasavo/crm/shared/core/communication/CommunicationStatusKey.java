package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class CommunicationStatusKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CommunicationStatusKey.class, 789217242L, "CommunicationStatus", "CommunicationStatuss");

  private CommunicationStatusKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static CommunicationStatusKey create(Long value) {
    return value == null ? null : new CommunicationStatusKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
