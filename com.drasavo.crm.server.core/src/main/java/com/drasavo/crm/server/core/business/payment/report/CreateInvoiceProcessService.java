/*
 * Serves the invoice creation form on the server by handing each call to the invoice or payment
 * base service obtained from the service registry. Only prepareCreate adds work of its own: after
 * the base service fills the form data, it acquires a semaphore for the payment and stores it on
 * the form data, so the prepared form carries that semaphore back to its caller.
 */
package com.drasavo.crm.server.core.business.payment.report;

import com.drasavo.crm.server.core.business.payment.IPaymentBaseService;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.business.payment.report.ICreateInvoiceProcessService;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.CreateInvoiceFormData;
import com.drasavo.crm.shared.core.report.CreateInvoiceFormParam;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CreateInvoiceProcessService extends AbstractService implements ICreateInvoiceProcessService {

  @Override
  public AbstractFormData prepareCreate(CreateInvoiceFormParam param) throws ProcessingException {
    CreateInvoiceFormData formData = DomainRegistry.newFormData(CreateInvoiceFormData.class);
    // The base service fills the form data first; if it throws, no semaphore is acquired.
    SERVICES.getService(ICreateInvoiceBaseService.class).prepareCreate(param, formData);

    formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(param.getPaymentKey()));

    return formData;
  }

  @Override
  public AbstractFormData loadDocVars(AbstractFormData formData0, BindData bindData, Set<PlaceholderDescription> placeholders) throws ProcessingException {
    // Passes the form data, bind data and placeholders straight through and returns the base
    // service's result.
    return SERVICES.getService(ICreateInvoiceBaseService.class).loadDocVars(formData0, bindData, placeholders);
  }

  @Override
  public void checkCreateInvoice(PaymentKey paymentKey) throws ProcessingException {
    SERVICES.getService(ICreateInvoiceBaseService.class).checkCreateInvoice(paymentKey);
  }

  @Override
  public DocumentKey getInvoiceDocumentKey(PaymentKey paymentKey) throws ProcessingException {
    // The document key is looked up through the payment base service rather than the invoice base
    // service.
    return SERVICES.getService(IPaymentBaseService.class).getInvoiceDocumentKey(paymentKey);
  }
}
