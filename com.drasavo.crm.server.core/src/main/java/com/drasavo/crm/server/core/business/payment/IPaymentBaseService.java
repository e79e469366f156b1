/*
 * Server service contract for the payment form and its related tables. It covers removing
 * payments, preparing and creating new ones, loading and storing flat form data, reminder and
 * timesheet tables and custom fields, and handling invoice documents and field changes. Most calls
 * take a PaymentFormParam to say which payment to load and an AbstractFormData to read from or
 * write into.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.payment.PaymentFormParam;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.document.DocumentKey;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public interface IPaymentBaseService extends IServerService {
  /**
   * Takes any number of keys and returns an int.
   */
  int remove(PaymentKey... keys) throws ProcessingException;

  /**
   * Fills formData in place before create receives it.
   */
  void prepareCreate(PaymentFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  /**
   * Unlike load methods that return void, the flat variants hand back an AbstractFormData.
   */
  AbstractFormData loadFlat(PaymentFormParam formParam, AbstractFormData formData) throws ProcessingException;

  AbstractFormData storeFlat(AbstractFormData formData) throws ProcessingException;

  void loadRemindersTable(PaymentFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void loadTimesheetsTable(PaymentFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void storeTimesheetsTable(AbstractFormData formData) throws ProcessingException;

  void loadCustomFormFieldData(PaymentFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void storeCustomFormFieldData(AbstractFormData formData) throws ProcessingException;

  /**
   * Receives the payment and the form data and returns a DocumentKey.
   */
  DocumentKey markInvoiceSent(PaymentKey paymentKey, AbstractFormData formData) throws ProcessingException;

  DocumentKey getInvoiceDocumentKey(PaymentKey paymentKey) throws ProcessingException;

  /**
   * The caller passes the class of the field that changed, and the method returns form data.
   */
  AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> changedFieldClass) throws ProcessingException;

  AbstractFormData prepareCreateRemindersTable(AbstractFormData formData, Date date) throws ProcessingException;

  AbstractFormData importTimesheetsForInvoice(AbstractFormData formData, AbstractFormData importTimesheetsFormData) throws ProcessingException;
}
