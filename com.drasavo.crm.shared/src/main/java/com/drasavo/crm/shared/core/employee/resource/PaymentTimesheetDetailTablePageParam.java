/*
 * Holds the payment whose timesheet entries the payment timesheet detail page shows; the key is
 * null until it is set.
 */
package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import java.io.Serializable;

public class PaymentTimesheetDetailTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private PaymentKey m_paymentKey;

  public PaymentKey getPaymentKey() {
    return m_paymentKey;
  }

  public void setPaymentKey(PaymentKey paymentKey) {
    m_paymentKey = paymentKey;
  }
}
