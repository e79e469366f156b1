package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class PaymentStatusKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * Registered by PaymentDomainSupport and returned by every instance through getDescriptor.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(PaymentStatusKey.class, 843182664L, "PaymentStatus", "PaymentStatuss");

  /**
   * Private, so create is the only way to build a key. Because create maps 0 to null, no
   * PaymentStatusKey ever holds 0.
   */
  private PaymentStatusKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static PaymentStatusKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new PaymentStatusKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
