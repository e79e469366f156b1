/*
 * Root key that wraps one long value for red flag entries. The constructor is private, so callers
 * go through create, and every instance returns the one shared DESCRIPTOR.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class CapturePlanRedFlagKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * A single descriptor per class, shared by all keys of this type.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CapturePlanRedFlagKey.class, 114827849L, "CapturePlanRedFlag", "CapturePlanRedFlags");

  private CapturePlanRedFlagKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static CapturePlanRedFlagKey create(Long value) {
    // The null check runs before the unboxing, so create(null) returns null without throwing.
    // create(0L) also returns null, and any other value gives a new key.
    return value == null || value.longValue() == 0 ? null : new CapturePlanRedFlagKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
