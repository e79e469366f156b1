package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to cancel invoice, decided per item by the row level check on paymentKey.
 */
public class CancelInvoicePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * Final, so the checked payment is fixed once the permission is built.
   */
  private final PaymentKey m_paymentKey;

  public CancelInvoicePermission(PaymentKey paymentKey) {
    // The name string repeats the class name; update it if the class is renamed.
    super("CancelInvoicePermission", null);
    m_paymentKey = paymentKey;
  }

  public PaymentKey getPaymentKey() {
    return m_paymentKey;
  }
}
