/*
 * Composite key of a payment position, made of a payment key and a resource key. create maps raw
 * Long values to the two parts, createEx builds the key unless both are null, and equality,
 * hashing and toString go through the two-slot array from unwrap.
 */
package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.employee.resource.ResourceKey;
import java.util.Arrays;

/**
 * Key made of paymentKey, resourceKey.
 */
public final class PaymentPositionKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(PaymentPositionKey.class, 942188440L, "PaymentPosition", "PaymentPositions");

  private final PaymentKey m_paymentKey;
  private final ResourceKey m_resourceKey;

  private PaymentPositionKey(PaymentKey paymentKey, ResourceKey resourceKey) {
    m_paymentKey = paymentKey;
    m_resourceKey = resourceKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static PaymentPositionKey create(Long paymentKey, Long resourceKey) {
    // A paymentKey of 0 becomes a null part through PaymentKey.create, so create(0L, null) gives
    // null whenever ResourceKey.create also returns null for null.
    return createEx(PaymentKey.create(paymentKey), ResourceKey.create(resourceKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static PaymentPositionKey createEx(PaymentKey paymentKey, ResourceKey resourceKey) {
    if (paymentKey == null && resourceKey == null) {
      return null;
    }
    return new PaymentPositionKey(paymentKey, resourceKey);
  }

  public PaymentKey getPaymentKey() {
    return m_paymentKey;
  }

  public ResourceKey getResourceKey() {
    return m_resourceKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Slot 0 holds the payment and slot 1 the resource; null parts give null slots, and equals and
    // hashCode depend on this order.
    return new Object[]{m_paymentKey != null ? m_paymentKey.unwrap() : null, m_resourceKey != null ? m_resourceKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Only another PaymentPositionKey can be equal; any other class fails the instanceof check
    // before the arrays are compared.
    return obj instanceof PaymentPositionKey && Arrays.equals(unwrap(), ((PaymentPositionKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "PaymentPositionKey" + Arrays.toString(unwrap());
  }
}
