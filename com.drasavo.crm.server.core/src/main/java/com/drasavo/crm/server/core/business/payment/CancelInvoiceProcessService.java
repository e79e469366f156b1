/*
 * Client-facing entry point for the cancel-invoice form. Each call first checks
 * CancelInvoicePermission for the payment key and throws a VetoException when the check fails. If
 * the check passes, the call delegates to ICancelInvoiceBaseService. load returns freshly created
 * form data after the base service has filled it.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.shared.core.business.payment.CancelInvoiceFormData;
import com.drasavo.crm.shared.core.business.payment.CancelInvoiceFormParam;
import com.drasavo.crm.shared.core.business.payment.CancelInvoicePermission;
import com.drasavo.crm.shared.core.business.payment.ICancelInvoiceProcessService;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CancelInvoiceProcessService extends AbstractService implements ICancelInvoiceProcessService {

  @Override
  public AbstractFormData load(CancelInvoiceFormParam input) throws ProcessingException {
    // The permission is built per payment key, so authorization can differ for each payment.
    if (!CoreAccess.check(new CancelInvoicePermission(input.getPaymentKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    CancelInvoiceFormData formData = DomainRegistry.newFormData(CancelInvoiceFormData.class);
    SERVICES.getService(ICancelInvoiceBaseService.class).load(input, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData inputFormData) throws ProcessingException {
    CancelInvoiceFormData formData = (CancelInvoiceFormData) inputFormData;
    if (!CoreAccess.check(new CancelInvoicePermission(formData.getPaymentKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    SERVICES.getService(ICancelInvoiceBaseService.class).store(formData);
    // The caller gets back new, unfilled form data, not the data that was stored.
    return DomainRegistry.newFormData(CancelInvoiceFormData.class);
  }

}
