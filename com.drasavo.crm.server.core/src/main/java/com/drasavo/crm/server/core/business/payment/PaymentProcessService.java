/*
 * Server-side entry point for payment forms. Each permission-checked method throws a VetoException
 * with a translated message when access is denied, and the data work goes to IPaymentBaseService.
 * load assembles the form from several base-service parts and can take a semaphore lock. store
 * first reloads the stored state through load, so the timemachine service can record the
 * difference between old and new. markInvoiceSent holds a semaphore on the payment only while the
 * base service marks it.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.payment.CreatePaymentPermission;
import com.drasavo.crm.shared.core.business.payment.DeletePaymentPermission;
import com.drasavo.crm.shared.core.business.payment.IPaymentProcessService;
import com.drasavo.crm.shared.core.business.payment.PaymentFormData;
import com.drasavo.crm.shared.core.business.payment.PaymentFormParam;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.business.payment.ReadPaymentPermission;
import com.drasavo.crm.shared.core.business.payment.UpdatePaymentPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class PaymentProcessService extends AbstractService implements IPaymentProcessService {

  @Override
  public AbstractFormData prepareCreate(PaymentFormParam param) throws ProcessingException {
    // The partition-wide quickCheck always runs. The check for the specific business is added only
    // when the param names a business, so a null business key passes on the quick check alone.
    if (!CoreAccess.quickCheck(CreatePaymentPermission.class, PartitionUid.get())
      || (param.getBusinessKey() != null && !CoreAccess.check(new CreatePaymentPermission(param.getBusinessKey())))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(PaymentFormData.class);
    // The base service fills the freshly created form data with the initial values for the new
    // payment.
    SERVICES.getService(IPaymentBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    PaymentFormData formData = (PaymentFormData) abstractFormData;
    // The permission is checked against the business chosen in the submitted form, not against any
    // earlier param.
    if (!CoreAccess.check(new CreatePaymentPermission(formData.getBusiness().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    SERVICES.getService(IPaymentBaseService.class).create(formData);

    // The key is read after the base create call, so the reply carries whatever key that call set
    // on the submitted data, and nothing else.
    PaymentFormData retFormData = DomainRegistry.newFormData(PaymentFormData.class);
    retFormData.setPaymentKey(formData.getPaymentKey());
    return retFormData;
  }

  @Override
  public AbstractFormData load(PaymentFormParam param) throws ProcessingException {
    PaymentKey paymentKey = param.getPaymentKey();
    boolean acquireLock = param.isAcquireLock();

    // The read permission is checked before the null test, so a null key is first passed to
    // ReadPaymentPermission.
    if (!CoreAccess.check(new ReadPaymentPermission(paymentKey))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    if (paymentKey == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    PaymentFormData formData = DomainRegistry.newFormData(PaymentFormData.class);
    formData.setPaymentKey(paymentKey);

    // A lock held by someone else does not abort loading. The semaphore is left null and the
    // locked-by box is filled from the VetoException, so the form still loads, without a lock.
    if (acquireLock) {
      try {
        formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(formData.getPaymentKey()));
      }
      catch (VetoException e) {
        formData.setSemaphore(null);
        SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), e);
      }
    }

    IPaymentBaseService baseSvc = SERVICES.getService(IPaymentBaseService.class);
    // Loads the flat fields, the reminders, the timesheets, the change history and the custom
    // fields into the same form data.
    baseSvc.loadFlat(param, formData);
    baseSvc.loadRemindersTable(param, formData);
    baseSvc.loadTimesheetsTable(param, formData);
    SERVICES.getService(ITimemachineBaseService.class).loadChangesTable(formData.getTimemachineBox().getChangesTable(), formData.getPaymentKey());
    baseSvc.loadCustomFormFieldData(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    PaymentFormData formData = (PaymentFormData) abstractFormData;
    if (!CoreAccess.check(new UpdatePaymentPermission(formData.getPaymentKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // Loads the current stored state without taking a lock. This snapshot is read before any store
    // call, so it reflects the old values. Because load checks ReadPaymentPermission, store also
    // fails for callers who lack read access.
    PaymentFormParam param = DomainRegistry.newFormParam(PaymentFormParam.class, PartitionUid.get());
    param.setPaymentKey(formData.getPaymentKey());
    param.setAcquireLock(false);
    AbstractFormData oldFormData = load(param);

    IPaymentBaseService baseSvc = SERVICES.getService(IPaymentBaseService.class);
    baseSvc.storeFlat(formData);
    baseSvc.storeTimesheetsTable(formData);
    baseSvc.storeCustomFormFieldData(formData);
    // The change entry is written after all stores, comparing the pre-store snapshot with the
    // submitted data.
    SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, formData, formData.getPaymentKey());

    // The reply carries only the document key and the invoice number copied from the submitted
    // form.
    PaymentFormData retFormData = DomainRegistry.newFormData(PaymentFormData.class);
    retFormData.setDocumentKey(formData.getDocumentKey());
    retFormData.getInvoiceNo().setValue(formData.getInvoiceNo().getValue());
    return retFormData;
  }

  @Override
  public int remove(PaymentKey... paymentKeys) throws ProcessingException {
    // With exactly one key the permission is checked against that payment. Any other count,
    // including zero or remove(k1, k2), only gets the partition-wide quickCheck.
    if (paymentKeys.length == 1) {
      if (!CoreAccess.check(new DeletePaymentPermission(paymentKeys[0]))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }
    else {
      if (!CoreAccess.quickCheck(DeletePaymentPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }
    return SERVICES.getService(IPaymentBaseService.class).remove(paymentKeys);
  }

  @Override
  public DocumentKey markInvoiceSent(PaymentKey paymentKey) throws ProcessingException {
    // Marking an invoice as sent needs both read and update permission on the payment.
    if (!CoreAccess.check(new ReadPaymentPermission(paymentKey)) || !CoreAccess.check(new UpdatePaymentPermission(paymentKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    ISemaphoreBaseService semaphoreService = SERVICES.getService(ISemaphoreBaseService.class);
    SemaphoreToken semaphore = null;
    // If acquire throws, semaphore stays null and the finally block releases nothing. Once
    // acquired, the lock is released even when markInvoiceSent throws.
    try {
      semaphore = semaphoreService.acquire(paymentKey);

      // A new, empty form data is handed to the base service, which may fill it while marking the
      // invoice.
      AbstractFormData formData = DomainRegistry.newFormData(PaymentFormData.class);

      return SERVICES.getService(IPaymentBaseService.class).markInvoiceSent(paymentKey, formData);
    }
    finally {
      if (semaphore != null) {
        semaphoreService.release(semaphore);
      }
    }
  }

  /**
   * The base service recomputes the form data for the changed field; this layer adds no access
   * check.
   */
  @Override
  public AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    return SERVICES.getService(IPaymentBaseService.class).handleFieldChange(abstractFormData, changedField);
  }

  @Override
  public AbstractFormData prepareCreateRemindersTable(AbstractFormData abstractFormData, Date sendDate) throws ProcessingException {
    // The base service builds the reminder rows for the given send date.
    return SERVICES.getService(IPaymentBaseService.class).prepareCreateRemindersTable(abstractFormData, sendDate);
  }

  @Override
  public AbstractFormData importTimesheetsForInvoice(AbstractFormData importFormData, AbstractFormData paymentFormData) throws ProcessingException {
    // The base service merges the timesheets from the import form into the payment form data.
    return SERVICES.getService(IPaymentBaseService.class).importTimesheetsForInvoice(importFormData, paymentFormData);
  }
}
