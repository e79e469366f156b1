/*
 * Maintains exchange rate rows in the currency table, one per currency and date, keyed by the
 * currency uid and date. The form data carries a base currency from the default currency
 * parameter, a date, and a table of rates for the other currencies. Create rejects a date that
 * already has rows, writes the base currency at rate one, stores the table rows, and then
 * createMissing adds rate one for every currency and date pair still absent. Store repeats the
 * last two steps without the base row. The remaining methods fill default values and read a single
 * rate.
 */
package com.drasavo.crm.server.core.configuration.currency;

import static org.eclipse.scout.ql.QL.as;
import static org.eclipse.scout.ql.QL.castBigDecimal;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.insertInto;
import static org.eclipse.scout.ql.QL.lt;
import static org.eclipse.scout.ql.QL.max;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.notExistsInTable;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.currency.ExchangeRateFormData;
import com.drasavo.crm.shared.core.configuration.currency.ExchangeRateFormData.ExchangeRateTable;
import com.drasavo.crm.shared.core.configuration.currency.ExchangeRateFormData.ExchangeRateTable.ExchangeRateTableRowData;
import com.drasavo.crm.shared.core.configuration.currency.ExchangeRateFormParam;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultCurrencyParameter;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.service.AbstractService;

/** See {@link IExchangeRateBaseService} */
public class ExchangeRateBaseService extends AbstractService implements IExchangeRateBaseService {

  /**
   * Fills a new form: the base currency is the default currency parameter and the date is now,
   * truncated to the second. The table gets one row per active currency of code type 71100 in the
   * current partition, except the base currency. Each row holds that currency's rate on the base
   * currency's latest date. A currency with no row on that date is left out, because the join is
   * an inner one.
   */
  @Override
  public void prepareCreate(ExchangeRateFormParam param, AbstractFormData formData0) {
    ExchangeRateFormData formData = (ExchangeRateFormData) formData0;
    formData.getBaseCurrency().setValue(PARAMETERS.getValue(DefaultCurrencyParameter.class));
    formData.getCurrencyDate().setValue(DateUtility.truncDateToSecond(new Date()));

    BsiUc_aliased uc = new BsiUc_aliased("u");
    BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased("c");

    Uid sessionPartitionUid = PartitionUid.get();

    CoreBinds binds = new CoreBinds();

    ExchangeRateTableRowData row;
    ExchangeRateTable table = formData.getExchangeRateTable();
    // @formatter:off
    for (@SuppressWarnings({"unchecked", "deprecation"}) BsiUcCurrency cmrCurrency : binds.applyQueryParameters(JPA.createSQL92Query(BsiUcCurrency.class,
        QL.select(currency.ALIAS)
        .from(uc.TABLE)
        .joinImplicit(uc.joinUcCurrencies, currency.ALIAS)
        .where(
            eq(uc.codeType, 71100L),
            eq(bsiutl_.ucActive(uc.key, binds.setUid(sessionPartitionUid)), 1L),
            ne(uc.key, binds.setUid(formData.getBaseCurrency())),
            eq(currency.currencyDate, QL.select(max("currencyDate")).from("BsiUcCurrency").where(eq("currencyUid", binds.setUid(formData.getBaseCurrency()))))))).list()) {
    // @formatter:on
      row = table.addRow();
      row.setCurrency(cmrCurrency.getCurrencyUid());
      row.setExchangeRate(cmrCurrency.getExchangeRate());
    }
  }

  /**
   * Vetoes with DataAlreadyExists when the lookup returns any row for the form date truncated to
   * the day. Otherwise it persists the base currency row at rate one, then the table rates, then
   * the missing pairs.
   */
  @Override
  public void create(AbstractFormData formData0) throws ProcessingException {
    ExchangeRateFormData formData = (ExchangeRateFormData) formData0;
    Collection<BsiUcCurrency> data = BsiUcCurrency.find(null, DateUtility.truncDate(formData.getCurrencyDate().getValue()));
    if (data.size() > 0) {
      throw new VetoException(TEXTS.get("DataAlreadyExists"));
    }

    BsiUcCurrency ucNew = ServerDomainRegistry.newJPAEntity(BsiUcCurrency.class);
    // When the form has no date, today truncated to the day is used for the key.
    ucNew.setCompositeKey(UcCurrencyKey.createEx(formData.getBaseCurrency().getValue(), DateUtility.nvl(formData.getCurrencyDate().getValue(), DateUtility.truncDate(new Date()))));
    ucNew.setExchangeRate(DECIMAL.ONE);

    JPA.persist(ucNew);

    // The base and table rows must be persisted first: createMissing takes its dates from the rows
    // already in the table, so the new date only gets rows for the remaining currencies after they
    // exist.
    storeExchangeRateToLocalCurrencyTable(formData);
    createMissing();
  }

  /**
   * Reads the rates for the date in the param into the form table, with the base currency again
   * taken from the default currency parameter. The left join on currency rows at that date keeps
   * active currencies that have no row, with a null rate. The base currency is excluded. The
   * result transformer writes the rows into the form's exchange rate table.
   */
  @Override
  public void load(ExchangeRateFormParam param, AbstractFormData formData0) {
    ExchangeRateFormData formData = (ExchangeRateFormData) formData0;
    formData.getBaseCurrency().setValue(PARAMETERS.getValue(DefaultCurrencyParameter.class));
    formData.getCurrencyDate().setValue(param.getCurrencyDate());

    BsiUc_aliased uc = new BsiUc_aliased("u");
    BsiUcCurrency_aliased ucCurrency = new BsiUcCurrency_aliased("c");

    CoreBinds binds = new CoreBinds();
    // @formatter:off
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.select(
            as(uc.key,"currency"),
            as(ucCurrency.exchangeRate,"exchangeRate"))
            .from(uc.TABLE)
            .leftOuterJoinImplicit(uc.joinUcCurrencies,ucCurrency.ALIAS,
                eq(ucCurrency.currencyDate,
                binds.setDate(formData.getCurrencyDate())))
            .where(
                eq(uc.codeType, 71100L),
                eq(bsiutl_.ucActive(uc.key,binds.setUid(PartitionUid.get())),QL.TRUE),
                ne( uc.key,binds.setUid(formData.getBaseCurrency()))).toString()))
        .setResultTransformer(new TableBeanDataResultTransformer(formData.getExchangeRateTable()))
        .list();
    // @formatter:on
  }

  @Override
  public void store(AbstractFormData formData0) throws ProcessingException {
    ExchangeRateFormData formData = (ExchangeRateFormData) formData0;
    storeExchangeRateToLocalCurrencyTable(formData);
    createMissing();
  }

  /**
   * Upserts one row per table entry, keyed by the row's currency and the form date. A missing
   * entity is created with its key and persisted before the rate is set. The rate is assigned to
   * the entity returned by JPA.get or persisted by JPA.persist; no explicit save follows.
   */
  protected void storeExchangeRateToLocalCurrencyTable(ExchangeRateFormData formData) throws ProcessingException {
    for (ExchangeRateTableRowData row : formData.getExchangeRateTable().getRows()) {
      UcCurrencyKey primaryKey = UcCurrencyKey.createEx(row.getCurrency(), formData.getCurrencyDate().getValue());
      BsiUcCurrency uc = JPA.get(BsiUcCurrency.class, primaryKey);
      if (uc == null) {
        uc = ServerDomainRegistry.newJPAEntity(BsiUcCurrency.class);
        uc.setCompositeKey(primaryKey);
        JPA.persist(uc);
      }

      uc.setExchangeRate(row.getExchangeRate());
    }
  }

  /**
   * Inserts rate one for every currency code of type 71100 and every distinct date in the table
   * that lacks a row, whether or not the currency is active. Subquery D lists the distinct dates,
   * and the cross join pairs each with every currency. For example, 3 currencies and 2 dates with
   * 5 existing rows lead to 1 insert.
   */
  protected void createMissing() throws ProcessingException {
    BsiUc_aliased uc = new BsiUc_aliased("u");
    BsiUcCurrency_aliased ucCurrency = new BsiUcCurrency_aliased("c");

    // @formatter:off
    JPA.createSQL92Query(Object[].class, insertInto("BsiUcCurrency")
        .columns("currencyUid","currencyDate", "exchangeRate")
        .select(uc.key, "D.CURRENCY_DATE",castBigDecimal("1"))
        .from(QL.as(QL.selectDistinct(as("currencyDate", "CURRENCY_DATE")).from("BsiUcCurrency"),
            "D"))
        .crossJoin(uc.TABLE)
        .where(eq(uc.codeType,71100L),
        notExistsInTable(ucCurrency.TABLE).where(
            eq(ucCurrency.currencyUid,uc.key),
            eq(ucCurrency.currencyDate,"D.CURRENCY_DATE"))))
          .executeUpdate();
    // @formatter:on
  }

  /**
   * Fills only empty fields. A missing currency becomes the session's currency. A missing date
   * becomes that currency's latest rate date strictly before now; if there is none, the max is
   * null and the date stays empty.
   */
  @Override
  public void ensureExchangeDate(AbstractValueFieldData<Uid> currency, AbstractValueFieldData<Date> exchangeDate) throws ProcessingException {
    if (currency.getValue() == null) {
      currency.setValue(AbstractCoreServerSession.get().getCurrencyUid());
    }

    if (exchangeDate.getValue() == null) {
      CoreBinds binds = new CoreBinds();
      binds.clear();
      // @formatter:off

      Date date = binds.applyQueryParameters(
          JPA.createSQL92Query(Date.class,
           QL.select(max("currencyDate"))
            .from("BsiUcCurrency")
            .where(
                eq("currencyUid",   binds.setUid(currency.getValue())),
                lt("currencyDate",  binds.setDate(new Date()))
           )
           )
       ).uniqueResult();
      // @formatter:on

      exchangeDate.setValue(date);
    }

  }

  /**
   * Exact key lookup on currency and date: a date with no row gives null, and no earlier rate is
   * used instead.
   */
  @Override
  public BigDecimal getExchangeRate(Uid currencyUid, Date exchangeDate) throws ProcessingException {
    UcCurrencyKey primaryKey = UcCurrencyKey.createEx(currencyUid, exchangeDate);
    BsiUcCurrency uc = JPA.get(BsiUcCurrency.class, primaryKey);
    if (uc == null) {
      return null;
    }
    return uc.getExchangeRate();
  }
}
