package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to delete payment, decided per item by the row level check on paymentKey.
 */
public class DeletePaymentPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final PaymentKey m_paymentKey;

  public DeletePaymentPermission(PaymentKey paymentKey) {
    super("DeletePaymentPermission", null);
    m_paymentKey = paymentKey;
  }

  public PaymentKey getPaymentKey() {
    return m_paymentKey;
  }
}
