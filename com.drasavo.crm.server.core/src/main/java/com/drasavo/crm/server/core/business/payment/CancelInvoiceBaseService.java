/*
 * Server logic for cancelling a payment's invoice. load reads the invoice number and remark and
 * refuses to continue unless the invoice number parses as a Long. It then takes a semaphore on the
 * payment key. store takes a payment-form snapshot, marks the entity as canceled and clears its
 * payment, reminder and dunning data, persists it, and takes a second snapshot. Both snapshots go
 * to the time machine as a change entry, so the two loads must stay on either side of the persist.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.payment.CancelInvoiceFormData;
import com.drasavo.crm.shared.core.business.payment.CancelInvoiceFormParam;
import com.drasavo.crm.shared.core.business.payment.IPaymentProcessService;
import com.drasavo.crm.shared.core.business.payment.PaymentFormParam;
import com.drasavo.crm.shared.core.business.payment.PaymentTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CancelInvoiceBaseService extends AbstractService implements ICancelInvoiceBaseService {

  @Override
  @SuppressWarnings("null")
  public void load(CancelInvoiceFormParam input, AbstractFormData inputFormData) throws ProcessingException {
    CancelInvoiceFormData formData = (CancelInvoiceFormData) inputFormData;
    CoreBinds binds = new CoreBinds();
    // uniqueResult yields one row whose columns follow the select order: index 0 is invoiceNo and
    // index 1 is remark.
    Object[] bean = binds.applyQueryParameters(JPA.createSQL92Query(
        Object[].class,
        "SELECT  invoiceNo AS invoiceNo , " +
            "        textLob AS remark " +
            " FROM    BsiPayment " +
            "WHERE   key=" + binds.setPaymentKey(input.getPaymentKey()) + " "
        )).uniqueResult();
    formData.setPaymentKey(input.getPaymentKey());
    formData.getRemark().setValue(TypeCastUtility.castValue(bean[1], String.class));
    Long invoiceNo = null;
    try {
      // "10045" parses to 10045. A null or non-numeric value such as "R-17" makes Long.valueOf
      // throw NumberFormatException, which leaves invoiceNo null.
      invoiceNo = Long.valueOf(TypeCastUtility.castValue(bean[0], String.class));
    }
    catch (NumberFormatException e) {
      // nop
    }
    finally {
      // Because this check runs in finally, any failed parse ends in the veto. The parsed number
      // is used for nothing else.
      if (invoiceNo == null) {
        throw new VetoException(TEXTS.get("OhneRechnungsNrKannDieRechnungNichtStornied4d30f0b"));
      }
    }
    // The semaphore is taken only after the veto check, so a rejected load does not acquire it.
    formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(formData.getPaymentKey()));
  }

  @Override
  public void store(AbstractFormData inputFormData) throws ProcessingException {
    CancelInvoiceFormData formData = (CancelInvoiceFormData) inputFormData;

    PaymentFormParam param = DomainRegistry.newFormParam(PaymentFormParam.class, PartitionUid.get());
    param.setPaymentKey(formData.getPaymentKey());
    // Both snapshot loads below use this param, so neither of them asks for a lock.
    param.setAcquireLock(false);
    // This snapshot is taken before any change and is the "old" side of the change entry.
    AbstractFormData oldFormData = SERVICES.getService(IPaymentProcessService.class).load(param);

    BsiPayment paymentBean = JPA.get(BsiPayment.class, formData.getPaymentKey());
    // Unlike load, this check only rejects a missing entity or a null invoice number; it does not
    // require a numeric one.
    if (paymentBean == null || paymentBean.getInvoiceNo() == null) {
      throw new VetoException(TEXTS.get("OhneRechnungsNrKannDieRechnungNichtStornied4d30f0b"));
    }

    paymentBean.setPaymentTypeUid(PaymentTypeCodeType.CanceledCode.UID);
    paymentBean.setTextLob(formData.getRemark().getValue());
    // The invoice number, invoice amount and invoice date stay as they are. Only payment and
    // follow-up data is cleared.
    paymentBean.setPaymentNo(null);
    paymentBean.setPaymentAmount(null);
    paymentBean.setEvtPayment(null);
    paymentBean.setEvtReminder1(null);
    paymentBean.setEvtReminder2(null);
    paymentBean.setEvtReminder3(null);
    paymentBean.setEvtDunning1(null);
    paymentBean.setEvtDunning2(null);
    paymentBean.setEvtDunning3(null);

    JPA.persist(paymentBean);

    // Loaded after persist, so the time-machine diff reflects the cancellation.
    AbstractFormData newFormData = SERVICES.getService(IPaymentProcessService.class).load(param);

    SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, formData.getPaymentKey());
  }

}
