/*
 * Server-side form service that moves bank connection data between BankConnectionFormData and the
 * BsiBankConnection JPA entity. prepareCreate fills defaults before a new form opens, create
 * inserts an entity and copies the form into it, load reads an entity back into the form, store
 * overwrites an existing one, and remove deletes by key. Two protected mappers do the field
 * copying in each direction. The city is held only as a key on the entity, so load also fetches
 * the country, zip code and city name through ICityBaseService for display.
 */
package com.drasavo.crm.server.core.bankconnection;

import com.drasavo.crm.server.core.address.ICityBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.CityFormData;
import com.drasavo.crm.shared.core.address.CityFormParam;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.address.ICityObjectFacade;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionFormData;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionFormParam;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionKey;
import com.drasavo.crm.shared.core.bankconnection.IBankConnectionProcessService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class BankConnectionBaseService extends AbstractService implements IBankConnectionBaseService {

  @Override
  public void prepareCreate(BankConnectionFormParam formParam, AbstractFormData abstractFormData) throws ProcessingException {
    BankConnectionFormData formData = (BankConnectionFormData) abstractFormData;
    formData.getAccountHolder().setValue(formParam.getCustomerKey());
    formData.getRadioButtonGroup().setValue(IBankConnectionProcessService.BankConnectionType.SWIFT_BIC);
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    BankConnectionFormData formData = (BankConnectionFormData) abstractFormData;
    // The entity is persisted while still empty, and its key is written back to the form data so
    // the caller can refer to the new record. Only then are the form values copied onto it.
    final BsiBankConnection bankConnection = ServerDomainRegistry.newJPAEntity(BsiBankConnection.class);
    JPA.persist(bankConnection);
    formData.setBankConnectionKey(bankConnection.getKey());
    fromFormDataToEntityBean(formData, bankConnection);
  }

  @Override
  public void load(BankConnectionFormParam formParam, AbstractFormData abstractFormData) throws ProcessingException {
    BankConnectionFormData formData = (BankConnectionFormData) abstractFormData;
    BsiBankConnection crmBankConnection = JPA.get(BsiBankConnection.class, formParam.getBankConnectionKey());
    // A key with no matching entity leaves the form data untouched rather than failing.
    if (crmBankConnection != null) {
      fromEntityBeanToFormData(crmBankConnection, formData);
      loadFinanceInstituteLocation(crmBankConnection.getCityKey(), formData);
    }
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    BankConnectionFormData formData = (BankConnectionFormData) abstractFormData;
    BsiBankConnection bankConnection = JPA.get(BsiBankConnection.class, formData.getBankConnectionKey());
    fromFormDataToEntityBean(formData, bankConnection);
  }

  @Override
  public int remove(BankConnectionKey... bankConnectionNrs) throws ProcessingException {
    int deletionCount = 0;
    for (BankConnectionKey key : bankConnectionNrs) {
      if (JPA.delete(BsiBankConnection.class, key)) {
        deletionCount++;
      }
    }
    return deletionCount;
  }

  protected void fromFormDataToEntityBean(BankConnectionFormData formData, BsiBankConnection bankConnection) throws ProcessingException {
    bankConnection.setCustomerKey(formData.getAccountHolder().getValue());
    bankConnection.setIbanOrBankAccount(formData.getIbanOrAccountNo().getValue());
    bankConnection.setSwiftBic(formData.getSwiftBic().getValue());
    bankConnection.setBankCode(formData.getBankCode().getValue());
    bankConnection.setFinanceInstituteName(formData.getFinanceInstituteName().getValue());
    bankConnection.setFinanceInstituteStreet(formData.getFinanceInsituteStreet().getValue());
    // Only the city key is stored here. The country, zip and city fields of the form are not
    // written back to the entity.
    bankConnection.setCityKey(formData.getCityKey());
    bankConnection.setTextLob(formData.getNotes().getValue());
  }

  protected void fromEntityBeanToFormData(BsiBankConnection bankConnection, BankConnectionFormData formData) {
    formData.setBankConnectionKey(bankConnection.getKey());

    formData.getAccountHolder().setValue(bankConnection.getCustomerKey());

    formData.getIbanOrAccountNo().setValue(bankConnection.getIbanOrBankAccount());
    formData.getSwiftBic().setValue(bankConnection.getSwiftBic());
    formData.getBankCode().setValue(bankConnection.getBankCode());
    formData.getFinanceInstituteName().setValue(bankConnection.getFinanceInstituteName());
    formData.getFinanceInsituteStreet().setValue(bankConnection.getFinanceInstituteStreet());
    formData.setCityKey(bankConnection.getCityKey());

    // The option is derived from the data, since the entity has no field of its own for it. Any
    // non-null SWIFT/BIC value selects SWIFT_BIC. A row with only a bank code, where swiftBic is
    // null, selects BANK_CODE.
    IBankConnectionProcessService.BankConnectionType selection = null;
    if (bankConnection.getSwiftBic() != null) {
      selection = IBankConnectionProcessService.BankConnectionType.SWIFT_BIC;
    }
    else {
      selection = IBankConnectionProcessService.BankConnectionType.BANK_CODE;
    }
    formData.getRadioButtonGroup().setValue(selection);

    formData.getNotes().setValue(bankConnection.getTextLob());
  }

  protected void loadFinanceInstituteLocation(CityKey key, BankConnectionFormData formData) throws ProcessingException {
    // No city key clears all three location fields, so values left from a previous state do not
    // remain.
    if (key == null) {
      formData.getCountry().setValue(null);
      formData.getZipCode().setValue(null);
      formData.getCity().setValue(null);
    }
    else {
      // Fills a fresh city form through the city service using the current partition, then reads
      // country, zip and city back through an object facade over that form data.
      AbstractFormData fd = DomainRegistry.newFormData(CityFormData.class);
      CityFormParam param = DomainRegistry.newFormParam(CityFormParam.class, PartitionUid.get());
      param.setCityKey(key);
      SERVICES.getService(ICityBaseService.class).load(param, fd);
      ICityObjectFacade facade = DomainRegistry.newObjectFacade(ICityObjectFacade.class, fd);
      formData.getCountry().setValue(facade.getCountryUid());
      formData.getZipCode().setValue(facade.getZipCode());
      formData.getCity().setValue(facade.getCity());
    }
  }
}
