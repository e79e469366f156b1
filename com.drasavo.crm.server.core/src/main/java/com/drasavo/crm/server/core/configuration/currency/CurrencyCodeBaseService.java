/*
 * Stores the data behind currency codes. The generic code fields go through ICodeBaseService, and
 * exchange rates are kept as BsiUcCurrency rows keyed by currency uid and date. Rates are relative
 * to the currency held in the 'default_currency' parameter. prepareCreate and load fill the base
 * currency, date and rate fields. create writes rate rows and may make the new currency the
 * default, and store changes the rate for one date. Both create and store upper-case the shortcut
 * and suppress the code type reload, leaving that to the caller.
 */
package com.drasavo.crm.server.core.configuration.currency;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.configuration.parameter.BsiParameter;
import com.drasavo.crm.server.core.configuration.parameter.BsiParameter_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.CoreResults;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.configuration.code.CurrencyCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.CurrencyCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.currency.CurrencyCodeType;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CurrencyCodeBaseService extends AbstractService implements ICurrencyCodeBaseService {

  @Override
  public void prepareCreate(CurrencyCodeFormParam param, AbstractFormData data) throws ProcessingException {
    CurrencyCodeFormData formData = (CurrencyCodeFormData) data;
    // The generic code fields are prepared first, and the currency-specific fields are added on
    // top.
    SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);

    BsiParameter_aliased defaultParameter = new BsiParameter_aliased("d");
    BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased("c");

    //get base currency
    CoreBinds binds = new CoreBinds();
    // Joins the 'default_currency' parameter to that currency's rate rows and groups by uid. This
    // yields at most one row holding the base currency uid and its latest rate date.
    Object[] resultRow = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(currency.currencyUid,
            QL.max(currency.currencyDate)).from(defaultParameter.TABLE).join(currency.TABLE,
                QL.eq(currency.currencyUid, defaultParameter.valueInteger)).where(
                    QL.eq(defaultParameter.key, "'default_currency'")).groupBy(currency.currencyUid))).uniqueResult();
    // No row means no default currency exists yet. The rate is then preset to 1, matching create,
    // which makes such a currency the default.
    if (resultRow != null) {
      formData.getBaseCurrency().setValue((Uid) resultRow[0]);
      formData.getCurrencyDate().setValue((Date) resultRow[1]);
    }
    else {
      formData.getExchangeRate().setValue(BigDecimal.ONE);
    }
  }

  @Override
  public void create(AbstractFormData data) throws ProcessingException {
    CurrencyCodeFormData fd = (CurrencyCodeFormData) data;

    // Upper-casing with Locale.US keeps the result independent of the server locale, so stored
    // shortcuts compare consistently.
    fd.getShortcut().setValue(fd.getShortcut().getValue().toUpperCase(Locale.US));
    // RELOAD_CODE_TYPE false skips the reload here because the process service reloads
    // CurrencyCodeType itself after the whole create finishes.
    SERVICES.getService(ICodeBaseService.class).create(fd, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    Uid uid = fd.getCodeUid();

    // With a base currency and date given, one row is written for each date on which the base
    // currency has a rate, all with the entered rate. For example, if the base has rates on two
    // dates, the new currency gets two rows with the same rate.
    if (fd.getBaseCurrency().getValue() != null && fd.getCurrencyDate().getValue() != null) {
      for (BsiUcCurrency uc : BsiUcCurrency.find(fd.getBaseCurrency().getValue(), null)) {
        BsiUcCurrency uc2 = ServerDomainRegistry.newJPAEntity(BsiUcCurrency.class);
        uc2.setCompositeKey(UcCurrencyKey.createEx(uid, uc.getCurrencyDate()));
        uc2.setExchangeRate(fd.getExchangeRate().getValue());
        JPA.persist(uc2);
      }
    }
    else {
      // Without a base currency, the new currency gets a rate of 1 at today's date, with the time
      // removed by truncDate.
      BsiUcCurrency uc = ServerDomainRegistry.newJPAEntity(BsiUcCurrency.class);
      uc.setCompositeKey(UcCurrencyKey.createEx(uid, DateUtility.truncDate(new Date())));
      uc.setExchangeRate(DECIMAL.ONE);
      JPA.persist(uc);

      //if no default_currency is defined then set it to the new currency
      BsiParameter par = JPA.get(BsiParameter.class, ParameterKey.create("default_currency"));
      // A 'default_currency' parameter pointing to a code that no longer exists is deleted and
      // treated as absent.
      if (par != null) {
        BsiUc uc2 = JPA.get(BsiUc.class, Uid.create(par.getValueInteger(), CurrencyCodeType.class));
        if (uc2 == null) {
          JPA.delete(par);
          par = null;
        }
      }
      // Only when no valid default remains does the new currency become the default.
      if (par == null) {
        par = ServerDomainRegistry.newJPAEntity(BsiParameter.class);
        par.setKey(ParameterKey.create("default_currency"));
        par.setValueInteger(uid.unwrap());
        JPA.persist(par);
      }

      BsiParameter_aliased defaultCurrency = new BsiParameter_aliased("c1");
      BsiUcCurrency_aliased existingCurrency = new BsiUcCurrency_aliased("uc");
      BsiUcCurrency_aliased otherCurrency = new BsiUcCurrency_aliased("uc2");

      //copy default currency conversion rates for all other dates
      CoreBinds binds = new CoreBinds();

      // Insert-select: for each distinct date on which any other currency has a rate, this inserts
      // a row for the new uid. The rate is 1 when the default currency is the new uid, otherwise
      // the entered rate. The cross join with the single parameter row gives one row per date. NOT
      // EXISTS skips dates this uid already has, such as today's row written above.
      binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.insertInto(BsiUcCurrency.class.getSimpleName()).columns(
              "currencyUid",
              "currencyDate",
              "exchangeRate").select(
                  binds.setUid(uid),
                  "D.CURRENCY_DATE",
                  QL.caseWhen(defaultCurrency.valueInteger).when(
                      binds.setUid(uid),
                      QL.castBigDecimal("1")).otherwise(binds.setBigDecimal(fd.getExchangeRate().getValue()))

              ).from(defaultCurrency.TABLE).crossJoin(QL.as(QL.selectDistinct(QL.as(otherCurrency.currencyDate, "CURRENCY_DATE")).from(otherCurrency.TABLE).where(QL.ne(otherCurrency.currencyUid, binds.setUid(uid))), "D")).where(QL.eq(defaultCurrency.key, binds.setParameterKey(ParameterKey.createEx("default_currency"))), QL.notExistsInTable(existingCurrency.TABLE).where(QL.eq(existingCurrency.currencyUid, binds.setUid(uid)), QL.eq(existingCurrency.currencyDate, "D.CURRENCY_DATE")))

      )).executeUpdate();

    }
  }

  @Override
  public void load(CurrencyCodeFormParam param, AbstractFormData data) throws ProcessingException {
    CurrencyCodeFormData formData = (CurrencyCodeFormData) data;
    // The generic code fields are loaded first, and the currency-specific fields follow from the
    // query below.
    SERVICES.getService(ICodeBaseService.class).load(param, formData);

    BsiParameter_aliased defaultParameter = new BsiParameter_aliased("d");
    BsiUcCurrency_aliased baseCurrency = new BsiUcCurrency_aliased("b");
    BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased("c");
    BsiUcCurrency_aliased latestCurrency = new BsiUcCurrency_aliased("x");

    CoreBinds binds = new CoreBinds();

    // Selects the base currency uid together with this currency's latest rate date and its rate.
    // The correlated subquery picks the maximum date per currency, and setMaxResults(1) limits the
    // result to one row.
    CoreResults resultSet = new CoreResults(
        binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
            QL.col(baseCurrency.currencyUid),
            QL.col(currency.currencyDate),
            QL.col(currency.exchangeRate)).from(defaultParameter.TABLE).join(currency.TABLE, QL.eq(
                currency.currencyUid, binds.setUid(formData.getCodeUid()))).join(baseCurrency.TABLE,
                    QL.eq(baseCurrency.currencyUid, defaultParameter.valueInteger)).where(
                        QL.eq(defaultParameter.key, binds.setParameterKey(ParameterKey.create("default_currency"))), QL.in(
                            currency.currencyDate,
                            QL.select(
                                QL.max(latestCurrency.currencyDate)).from(latestCurrency.TABLE).where(
                                    QL.eq(currency.currencyUid, latestCurrency.currencyUid)))).toString())).setMaxResults(1).scroll());
    try {
      // At most one row is read. With no row, for example when there is no default currency or no
      // rate yet, the three fields keep their loaded values.
      while (resultSet.next()) {
        formData.getBaseCurrency().setValue(resultSet.getUid(0));
        formData.getCurrencyDate().setValue(resultSet.getDate(1));
        formData.getExchangeRate().setValue(resultSet.getBigDecimal(2));
      }
    }
    finally {
      // Closing in finally releases the scroll cursor even when reading a row throws.
      resultSet.close();
    }

  }

  @Override
  public void store(AbstractFormData data) throws ProcessingException {
    CurrencyCodeFormData fd = (CurrencyCodeFormData) data;

    fd.getShortcut().setValue(fd.getShortcut().getValue().toUpperCase(Locale.US));
    // As in create, the code type reload is left to the process service.
    SERVICES.getService(ICodeBaseService.class).store(fd, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    Uid uid = fd.getCodeUid();
    // Only the rate row at the form's date is looked up. If none exists, no row is created and the
    // entered rate is not saved.
    BsiUcCurrency uc = JPA.get(BsiUcCurrency.class, UcCurrencyKey.createEx(uid, fd.getCurrencyDate().getValue()));
    if (uc != null) {
      BigDecimal exchangeRate = (fd.getBaseCurrency().getValue() == fd.getCodeUid()) ? DECIMAL.ONE : fd.getExchangeRate().getValue();
      uc.setExchangeRate(exchangeRate);
    }

  }
}
