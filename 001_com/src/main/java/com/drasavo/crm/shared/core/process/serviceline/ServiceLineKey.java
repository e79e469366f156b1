package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class ServiceLineKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = ServiceLineKeyDescriptor.INSTANCE;

  private ServiceLineKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static ServiceLineKey create(Long value) {
    return value == null ? null : new ServiceLineKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
