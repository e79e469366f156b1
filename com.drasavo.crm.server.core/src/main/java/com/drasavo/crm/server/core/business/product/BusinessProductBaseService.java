/*
 * Serves the form for one product line on a business: it prepares defaults, loads a line into form
 * data, stores it, and removes one line or all lines of a business. The form holds prices in the
 * business's currency, while the entity holds them in the base currency; fromFormDataToEntityBean
 * and fromEntityBeanToFormData convert between them with the business's exchange rate. Custom
 * attribute values of a line are loaded, stored and removed through the attribute service under
 * the same business product key. When time machine entries are on, store and remove load the
 * business's product table before and after the change and record the difference.
 */
package com.drasavo.crm.server.core.business.product;

import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.business.BsiUcProduct;
import com.drasavo.crm.server.core.business.IBusinessBaseService;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency;
import com.drasavo.crm.server.core.configuration.currency.IExchangeRateBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.server.core.timemachine.TimemachineStatus;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessFormData;
import com.drasavo.crm.shared.core.business.BusinessFormParam;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.facade.IBusinessObjectFacade;
import com.drasavo.crm.shared.core.business.product.BusinessProductFormData;
import com.drasavo.crm.shared.core.business.product.BusinessProductFormParam;
import com.drasavo.crm.shared.core.business.product.BusinessProductKey;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.io.Serializable;
import java.math.BigDecimal;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class BusinessProductBaseService extends AbstractService implements IBusinessProductBaseService {

  /**
   * Prefills a new line with quantity 1, zero discount, and the business's currency and exchange
   * date; if no business is found for the key, currency and date stay unset.
   */
  @Override
  public void prepareCreate(BusinessProductFormParam param, AbstractFormData formData0) throws ProcessingException {
    BusinessProductFormData formData = (BusinessProductFormData) formData0;
    // Set default value for 'quantity'
    formData.getQuantity().setValue(1);
    // Set default value for 'discount'
    formData.getDiscount().setValue(DECIMAL.ZERO);
    // Set currencyUid and currencyDate from the business
    BsiBusiness business = JPA.get(BsiBusiness.class, formData.getBusinessKey());
    if (business != null) {
      formData.getCurrency().setValue(business.getCurrencyUid());
      formData.getExchangeDate().setValue(business.getCurrencyDate());
    }
  }

  @Override
  public void store(AbstractFormData formData0) throws ProcessingException {
    // Read once, so the before and after snapshots below are both taken or both skipped.
    boolean createTimemachineEntry = TimemachineStatus.isCreateTimemachineEntries();
    BusinessProductFormData formData = (BusinessProductFormData) formData0;
    if (formData == null) {
      throw new VetoException("BusinessProductBaseService formData: " + TEXTS.get("InvalidValue"));
    }
    AbstractFormData oldBusinessFormData = null;
    AbstractFormData newBusinessFormData = null;
    BusinessFormParam businessFormParam = DomainRegistry.newFormParam(BusinessFormParam.class, PartitionUid.get());
    // The old snapshot must be loaded before the entity is written, otherwise both snapshots would
    // show the changed state.
    if (createTimemachineEntry && formData.getBusinessKey() != null) {
      // create timemachine entry
      oldBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
      IBusinessObjectFacade oldBusinessFacade = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, oldBusinessFormData);
      oldBusinessFacade.setBusinessTypeUid(SERVICES.getService(IBusinessBaseService.class).getBusinessTypeUid(formData.getBusinessKey()));
      businessFormParam.setBusinessKey(formData.getBusinessKey());
      SERVICES.getService(IBusinessBaseService.class).loadProductTable(businessFormParam, oldBusinessFormData);
      newBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
      IBusinessObjectFacade newBusinessFacade = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, newBusinessFormData);
      // The second form data gets the same business type, so the later reload of the product table
      // runs against the same type.
      newBusinessFacade.setBusinessTypeUid(oldBusinessFacade.getBusinessTypeUid());
    }

    // Ensure the exchange date before the entity is created
    SERVICES.getService(IExchangeRateBaseService.class).ensureExchangeDate((AbstractValueFieldData) formData.getCurrency(), (AbstractValueFieldData) formData.getExchangeDate());

    // The key combines the business key and the chosen product UID, so storing the same product
    // again on one business updates the existing row instead of adding a second one.
    BusinessProductKey pk = BusinessProductKey.createEx(formData.getBusinessKey(), formData.getProduct().getValue());
    BsiBusinessProduct businessProduct = JPA.get(BsiBusinessProduct.class, pk);
    // A missing row is persisted with only its key and is then filled the same way as an existing
    // one.
    if (businessProduct == null) {
      businessProduct = ServerDomainRegistry.newJPAEntity(BsiBusinessProduct.class);
      businessProduct.setCompositeKey(pk);
      JPA.persist(businessProduct);
    }
    fromFormDataToEntityBean(formData, businessProduct);
    // Store Custom FormField Data
    storeCustomFormFieldData(formData);
    // Reloads the product table after the write and records a changed entry from the old and new
    // snapshots.
    if (createTimemachineEntry && formData.getBusinessKey() != null) {
      // finish and store timemachine entry
      SERVICES.getService(IBusinessBaseService.class).loadProductTable(businessFormParam, newBusinessFormData);
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldBusinessFormData, newBusinessFormData, formData.getBusinessKey());
    }
  }

  /**
   * Validates every key part, then copies it into the form data before the lookup, so the form
   * shows business and product even when no row exists; in that case the other fields and the
   * custom attributes stay unloaded.
   */
  @Override
  public void load(BusinessProductFormParam param, AbstractFormData formData0) throws ProcessingException {
    BusinessProductKey pk = param.getBusinessProductKey();
    if (pk == null) {
      throw new VetoException("BusinessProductBaseService: " + TEXTS.get("InvalidValue"));
    }
    if (pk.getBusinessKey() == null) {
      throw new VetoException("BusinessProductBaseService.businessKey: " + TEXTS.get("InvalidValue"));
    }
    if (pk.getProductUid() == null) {
      throw new VetoException("BusinessProductBaseService.productUid: " + TEXTS.get("InvalidValue"));
    }

    BusinessProductFormData formData = (BusinessProductFormData) formData0;
    formData.setBusinessKey(pk.getBusinessKey());
    formData.getProduct().setValue(pk.getProductUid());

    BsiBusinessProduct businessProduct = JPA.get(BsiBusinessProduct.class, pk);
    if (businessProduct == null) {
      return;
    }

    fromEntityBeanToFormData(businessProduct, formData);
    loadCustomFormFieldData(param, formData);
  }

  /**
   * A null key removes nothing and returns 0, while the two-argument form vetoes a null business
   * key.
   */
  @Override
  public int remove(BusinessProductKey key) throws ProcessingException {
    if (key == null) {
      return 0;
    }
    return remove(key.getBusinessKey(), key.getProductUid());
  }

  /**
   * A null product UID removes every product row of the business; otherwise only the one row is
   * removed. Each row's attribute values are removed before the row itself, and the return value
   * counts the deleted rows.
   */
  @Override
  public int remove(BusinessKey businessKey, Uid productUid) throws ProcessingException {
    if (businessKey == null) {
      throw new VetoException("BusinessProductBaseService.businessKey: " + TEXTS.get("InvalidValue"));
    }
    AbstractFormData oldBusinessFormData = null;
    AbstractFormData newBusinessFormData = null;
    BusinessFormParam businessFormParam = DomainRegistry.newFormParam(BusinessFormParam.class, PartitionUid.get());
    if (TimemachineStatus.isCreateTimemachineEntries()) {
      // create timemachine entry
      oldBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
      IBusinessObjectFacade oldBusinessFacade = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, oldBusinessFormData);
      oldBusinessFacade.setBusinessTypeUid(SERVICES.getService(IBusinessBaseService.class).getBusinessTypeUid(businessKey));
      businessFormParam.setBusinessKey(businessKey);
      SERVICES.getService(IBusinessBaseService.class).loadProductTable(businessFormParam, oldBusinessFormData);
      newBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
      IBusinessObjectFacade newBusinessFacade = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, newBusinessFormData);
      newBusinessFacade.setBusinessTypeUid(oldBusinessFacade.getBusinessTypeUid());
    }
    int del = 0;
    // Selects all product rows of the business through an aliased query with the business key
    // passed as a bind value.
    if (productUid == null) {
      BsiBusinessProduct_aliased bProduct = new BsiBusinessProduct_aliased("bp");
      CoreBinds binds = new CoreBinds();
      BsiBusinessProduct[] bProducts = binds.applyQueryParameters(JPA.createSQL92Query(BsiBusinessProduct.class,
          QL.select(bProduct.ALIAS).from(bProduct.TABLE).where(QL.eq(bProduct.businessKey, binds.setBusinessKey(businessKey))))).arrayResult();
      for (BsiBusinessProduct businessProduct : bProducts) {
        SERVICES.getService(IAttributeBaseService.class).remove(businessProduct.getCompositeKey());
        JPA.delete(businessProduct);
        del++;
      }
    }
    else {
      BusinessProductKey key = BusinessProductKey.createEx(businessKey, productUid);
      BsiBusinessProduct businessProduct = JPA.get(BsiBusinessProduct.class, key);
      SERVICES.getService(IAttributeBaseService.class).remove(key);
      JPA.delete(businessProduct);
      del++;
    }
    // A changed entry is written only when at least one row was deleted.
    if (TimemachineStatus.isCreateTimemachineEntries() && del > 0) {
      // finish and store timemachine entry
      SERVICES.getService(IBusinessBaseService.class).loadProductTable(businessFormParam, newBusinessFormData);
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldBusinessFormData, newBusinessFormData, businessKey);
    }
    return del;
  }

  /**
   * Builds the key from the form data's business key and product rather than from param, so these
   * must be set first, as load does.
   */
  @Override
  public void loadCustomFormFieldData(BusinessProductFormParam param, AbstractFormData formData0) throws ProcessingException {
    BusinessProductFormData formData = (BusinessProductFormData) formData0;
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.loadAttributeBean(BusinessProductKey.createEx(formData.getBusinessKey(), formData.getProduct().getValue()), formData);
  }

  /**
   * Uses the same key as store, built from the form data's business key and product value.
   */
  @Override
  public void storeCustomFormFieldData(AbstractFormData formData0) throws ProcessingException {
    BusinessProductFormData formData = (BusinessProductFormData) formData0;
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.storeAttributeBeanValues(BusinessProductKey.createEx(formData.getBusinessKey(), formData.getProduct().getValue()), formData);
  }

  /**
   * Quantity and discount are always copied. The form net price is in the business currency and is
   * multiplied by that currency's rate at the business's currency date, so form price 100 at rate
   * 1.1 is stored as 110. Without a business or a matching currency row, the stored net price is
   * left unchanged.
   */
  protected void fromFormDataToEntityBean(BusinessProductFormData formData, BsiBusinessProduct businessProduct) throws ProcessingException {
    businessProduct.setQuantity(formData.getQuantity().getValue());
    businessProduct.setDiscount(formData.getDiscount().getValue());
    BsiBusiness business = JPA.get(BsiBusiness.class, formData.getBusinessKey());
    if (business != null) {
      // net price, value is in currency of the business, but stored in basis currency
      BsiUcCurrency currency = JPA.get(BsiUcCurrency.class, UcCurrencyKey.createEx(business.getCurrencyUid(), business.getCurrencyDate()));
      if (currency != null) {
        businessProduct.setNetPrice(DECIMAL.mul(formData.getNetPrice().getValue(), currency.getExchangeRate()));
      }
    }
  }

  /**
   * Divides by the same rate used in fromFormDataToEntityBean, so a stored 110 at rate 1.1 shows
   * as 100. Returns early, leaving every field below unset, if the business, the product code row
   * or the currency row is missing.
   */
  protected void fromEntityBeanToFormData(BsiBusinessProduct businessProduct, BusinessProductFormData formData) throws ProcessingException {
    BsiBusiness business = JPA.get(BsiBusiness.class, formData.getBusinessKey());
    if (business == null) {
      return;
    }
    BsiUcProduct ucProduct = JPA.get(BsiUcProduct.class, (Serializable) formData.getProduct().getValue());
    if(ucProduct == null) {
      return;
    }
    BsiUcCurrency ucCurrency = JPA.get(BsiUcCurrency.class, UcCurrencyKey.createEx(business.getCurrencyUid(), business.getCurrencyDate()));
    if(ucCurrency == null) {
      return;
    }
    // The base price comes from the product code row rather than from this line, and a null price
    // stays null instead of being divided.
    formData.getBasePrice().setValue(ucProduct.getNetPrice() == null ? null : DECIMAL.div(ucProduct.getNetPrice(), ucCurrency.getExchangeRate()));
    formData.getQuantity().setValue(TypeCastUtility.castValue(businessProduct.getQuantity(), Integer.class));
    formData.getDiscount().setValue(businessProduct.getDiscount());
    formData.getNetPrice().setValue(businessProduct.getNetPrice() == null ? null : DECIMAL.div(businessProduct.getNetPrice(), ucCurrency.getExchangeRate()));
    formData.getCurrency().setValue(business.getCurrencyUid());
    formData.getExchangeDate().setValue(business.getCurrencyDate());
  }

}
