/*
 * Service contract for the payment form. Form data travels in and out as AbstractFormData through
 * the create, load and store steps, while other methods act on payments by key or rework form data
 * sent in. Failures surface as ProcessingException.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.document.DocumentKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPaymentProcessService extends IService {

  AbstractFormData prepareCreate(PaymentFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(PaymentFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Varargs, so callers may pass one key, several keys, or a PaymentKey array.
   */
  int remove(PaymentKey... paymentKeys) throws ProcessingException;

  DocumentKey markInvoiceSent(PaymentKey paymentKey) throws ProcessingException;

  /**
   * Identifies the changed field by its class rather than by a field instance.
   */
  AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;

  AbstractFormData prepareCreateRemindersTable(AbstractFormData abstractFormData, Date sendDate) throws ProcessingException;

  AbstractFormData importTimesheetsForInvoice(AbstractFormData importFormData, AbstractFormData paymentFormData) throws ProcessingException;
}
