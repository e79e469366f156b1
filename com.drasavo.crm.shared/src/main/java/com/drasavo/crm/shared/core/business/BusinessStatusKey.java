package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Single-value key of a business status; create turns null and 0 into no key, so no instance holds
 * 0.
 */
public final class BusinessStatusKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(BusinessStatusKey.class, 92978926L, "BusinessStatus", "BusinessStatuss");

  /**
   * Private, so only create builds instances.
   */
  private BusinessStatusKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static BusinessStatusKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new BusinessStatusKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
