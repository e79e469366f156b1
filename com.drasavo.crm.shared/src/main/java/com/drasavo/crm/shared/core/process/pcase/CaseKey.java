package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Final with a private constructor, so outside this class create is the only way to obtain a key.
 */
public final class CaseKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = CaseKeyDescriptor.INSTANCE;

  private CaseKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static CaseKey create(Long value) {
    // Example: create(null) and create(0L) both return null; create(42L) returns a key of 42.
    return value == null || value.longValue() == 0 ? null : new CaseKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
