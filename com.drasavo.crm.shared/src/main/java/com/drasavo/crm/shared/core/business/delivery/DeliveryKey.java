package com.drasavo.crm.shared.core.business.delivery;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class DeliveryKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * One descriptor is shared by all delivery keys and returned by getDescriptor.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(DeliveryKey.class, 463044233L, "Delivery", "Deliverys");

  /**
   * The constructor is private, so instances come only from create, which never yields a key for
   * 0.
   */
  private DeliveryKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static DeliveryKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new DeliveryKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
