/*
 * Single-value root key of a business phase group whose create factory maps both null and 0 to no
 * key.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class BusinessPhaseGroupKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(BusinessPhaseGroupKey.class, 462327246L, "BusinessPhaseGroup", "BusinessPhaseGroups");

  /**
   * Private so the zero check in create cannot be bypassed.
   */
  private BusinessPhaseGroupKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static BusinessPhaseGroupKey create(Long value) {
    // For example, create(0L) and create(null) return null, while create(7L) wraps 7.
    return value == null || value.longValue() == 0 ? null : new BusinessPhaseGroupKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
