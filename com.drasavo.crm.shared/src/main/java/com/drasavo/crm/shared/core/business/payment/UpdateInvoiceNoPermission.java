package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to update invoice no, decided by the row level check on paymentKey (not set: any item).
 */
public class UpdateInvoiceNoPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private PaymentKey m_paymentKey;

  public UpdateInvoiceNoPermission() {
    super("UpdateInvoiceNoPermission", null);
  }

  public PaymentKey getPaymentKey() {
    return m_paymentKey;
  }
}
