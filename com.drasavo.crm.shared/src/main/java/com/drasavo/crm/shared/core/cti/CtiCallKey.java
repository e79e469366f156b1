package com.drasavo.crm.shared.core.cti;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * The class is final and its constructor is private, so create is the only way to obtain a key and
 * no instance ever holds 0.
 */
public final class CtiCallKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CtiCallKey.class, 333679520L, "CtiCall", "CtiCalls");

  private CtiCallKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static CtiCallKey create(Long value) {
    // Only exactly 0 is mapped to null. Negative values still yield a key.
    return value == null || value.longValue() == 0 ? null : new CtiCallKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
