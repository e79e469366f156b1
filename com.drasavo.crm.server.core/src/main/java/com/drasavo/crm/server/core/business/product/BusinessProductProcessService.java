/*
 * Serves the business-product form: each create, load, store and delete call first passes a
 * CoreAccess permission check, then hands the work to IBusinessProductBaseService. Failed checks
 * throw a VetoException with a localized message. It also copies a business's products into its
 * customer company's installed base, recalculates the base price when the product field changes,
 * and counts a business's product rows. The class keeps no state of its own; each call gets its
 * services and builds its queries anew.
 */
package com.drasavo.crm.server.core.business.product;

import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.business.BsiUcProduct;
import com.drasavo.crm.server.core.company.installedbase.BsiInstalledBase;
import com.drasavo.crm.server.core.configuration.currency.IExchangeRateBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.product.BusinessProductFormData;
import com.drasavo.crm.shared.core.business.product.BusinessProductFormParam;
import com.drasavo.crm.shared.core.business.product.BusinessProductKey;
import com.drasavo.crm.shared.core.business.product.CreateBusinessProductPermission;
import com.drasavo.crm.shared.core.business.product.DeleteBusinessProductPermission;
import com.drasavo.crm.shared.core.business.product.IBusinessProductProcessService;
import com.drasavo.crm.shared.core.business.product.ReadBusinessProductPermission;
import com.drasavo.crm.shared.core.business.product.UpdateBusinessProductPermission;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.installedbase.CreateInstalledBasePermission;
import com.drasavo.crm.shared.core.company.installedbase.InstalledBaseKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class BusinessProductProcessService extends AbstractService implements IBusinessProductProcessService {

  /**
   * Builds blank form data for a new product line, checks the create permission for the given
   * business, and lets the base service fill in defaults.
   */
  public AbstractFormData prepareCreate(BusinessProductFormParam param) throws ProcessingException {
    BusinessProductFormData formData = DomainRegistry.newFormData(BusinessProductFormData.class);
    formData.setBusinessKey(param.getBusinessKey());

    // The permission is built from the form data's business key, so that key has to be copied from
    // the parameter first.
    if (!CoreAccess.check(new CreateBusinessProductPermission(formData.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    IBusinessProductBaseService baseService = SERVICES.getService(IBusinessProductBaseService.class);
    baseService.prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessProductFormData formData = (BusinessProductFormData) abstractFormData;

    // The form data is checked again on create, since it can differ from what prepareCreate handed
    // out.
    if (!CoreAccess.check(new CreateBusinessProductPermission(formData.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    IBusinessProductBaseService baseService = SERVICES.getService(IBusinessProductBaseService.class);
    baseService.store(formData);
    // The caller gets a fresh empty form data object, not the stored one.
    return DomainRegistry.newFormData(BusinessProductFormData.class);
  }

  public AbstractFormData load(BusinessProductFormParam param) throws ProcessingException {
    // The read permission is scoped to the business that owns the product line, taken from the
    // composite product key.
    if (!CoreAccess.check(new ReadBusinessProductPermission(param.getBusinessProductKey().getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(BusinessProductFormData.class);
    SERVICES.getService(IBusinessProductBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    // Uses the update permission, unlike create, but delegates to the same base-service store
    // call.
    BusinessProductFormData formData = (BusinessProductFormData) abstractFormData;

    if (!CoreAccess.check(new UpdateBusinessProductPermission(formData.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    IBusinessProductBaseService baseService = SERVICES.getService(IBusinessProductBaseService.class);
    baseService.store(formData);
    return DomainRegistry.newFormData(BusinessProductFormData.class);
  }

  /**
   * Returns how many rows the base service reports as removed, summed over all keys passed in.
   */
  @Override
  public int remove(BusinessProductKey... businessProductKeys) throws ProcessingException {
    // A null or empty key list returns 0 without any permission check.
    if (businessProductKeys == null || businessProductKeys.length == 0) {
      return 0;
    }

    // The set drops duplicate business keys, so its size is the number of distinct businesses
    // among the keys.
    Set<BusinessKey> businessKeys = new HashSet<BusinessKey>(1);
    for (BusinessProductKey businessProductKey : businessProductKeys) {
      businessKeys.add(businessProductKey.getBusinessKey());
    }

    // When the keys span more than one business, one key from the set is checked; when they share
    // a single business, a quick class-level check against the current partition is used.
    if (businessKeys.size() != 1) {
      if (!CoreAccess.check(new DeleteBusinessProductPermission(businessKeys.iterator().next()))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }
    else {
      if (!CoreAccess.quickCheck(DeleteBusinessProductPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }

    IBusinessProductBaseService baseSvc = SERVICES.getService(IBusinessProductBaseService.class);
    int retVal = 0;
    // Each key is checked again. A key whose business fails the delete check is skipped without an
    // error and adds nothing to the count.
    for (BusinessProductKey businessProductKey : businessProductKeys) {
      if (CoreAccess.check(new DeleteBusinessProductPermission(businessProductKey.getBusinessKey()))) {
        retVal += baseSvc.remove(businessProductKey.getBusinessKey(), businessProductKey.getProductUid());
      }
    }

    return retVal;
  }

  /**
   * Creates installed-base entries for the business's customer company, one per product line that
   * the company does not already hold. Does nothing if the business is missing or its customer is
   * not a company.
   */
  @Override
  public void transferProductsIntoInstalledBase(BusinessKey businessKey) throws ProcessingException {
    CompanyKey companyKey = null;

    BsiBusiness business = JPA.get(BsiBusiness.class, businessKey);

    // Only a CompanyKey customer qualifies; any other kind of customer key leaves companyKey null.
    if (business != null && business.getCustomerKey() instanceof CompanyKey) {
      companyKey = (CompanyKey) business.getCustomerKey();
    }

    if (business != null && companyKey != null) {
      if (!CoreAccess.check(new CreateInstalledBasePermission(companyKey))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }

      BsiBusinessProduct_aliased bProduct = new BsiBusinessProduct_aliased("bp");

      CoreBinds binds = new CoreBinds();
      // Loads every BsiBusinessProduct row whose business key matches, bound through CoreBinds.
      List<BsiBusinessProduct> businessProducts = binds.applyQueryParameters(JPA.createSQL92Query(BsiBusinessProduct.class,
          QL.select(bProduct.ALIAS).
              from(bProduct.TABLE).
              where(QL.eq(bProduct.businessKey, binds.setBusinessKey(businessKey))))).list();

      for (BsiBusinessProduct businessProduct : businessProducts) {
        // The installed-base key joins the company with the product UID, so a company holds at
        // most one entry per product.
        BsiInstalledBase installedBase = JPA.get(BsiInstalledBase.class, InstalledBaseKey.createEx(companyKey, businessProduct.getProductUid()));
        // An existing entry for the product is left as it is; only missing entries are created and
        // filled.
        if (installedBase == null) {
          installedBase = ServerDomainRegistry.newJPAEntity(BsiInstalledBase.class);
          installedBase.setCompositeKey(InstalledBaseKey.createEx(companyKey, businessProduct.getProductUid()));
          installedBase = JPA.persistOrOverwrite(installedBase);
          installedBase.setCurrencyUid(business.getCurrencyUid());
          installedBase.setCurrencyDate(business.getCurrencyDate());
          installedBase.setBusinessKey(businessKey);
          installedBase.setNetPrice(businessProduct.getNetPrice());
          installedBase.setQuantity(businessProduct.getQuantity());
          // The start date falls back in order: business end date, then business start date, then
          // the database's current timestamp.
          Date date = business.getEvtEnd();
          if (date == null) {
            date = business.getEvtStart();
          }
          if (date == null) {
            date = JPA.databaseTimestamp();
          }
          installedBase.setEvtStart(date);
          installedBase.setSupplierCompanyKey(null);
        }
      }
    }
  }

  /**
   * Recomputes the base price only when the changed field is the Product field; any other field
   * returns the form data unchanged.
   */
  public AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    BusinessProductFormData formData = (BusinessProductFormData) abstractFormData;

    if (BusinessProductFormData.Product.class.isAssignableFrom(changedField)) {
      BsiUcProduct product = JPA.get(BsiUcProduct.class, (Serializable) formData.getProduct().getValue());
      if (product != null) {
        // The product's net price is used as the starting value; if the product is not found,
        // whatever base price the form already held stays.
        formData.getBasePrice().setValue(product.getNetPrice());
      }

      // With all three values set, the price is divided by the exchange rate: a net price of 100
      // at a rate of 2 becomes 50. If any of them is missing, the base price is cleared.
      if (formData.getBasePrice().getValue() != null && formData.getCurrency().getValue() != null && formData.getExchangeDate().getValue() != null) {

        BigDecimal rate = SERVICES.getService(IExchangeRateBaseService.class).getExchangeRate(formData.getCurrency().getValue(), formData.getExchangeDate().getValue());
        formData.getBasePrice().setValue(DECIMAL.div(formData.getBasePrice().getValue(), rate));
      }
      else {
        formData.getBasePrice().setValue(null);
      }
    }

    return formData;
  }

  /**
   * Counts the product rows of one business with a SQL COUNT query rather than loading the
   * entities.
   */
  public long countProductsFor(BusinessKey businessKey) throws ProcessingException {
    BsiBusinessProduct_aliased bProduct = new BsiBusinessProduct_aliased("bp");

    CoreBinds binds = new CoreBinds();
    Long count = binds.applyQueryParameters(JPA.createSQL92Query(long.class,
        QL.select(QL.count("1")).
            from(bProduct.TABLE).
            where(QL.eq(bProduct.businessKey, binds.setBusinessKey(businessKey))))).uniqueResult();

    return count.longValue();
  }

}
