/*
 * Stores installed-base records, each keyed by a company and a product, by mapping form data to a
 * JPA entity and back. load, create and store all go through the two mapping methods at the
 * bottom. Those methods convert between the price shown on the form and the stored net price,
 * using the exchange rate of the chosen currency and date. prepareCreate fills a new form with the
 * session currency and that currency's latest date. create and store first let the exchange-rate
 * service settle the currency and date. No permission checks happen here; the process service in
 * this package runs them before it delegates.
 */
package com.drasavo.crm.server.core.company.installedbase;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency;
import com.drasavo.crm.server.core.configuration.currency.IExchangeRateBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.company.installedbase.InstalledBaseFormData;
import com.drasavo.crm.shared.core.company.installedbase.InstalledBaseFormParam;
import com.drasavo.crm.shared.core.company.installedbase.InstalledBaseKey;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class InstalledBaseBaseService extends AbstractService implements IInstalledBaseBaseService {

  /**************************************************
   * Basic CRUD Operations
   **************************************************/

  @Override
  public void load(InstalledBaseFormParam param, AbstractFormData abstractFormData) {
    InstalledBaseFormData formData = (InstalledBaseFormData) abstractFormData;
    // The record is looked up by the key from the param and handed straight to the mapper, which
    // reads its fields, so the record must exist.
    fromEntityBeanToFormData(JPA.get(BsiInstalledBase.class, param.getInstalledBaseKey()), formData);
  }

  @Override
  public void prepareCreate(InstalledBaseFormParam param, AbstractFormData abstractFormData) {
    InstalledBaseFormData formData = (InstalledBaseFormData) abstractFormData;

    // set default values
    Uid sessionCurrencyUid = AbstractCoreServerSession.get().getCurrencyUid();
    formData.getCurrency().setValue(sessionCurrencyUid);
    CoreBinds binds = new CoreBinds();
    // Takes the latest currencyDate stored for the session currency, so the exchange date defaults
    // to the newest rate row. If the currency has no rows, the SQL max yields null.
    Date exchangeDate = binds.applyQueryParameters(JPA.createSQL92Query(Date.class, QL
        .select(QL.max("currencyDate"))
        .from("BsiUcCurrency")
        .where(
            QL.eq("currencyUid", binds.setUid(sessionCurrencyUid))))).uniqueResult();
    formData.getExchangeDate().setValue(exchangeDate);
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws org.eclipse.scout.commons.exception.ProcessingException {
    InstalledBaseFormData formData = (InstalledBaseFormData) abstractFormData;
    // The composite key is built from company and product, so a second record for the same pair is
    // vetoed.
    InstalledBaseKey pKey = InstalledBaseKey.createEx(formData.getCompany().getValue(), formData.getProduct().getValue());
    // check that data does not exist already
    BsiInstalledBase existingInstalledBase = JPA.get(BsiInstalledBase.class, pKey);
    if (existingInstalledBase != null) {
      throw new VetoException(TEXTS.get("DataAlreadyExists"));
    }

    IExchangeRateBaseService erBaseService = SERVICES.getService(IExchangeRateBaseService.class);
    // This must run before mapping, because fromFormDataToEntityBean loads the currency row by
    // currency and exchange date.
    erBaseService.ensureExchangeDate(formData.getCurrency(), formData.getExchangeDate());

    BsiInstalledBase bean = ServerDomainRegistry.newJPAEntity(BsiInstalledBase.class);
    bean.setCompositeKey(InstalledBaseKey.createEx(formData.getCompany().getValue(), formData.getProduct().getValue()));
    fromFormDataToEntityBean(formData, bean);
    JPA.persist(bean);

    // Writes the new key back so that the caller can return it.
    formData.setInstalledBaseKey(bean.getCompositeKey());
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws org.eclipse.scout.commons.exception.ProcessingException {
    InstalledBaseFormData formData = (InstalledBaseFormData) abstractFormData;

    InstalledBaseKey previousInstalledBaseKey = formData.getInstalledBaseKey();
    InstalledBaseKey newInstalledBaseKey = InstalledBaseKey.createEx(formData.getCompany().getValue(), formData.getProduct().getValue());

    IExchangeRateBaseService erBaseService = SERVICES.getService(IExchangeRateBaseService.class);
    // Runs before either branch. In the modified-key branch, create runs it a second time.
    erBaseService.ensureExchangeDate(formData.getCurrency(), formData.getExchangeDate());

    // The key comes from company and product, so changing either field moves the record to a new
    // key instead of updating it in place.
    if (previousInstalledBaseKey.equals(newInstalledBaseKey)) {
      // simple update
      BsiInstalledBase bean = JPA.get(BsiInstalledBase.class, newInstalledBaseKey);
      fromFormDataToEntityBean(formData, bean);
    }
    else {
      // UPDATE WITH MODIFIED KEY
      remove(InstalledBaseKey.createEx(previousInstalledBaseKey.getCompanyKey(), previousInstalledBaseKey.getProductUid()));
      create(formData);
    }
  }

  @Override
  public int remove(InstalledBaseKey... keys) {
    if (keys != null && keys.length != 0) {
      int del = 0;
      // Every key passed is sent to JPA.delete and counted, so three keys return 3.
      for (InstalledBaseKey key : keys) {
        JPA.delete(BsiInstalledBase.class, key);
        del++;
      }
      return del;
    }
    return 0;
  }

  // *** INTERNAL METHODS *** //

  protected void fromEntityBeanToFormData(BsiInstalledBase bean, InstalledBaseFormData formData) {
    formData.getProduct().setValue(bean.getProductUid());
    formData.getCompany().setValue(bean.getCompanyKey());

    formData.getCurrency().setValue(bean.getCurrencyUid());
    formData.getExchangeDate().setValue(bean.getCurrencyDate());

    // Converts the stored net price back with the rate of the linked currency row. For example, a
    // net price of 150 at rate 1.5 shows a price of 100. Without a currency row or net price, the
    // form price is cleared.
    if (bean.getNetPrice() != null && bean.getBsiUcCurrency() != null) {
      formData.getPrice().setValue(DECIMAL.div(bean.getNetPrice(), bean.getBsiUcCurrency().getExchangeRate()));
    }
    else {
      formData.getPrice().setValue(null);
    }

    formData.getBusiness().setValue(bean.getBusinessKey());
    formData.getSupplier().setValue(bean.getSupplierCompanyKey());
    formData.getStartOfOperation().setValue(bean.getEvtStart());
    formData.getQuantity().setValue(bean.getQuantity());

    formData.setInstalledBaseKey(bean.getCompositeKey());
  }

  protected void fromFormDataToEntityBean(InstalledBaseFormData formData, BsiInstalledBase ib) {
    // Loads the rate row keyed by the form's currency and exchange date. It supplies the rate used
    // below.
    BsiUcCurrency currency = JPA.get(BsiUcCurrency.class, UcCurrencyKey.createEx(formData.getCurrency().getValue(), formData.getExchangeDate().getValue()));

    ib.setCurrencyUid(formData.getCurrency().getValue());
    ib.setCurrencyDate(formData.getExchangeDate().getValue());

    ib.setBusinessKey(formData.getBusiness().getValue());
    ib.setSupplierCompanyKey(formData.getSupplier().getValue());

    if (formData.getPrice().getValue() != null) {
      // This is the inverse of the load conversion: a price of 100 at rate 1.5 is stored as a net
      // price of 150.
      ib.setNetPrice(DECIMAL.mul(formData.getPrice().getValue(), currency.getExchangeRate()));
    }
    else {
      ib.setNetPrice(null);
    }

    ib.setQuantity(formData.getQuantity().getValue());
    ib.setEvtStart(formData.getStartOfOperation().getValue());
  }
}
