/*
 * Server service contract for the cancel-invoice form. It loads form data for the given parameters
 * into a caller-supplied form data object and later stores that object back, and either step may
 * throw ProcessingException.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.payment.CancelInvoiceFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICancelInvoiceBaseService extends IServerService {
  /**
   * Fills the passed formData in place, since the method returns nothing.
   */
  void load(CancelInvoiceFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;
}
