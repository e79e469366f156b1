package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to update payment, decided per item by the row level check on paymentKey.
 */
public class UpdatePaymentPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final PaymentKey m_paymentKey;

  public UpdatePaymentPermission(PaymentKey paymentKey) {
    super("UpdatePaymentPermission", null);
    m_paymentKey = paymentKey;
  }

  public PaymentKey getPaymentKey() {
    return m_paymentKey;
  }
}
