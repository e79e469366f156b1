/*
 * Builds the data for two table pages: a list of all currency codes, each with its most recent
 * exchange rate, and the dated rate history of a single currency. Each public method wraps the
 * page param in a query object and runs its execute with the filter and custom column descriptors.
 * Execute is inherited; the query object supplies the permission check and the QL contribution it
 * turns into SQL. Both queries require ReadCodePermission for the current partition and veto the
 * request otherwise.
 */
package com.drasavo.crm.server.core.configuration.currency;

import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.eq;

import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.currency.CurrencyTablePageData;
import com.drasavo.crm.shared.core.configuration.currency.CurrencyTablePageParam;
import com.drasavo.crm.shared.core.configuration.currency.ExchangeRateTablePageData;
import com.drasavo.crm.shared.core.configuration.currency.ExchangeRateTablePageParam;
import com.drasavo.crm.shared.core.configuration.currency.ICurrencyPageService;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class CurrencyPageService extends AbstractService implements ICurrencyPageService {

  @Override
  public AbstractTablePageData getCurrencyTableData(CurrencyTablePageParam param, AbstractFormData filter, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    // A new query object per call, because it holds the param and the aliases built from its own
    // query builder.
    CurrencyTablePageQuery pageQuery = new CurrencyTablePageQuery(param);
    return pageQuery.execute(filter, customColumnDescriptors);
  }

  @Override
  public AbstractTablePageData getExchangeRateTableData(ExchangeRateTablePageParam param, AbstractFormData filter, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    ExchangeRateTablePageQuery pageQuery = new ExchangeRateTablePageQuery(param);
    return pageQuery.execute(filter, customColumnDescriptors);
  }

  /**
   * Query for the currency list: code rows of code type 71100, with the date and rate of each
   * currency's latest entry in the currency table.
   */
  @SuppressWarnings("serial")
  protected static class CurrencyTablePageQuery extends AbstractTablePageQuery<CurrencyTablePageData> {

    private final CurrencyTablePageParam m_param;
    private final CodeBuilderParts.ICodeEntityPart m_entityPart;

    private final BsiUcCurrency_aliased m_ucCurrency;

    @SuppressWarnings("unchecked")
    public CurrencyTablePageQuery(CurrencyTablePageParam param) {
      m_param = param;
      // The root entity part provides the code table columns returned by getUc, so the code table
      // is aliased through the same builder as the currency alias below.
      m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
      m_ucCurrency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
    }

    public CurrencyTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUcCurrency_aliased getUcCurrency() {
      return m_ucCurrency;
    }

    public BsiUc_aliased getUc() {
      // Code table columns come from the root entity part, not from a separately created alias.
      return getRootEntityPart().getCode();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Checked for the current partition only; a denial becomes a VetoException with a translated
      // message instead of an empty result.
      if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * Subquery X groups the currency table by currencyUid and keeps the maximum currencyDate, so
     * it has one row per currency. The second join then uses X's uid and date to fetch the rate
     * stored at that latest date. For example, with rows (A, 1.1) and (A, 1.3) on two dates, only
     * the later row's 1.3 is returned for A. Both joins are left outer joins, so a currency with
     * no rate rows still appears, with null date and rate.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Alias for the grouped subquery, separate from the "c" alias, which is joined afterwards.
      BsiUcCurrency_aliased currencyTemp = new BsiUcCurrency_aliased("t");

      // @formatter:off
      return QL.select(col(getUc().key, "currencyUid"),
          col(getUc().builtin, "protected"),
          col(getUcCurrency().currencyDate, "currencyDate"),
          col(getUcCurrency().exchangeRate, "exchangeRateToLocalCurrency"),
          col(getUc().active, "active"),
          col(getUc().text, "description"),
          col(getUc().extKey, "extKey"),
          col(getUc().sortcode, "orderBy"),
          col(getUc().shortcut, "isoCode"))
          .from(getUc().TABLE)
          .leftOuterJoin(QL.as(QL.select(
              col(currencyTemp.currencyUid, "currencyUid"),
              col(QL.max(currencyTemp.currencyDate), "currencyDate", AggregationType.AGGREGATED)
          ).from(currencyTemp.TABLE).groupBy(currencyTemp.currencyUid), "X"),
              eq(getUc().key, "X.currencyUid"))
          .leftOuterJoin(getUcCurrency().TABLE,
              eq("X.currencyUid", getUcCurrency().currencyUid),
              eq("X.currencyDate", getUcCurrency().currencyDate)
          )
          .where(
              eq(getUc().codeType, 71100L)
          )
          .toContribution();

      // @formatter:on
    }
  }

  /**
   * Query for the rate history: every date and rate row of the currency whose uid comes from the
   * page param, with no code table join.
   */
  @SuppressWarnings("serial")
  protected static class ExchangeRateTablePageQuery extends AbstractTablePageQuery<ExchangeRateTablePageData> {

    private final ExchangeRateTablePageParam m_param;
    private final BsiUcCurrency_aliased m_ucCurrency;

    @SuppressWarnings("unchecked")
    public ExchangeRateTablePageQuery(ExchangeRateTablePageParam param) {
      m_param = param;
      m_ucCurrency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
    }

    public ExchangeRateTablePageParam getParam() {
      return m_param;
    }

    /**
     * Returns null, since this query is built from the currency table alias alone.
     */
    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    public BsiUcCurrency_aliased getUcCurrency() {
      return m_ucCurrency;
    }

    /**
     * The currency uid is passed as a bind parameter rather than inlined. A currency with no rate
     * rows yields an empty table.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // @formatter:off
      return QL
          .select(
              col(getUcCurrency().currencyDate, "exchangeRateDate"),
              col(getUcCurrency().exchangeRate, "exchangeRateToLocalCurrency")
           )
          .from(getUcCurrency().TABLE)
          .where(eq(getUcCurrency().currencyUid, getBinds().setUid(getParam().getCurrencyUid())))
          .toContribution();
      // @formatter:on
    }
  }
}
