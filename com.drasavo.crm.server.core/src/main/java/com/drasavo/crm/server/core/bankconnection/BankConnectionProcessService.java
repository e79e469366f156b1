/*
 * Handles create, load, store and delete of a single bank connection as form data. Each operation
 * checks permissions first and then hands persistence to the bank connection base service. Around
 * each write it also saves attached documents and custom attribute values and records a
 * time-machine entry: a registered entry after create, and a changed entry after store. The
 * changed entry compares the record as loaded before the write with the new form data. A store
 * without a key is routed to create through the service registry. Remove deletes only the keys the
 * caller may delete individually and returns the count reported by the base service.
 */
package com.drasavo.crm.server.core.bankconnection;

import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionFormData;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionFormParam;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionKey;
import com.drasavo.crm.shared.core.bankconnection.CreateBankConnectionPermission;
import com.drasavo.crm.shared.core.bankconnection.DeleteBankConnectionPermission;
import com.drasavo.crm.shared.core.bankconnection.IBankConnectionProcessService;
import com.drasavo.crm.shared.core.bankconnection.ReadBankConnectionPermission;
import com.drasavo.crm.shared.core.bankconnection.UpdateBankConnectionPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class BankConnectionProcessService extends AbstractService implements IBankConnectionProcessService {

  public AbstractFormData prepareCreate(BankConnectionFormParam param) throws ProcessingException {
    // needed permissions: CreateBankConnectionPermission
    if (!CoreAccess.check(new CreateBankConnectionPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    BankConnectionFormData formData = DomainRegistry.newFormData(BankConnectionFormData.class);

    // The base service receives both the param and the empty form data, and the filled form data
    // is returned to the caller.
    SERVICES.getService(IBankConnectionBaseService.class).prepareCreate(param, formData);

    return formData;

  }

  @Override
  public AbstractFormData create(AbstractFormData inputFormData) throws ProcessingException {
    BankConnectionFormData formData = (BankConnectionFormData) inputFormData;

    // needed permissions: CreateBankConnectionPermission
    if (!CoreAccess.check(new CreateBankConnectionPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    // The documents, custom attributes and time-machine entry written below are all keyed by
    // formData's bank connection key after this call, so they must run after the base create.
    SERVICES.getService(IBankConnectionBaseService.class).create(formData);

    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getBankConnectionKey());
    storeCustomFormfieldData(formData);

    // The registered entry is written last, after the documents and attributes have been stored.
    SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntry(formData.getBankConnectionKey());

    // Only the key goes back to the caller, in a new form data object, rather than the submitted
    // form data.
    BankConnectionFormData returnFormData = DomainRegistry.newFormData(BankConnectionFormData.class);
    returnFormData.setBankConnectionKey(formData.getBankConnectionKey());
    return returnFormData;
  }

  public AbstractFormData load(BankConnectionFormParam param) throws ProcessingException {
    // needed permissions: ReadBankConnectionPermission
    if (!CoreAccess.check(new ReadBankConnectionPermission(param.getBankConnectionKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    BankConnectionFormData formData = DomainRegistry.newFormData(BankConnectionFormData.class);

    SERVICES.getService(IBankConnectionBaseService.class).load(param, formData);
    // Custom attributes, documents and change history are all read with formData's key, so they
    // run after the base load has filled formData.
    loadCustomFormfieldData(formData);

    SERVICES.getService(IDocumentBoxBaseService.class).loadDocuments(formData.getDocumentsBox(), formData.getBankConnectionKey());
    SERVICES.getService(ITimemachineBaseService.class).loadChangesTable(formData.getTimemachineBox().getChangesTable(), formData.getBankConnectionKey());
    return formData;
  }

  public AbstractFormData store(AbstractFormData inputFormData) throws ProcessingException {
    BankConnectionFormData formData = (BankConnectionFormData) inputFormData;
    // A form without a key is treated as new and sent to create through the service registry. In
    // that case create's permission check applies instead of the update check below.
    if (formData.getBankConnectionKey() == null) {
      return SERVICES.getService(IBankConnectionProcessService.class).create(inputFormData);
    }

    // needed permissions: UpdateBankConnectionPermission
    if (!CoreAccess.check(new UpdateBankConnectionPermission(formData.getBankConnectionKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    BankConnectionFormParam param = DomainRegistry.newFormParam(BankConnectionFormParam.class, PartitionUid.get());
    param.setBankConnectionKey(formData.getBankConnectionKey());

    // Snapshot of the stored record before the write, used as the old side of the time-machine
    // diff. It must be taken before the base store, or it would read the already-updated data.
    // Because it goes through load, the caller also needs read permission for this key.
    BankConnectionFormData oldFormData = (BankConnectionFormData) SERVICES.getService(BankConnectionProcessService.class).load(param);

    SERVICES.getService(IBankConnectionBaseService.class).store(formData);

    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getBankConnectionKey());
    storeCustomFormfieldData(formData);

    // The diff is recorded only after the record, its documents and its attributes have been
    // stored.
    SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, formData, formData.getBankConnectionKey());

    BankConnectionFormData returnFormData = DomainRegistry.newFormData(BankConnectionFormData.class);
    returnFormData.setBankConnectionKey(formData.getBankConnectionKey());
    return returnFormData;
  }

  public int remove(BankConnectionKey... bankConnectionKeys) throws ProcessingException {
    // needed permissions: DeleteBankConnectionPermission
    if (!CoreAccess.quickCheck(DeleteBankConnectionPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    // needed permissions: DeleteBankConnectionPermission
    List<BankConnectionKey> effectivelyDeletedKeys = new ArrayList<>();
    // Keys that fail the per-key check are dropped without error, so the returned count can be
    // lower than the number of keys passed. If no keys are passed, or none are allowed, an empty
    // array goes to the base service.
    for (BankConnectionKey key : bankConnectionKeys) {
      if (CoreAccess.check(new DeleteBankConnectionPermission(key))) {
        effectivelyDeletedKeys.add(key);
      }
    }

    int n = SERVICES.getService(IBankConnectionBaseService.class).remove(effectivelyDeletedKeys.toArray(new BankConnectionKey[0]));
    return n;
  }

  /*
   * ===============================================================================
   * CustomFormfields
   */
  protected void storeCustomFormfieldData(BankConnectionFormData formData) throws ProcessingException {
    // Attribute values are stored under the bank connection key, so formData must already carry it
    // when this is called.
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.storeAttributeBeanValues(formData.getBankConnectionKey(), formData);
  }

  protected void loadCustomFormfieldData(BankConnectionFormData formData) throws ProcessingException {
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.loadAttributeBean(formData.getBankConnectionKey(), formData);
  }

}
