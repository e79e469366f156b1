package com.drasavo.crm.shared.core.cti;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class CtiCallKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CtiCallKey.class, 333679520L, "CtiCall", "CtiCalls");

  private CtiCallKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static CtiCallKey create(Long value) {
    return value == null ? null : new CtiCallKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
