/*
 * Declares a Scout service contract for invoices, with prepareCreate and create calls that each
 * pass form data in and out.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICreateInvoiceProcessService extends IService {

  CreateInvoiceFormData prepareCreate(CreateInvoiceFormData formData) throws ProcessingException;

  CreateInvoiceFormData create(CreateInvoiceFormData formData) throws ProcessingException;
}
