/*
 * Service contract around invoices for a payment. It turns a CreateInvoiceFormParam, or existing
 * form data plus bind data and placeholder descriptions, into form data. It also takes a
 * PaymentKey either to run a check or to return a DocumentKey.
 */
package com.drasavo.crm.shared.core.business.payment.report;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.Set;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;
import com.drasavo.crm.shared.core.report.CreateInvoiceFormParam;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import org.eclipse.scout.service.IService;

public interface ICreateInvoiceProcessService extends IService {
  AbstractFormData prepareCreate(CreateInvoiceFormParam param) throws ProcessingException;

  /**
   * The result is typed only as AbstractFormData, so callers must cast it to the concrete form
   * data they work with.
   */
  AbstractFormData loadDocVars(AbstractFormData formData0, BindData bindData, Set<PlaceholderDescription> placeholders) throws ProcessingException;

  /**
   * This method returns nothing, so a failed check can only surface as a thrown exception.
   */
  void checkCreateInvoice(PaymentKey paymentKey) throws ProcessingException;

  DocumentKey getInvoiceDocumentKey(PaymentKey paymentKey) throws ProcessingException;
}
