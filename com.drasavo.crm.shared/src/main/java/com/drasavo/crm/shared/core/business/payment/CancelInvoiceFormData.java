/*
 * Form data for cancelling an invoice. It holds a remark field, reached through getFieldByClass,
 * plus a payment key and a SemaphoreToken kept as plain properties outside the field set.
 */
package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CancelInvoiceFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Remark extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Remark getRemark() {
    return getFieldByClass(Remark.class);
  }
  /**
   * Stored as a bean property rather than as field data, so getFieldByClass does not search it.
   */
  private PaymentKey m_paymentKey;

  public PaymentKey getPaymentKey() {
    return m_paymentKey;
  }

  public void setPaymentKey(PaymentKey paymentKey) {
    m_paymentKey = paymentKey;
  }
  private SemaphoreToken m_semaphore;

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }
}
