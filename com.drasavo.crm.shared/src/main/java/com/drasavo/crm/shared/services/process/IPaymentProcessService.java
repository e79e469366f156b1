/*
 * Declares a Scout service that moves PaymentFormData through prepare, create, load and store, and
 * fills and stores the reminder and timesheet tables on the same form data. Invoices are cancelled
 * in two steps: prepareCancelInvoice returns a PaymentFormData of the type cancelInvoice accepts.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPaymentProcessService extends IService {

  PaymentFormData prepareCreate(PaymentFormData formData) throws ProcessingException;

  PaymentFormData create(PaymentFormData formData) throws ProcessingException;

  PaymentFormData load(PaymentFormData formData) throws ProcessingException;

  PaymentFormData store(PaymentFormData formData) throws ProcessingException;

  /**
   * Takes payment numbers as varargs, so a call with none passes an empty array. Unlike void
   * removal elsewhere, the int result goes back to the caller.
   */
  int remove(Long... paymentNrs) throws ProcessingException;

  PaymentFormData loadRemindersTable(PaymentFormData formData) throws ProcessingException;

  PaymentFormData loadTimesheetsTable(PaymentFormData formData) throws ProcessingException;

  PaymentFormData storeTimesheetsTable(PaymentFormData formData) throws ProcessingException;

  /**
   * 1. Load the payment 1b. Load all Payments and Timesheets till 1)
   */
  PaymentFormData prepareCancelInvoice(PaymentFormData formData) throws ProcessingException;

  void cancelInvoice(PaymentFormData formData) throws ProcessingException;

}
