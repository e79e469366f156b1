/*
 * Root domain key of a target plan red flag wrapping one long; the private constructor leaves
 * create as the only way in, and every instance reports the one static DESCRIPTOR.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class TargetPlanRedFlagKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TargetPlanRedFlagKey.class, 367305914L, "TargetPlanRedFlag", "TargetPlanRedFlags");

  private TargetPlanRedFlagKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static TargetPlanRedFlagKey create(Long value) {
    // The null test comes first so a null Long is never unboxed by longValue; for example
    // create(42L) gives a key holding 42.
    return value == null || value.longValue() == 0 ? null : new TargetPlanRedFlagKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
