package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a city row, carried by city forms, lookups and table rows.
 */
public final class CityKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CityKey.class, 773739804L, "City", "Citys");

  /**
   * Private, so keys come only from create, and no CityKey ever holds 0.
   */
  private CityKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static CityKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new CityKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
