/*
 * Cancel invoice service. load builds form data from a CancelInvoiceFormParam, and store takes
 * form data and returns form data; both may throw ProcessingException.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICancelInvoiceProcessService extends IService {
  AbstractFormData load(CancelInvoiceFormParam input) throws ProcessingException;

  AbstractFormData store(AbstractFormData inputFormData) throws ProcessingException;
}
