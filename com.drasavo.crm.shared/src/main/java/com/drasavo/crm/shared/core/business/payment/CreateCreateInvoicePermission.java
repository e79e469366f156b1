package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to create create invoice, decided per item by the row level check on paymentKey.
 */
public class CreateCreateInvoicePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final PaymentKey m_paymentKey;

  public CreateCreateInvoicePermission(PaymentKey paymentKey) {
    super("CreateCreateInvoicePermission", null);
    m_paymentKey = paymentKey;
  }

  public PaymentKey getPaymentKey() {
    return m_paymentKey;
  }
}
