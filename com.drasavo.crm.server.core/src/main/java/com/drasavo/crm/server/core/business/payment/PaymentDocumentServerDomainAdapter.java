/*
 * Names the document generated for a payment after the customer and the invoice number. It loads
 * the payment, reads the customer key from its business and turns the pieces into a valid file
 * name ending in .docx.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.server.core.domain.AbstractDocumentServerDomainAdapter;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;

public class PaymentDocumentServerDomainAdapter extends AbstractDocumentServerDomainAdapter<PaymentKey> {

  @Override
  public String getDocumentName(PaymentKey rootKey) throws ProcessingException {
    // Both the payment and its business are dereferenced directly, so rootKey must refer to an
    // existing payment that has a business.
    BsiPayment payment = JPA.get(BsiPayment.class, rootKey);
    IDomainRootKey customerBusiness = payment.getBsiBusiness().getCustomerKey();
    // Joins the customer's display name and the invoice number with an underscore. For example, a
    // name of Alpha and invoice 2041 give Alpha_2041.docx.
    String filename = StringUtility.join("_", DomainUtility.getDisplayName(customerBusiness), payment.getInvoiceNo()) + ".docx";
    // The joined name is passed through the file-name check, so the returned name can differ from
    // the joined string.
    return CoreFileUtility.toValidFilename(filename);
  }
}
