/*
 * Declares the server service contract for producing invoice documents from payments. Its three
 * operations fill invoice form data from creation parameters, check that a payment key can yield a
 * document, and load the values for the requested placeholders into form data from bind data. Each
 * operation may throw ProcessingException.
 */
package com.drasavo.crm.server.core.business.payment.report;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.CreateInvoiceFormParam;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICreateInvoiceBaseService extends IServerService {

  /**
   * prepares invoice creation
   */
  void prepareCreate(CreateInvoiceFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * checks if document can be generated
   */
  void checkCreateInvoice(PaymentKey key) throws ProcessingException;

  /**
   * Binds values to document
   */
  AbstractFormData loadDocVars(AbstractFormData formData, BindData bindData, Set<PlaceholderDescription> placeholders) throws ProcessingException;
}
