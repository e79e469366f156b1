package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Final, with a private constructor, so create is the only way to obtain one. It never yields a
 * key with value 0.
 */
public final class DistributorKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(DistributorKey.class, 676924040L, "Distributor", "Distributors");

  private DistributorKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static DistributorKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new DistributorKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
