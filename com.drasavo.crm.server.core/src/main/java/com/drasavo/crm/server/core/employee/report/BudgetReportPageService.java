/*
 * Builds the server-side queries behind two monthly budget forecast tables, one accumulated from
 * the start of each calendar year and one per single month, covering 24 months from the search
 * form's start date. Each query object turns the form constraints into plain conditions and then
 * assembles a UNION ALL of four branches: company figures spread over months (potential, budget),
 * businesses weighted by launch and win probability (netPriceWeighted), invoice payments net of
 * tax (turnover), and a zero row per month. Every data branch cross-joins the month grid from
 * fromMonth, converts amounts by the session currency's exchange rate and groups by month. An
 * outer select sums the four measures per month and orders by month. The two alias helper classes
 * supply the column names, bare for the inner labels and prefixed for outer references.
 */
package com.drasavo.crm.server.core.employee.report;

import static com.drasavo.crm.server.core.employee.report.BudgetReportPageService.ForecastStatsSubQueryAlias.UNALIASED;
import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.payment.BsiPayment_aliased;
import com.drasavo.crm.server.core.common.qb.FormDataConstraintHandler;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.utility.BsiGlobalCounter_aliased;
import com.drasavo.crm.server.core.company.BsiCompanyFigure_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.business.payment.PaymentTypeCodeType;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.report.AccumulatedForecastTablePageData;
import com.drasavo.crm.shared.core.report.AccumulatedForecastTablePageParam;
import com.drasavo.crm.shared.core.report.BudgetSearchFormData;
import com.drasavo.crm.shared.core.report.IBudgetReportPageService;
import com.drasavo.crm.shared.core.report.NotAccumulatedForecastTablePageData;
import com.drasavo.crm.shared.core.report.NotAccumulatedForecastTablePageParam;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

/**
 * The two public methods differ only in which nested query they create: the accumulated query
 * measures each month from the first day of its calendar year, the other from the month's own
 * start.
 */
public class BudgetReportPageService extends AbstractService implements IBudgetReportPageService {

  /**
   * Year-to-date variant: for each grid month, potential, budget, weighted business value and
   * turnover cover the span from the first day of that month's calendar year up to month1. Values
   * therefore grow month by month within a year and drop back in the first month of the next year.
   */
  protected static class AccumulatedForecastTablePageQuery extends AbstractTablePageQuery<AccumulatedForecastTablePageData> {

    /**
     * Exposed through getParam; createQuery does not read it.
     */
    private final AccumulatedForecastTablePageParam m_param;
    /**
     * Root entity part providing the company and business aliases; createQuery also uses it to
     * render the form constraints into conditions.
     */
    private final BudgetBuilderParts.IBudgetEntityPart m_entityPart;

    /**
     * The entity part is created through the inherited builder, the same builder that later hands
     * out the other aliases and binds in createQuery.
     */
    public AccumulatedForecastTablePageQuery(AccumulatedForecastTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(BudgetBuilderParts.IBudgetEntityPart.class);
    }

    public AccumulatedForecastTablePageParam getParam() {
      return m_param;
    }

    @Override
    public BudgetBuilderParts.IBudgetEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiCompany_aliased getCompany() {
      return getRootEntityPart().getCompany();
    }

    public BsiBusiness_aliased getBusiness() {
      return getRootEntityPart().getBusiness();
    }

    /**
     * Null because createQuery builds the whole contribution itself and replaces whatever
     * contribution it is given.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return null;
    }

    /**
     * The incoming contrib and customColumns are not used: a new contribution is built here and
     * handed to the superclass together with null form data and null custom columns.
     */
    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Unchecked cast; form data of any other type fails here with a ClassCastException before
      // any SQL is built.
      final BudgetSearchFormData searchFormData = (BudgetSearchFormData) formData;

      // The constraints are added to the entity part only so they can be rendered:
      // createRoot(null) yields their where parts, which are copied into an array that is then
      // appended to each union branch's own conditions.
      new FormDataConstraintHandler(getBuilder()).addConstraints(getRootEntityPart(), formData);
      final ICondition[] whereConditions = getRootEntityPart().createRoot(null).getWhereParts().toArray(new ICondition[0]);
      // Must follow the copy on the previous line; clearing first would leave whereConditions
      // empty and every branch unfiltered by the search form.
      getRootEntityPart().removeAllConstraints();

      // Counter alias for the final zero-row branch; fromMonth creates its own counter alias for
      // the month grid.
      final BsiGlobalCounter_aliased globalCounter = new BsiGlobalCounter_aliased(getBuilder().newAlias("gc"));
      final BsiCompanyFigure_aliased companyFigure = new BsiCompanyFigure_aliased(getBuilder().newAlias("cf"));
      final BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased(getBuilder().newAlias("bc"));
      final BsiPayment_aliased payment = new BsiPayment_aliased(getBuilder().newAlias("y"));
      // The two probability code aliases take fixed names instead of builder aliases; both join
      // the same code table through different business keys, so they need distinct names.
      final BsiUc_aliased ucwin = new BsiUc_aliased("ucwin");
      final BsiUc_aliased uclaunch = new BsiUc_aliased("uclaunch");

      // Bound once and reused by all three currency joins, so every amount is converted at the
      // session currency's rate for the row's currency date.
      final String sessionCurrencyBind = getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid());
      // Start of the 24-month window. Company figures are limited to the start year and the year
      // after, so when the window starts after January its months in a third calendar year get no
      // figure share. Businesses are limited to variantBusinessKey 0, and payments to type uid
      // 8588 with an invoice date from the start day (inclusive) to 24 months later (exclusive).
      final Date budgetDateFrom = searchFormData.getDateFrom().getValue();

      // UNION I
      // Company Budgets
      final ICondition[] companyWhereParts = ArrayUtility.append(whereConditions,
          QL.in(companyFigure.yearId, QL.year(QL.dateTruncDay(getBinds().setDate(budgetDateFrom))) + "," + QL.plusDec(QL.year(QL.dateTruncDay(getBinds().setDate(budgetDateFrom))), "1")));

      // UNION II
      // Business part
      ICondition[] businessWhereParts = ArrayUtility.append(whereConditions,
          QL.eq(getBusiness().variantBusinessKey, "0"));

      // UNION III
      // Payment Part
      ICondition[] businessWhereParts2 = ArrayUtility.append(whereConditions,
          QL.eq(payment.paymentTypeUid, 8588L),
          QL.ge(payment.evtInvoice, QL.dateTruncDay(getBinds().setDate(budgetDateFrom))),
          QL.lt(payment.evtInvoice, QL.addMonths(QL.dateTruncDay(getBinds().setDate(budgetDateFrom)), 24L)));

      // Each union branch joins the month grid through the always-true eq("1", "1") condition and
      // groups by month, so every source row is evaluated once per month and its CASE picks that
      // month's share. Potential and budget apply only when the figure's year equals the month's
      // year: the yearly value divided by the exchange rate, times the days from that year's start
      // to month1 over yearD. Example: with month on the first of March in a 365-day year there
      // are 90 days, so a budget of 365000 contributes 90000.
      final MonthInfoSubQueryAlias monthInfo = new MonthInfoSubQueryAlias(getBuilder().newAlias("m"));
      // Business share: launch times win probability (a missing value counts as 0) times the
      // converted net price, times the days of the business period between max(evtStart, start of
      // month's year) and min(evtEnd, month1), floored at 0, over the whole period's days.
      // Example: a 181-day period with 90 days before month1, price 1000, probabilities 0.5 and
      // 0.4 gives 0.2 × 1000 × 90/181 ≈ 99.4. A zero-length period counts in full only for the
      // month equal to its truncated end month; a null date counts 0. The inner joins on both
      // probability codes drop rows whose left-joined business is missing.
      ISelectStatementAfterWhere fromM = fromMonth(getBuilder(), budgetDateFrom);

      // forecast base
      ISelectStatementAfterWhere where = select(
          as(monthInfo.month, UNALIASED.month),

          // potentialTurnover
          as(sum(
              caseWhen(companyFigure.yearId)
                  .when(year(monthInfo.month),
                      multiplyDec(
                          divideDec(companyFigure.potentialTurnover, currency.exchangeRate),
                          divideDec(
                              datediff(monthInfo.month1, dateTruncYear(monthInfo.month)),
                              monthInfo.yearD)))
                  .otherwise("0")),
              UNALIASED.potential),

          // budget
          as(sum(
              caseWhen(companyFigure.yearId)
                  .when(year(monthInfo.month),
                      multiplyDec(
                          divideDec(companyFigure.budget, currency.exchangeRate),
                          divideDec(
                              datediff(monthInfo.month1, dateTruncYear(monthInfo.month)),
                              monthInfo.yearD)))
                  .otherwise("0")),
              UNALIASED.budget),

          // netPriceWeighted
          as("0", UNALIASED.netPriceWeighted),
          // turnover
          as("0", UNALIASED.turnover))
              .from(companyFigure.TABLE)
              .joinImplicit(companyFigure.joinCompany, getCompany().ALIAS)
              .leftOuterJoin(currency.TABLE,
                  and(
                      eq(companyFigure.currencyDate, currency.currencyDate),
                      eq(currency.currencyUid, sessionCurrencyBind),
                      ne(coalesce(currency.exchangeRate, "0"), "0")))
              .leftOuterJoin(as(fromM, monthInfo.ALIAS),
                  eq("1", "1"))
              .leftOuterJoin(getBusiness().TABLE,
                  eq(getBusiness().customerKey, getCompany().key))
              .where(companyWhereParts)
              .groupBy(monthInfo.month)

              .unionAllSelect(as(monthInfo.month, UNALIASED.month),
                  as("0", UNALIASED.potential),
                  as("0", UNALIASED.budget),
                  as(sum(
                      caseWhen()
                          // no start or end date
                          .when(isNull(datediff(getBusiness().evtEnd, getBusiness().evtStart)), "0")
                          .when(eq(datediff(getBusiness().evtEnd, getBusiness().evtStart), "0"),
                              caseWhen(monthInfo.month)
                                  .when(dateTruncMonth(getBusiness().evtEnd),
                                      multiplyDec(
                                          multiplyDec(
                                              coalesce(uclaunch.valueDecimal, "0"),
                                              coalesce(ucwin.valueDecimal, "0")),
                                          divideDec(getBusiness().netPrice, currency.exchangeRate))))
                          .otherwise(multiplyDec(
                              divideDec(
                                  multiplyDec(
                                      multiplyDec(
                                          coalesce(uclaunch.valueDecimal, "0"),
                                          coalesce(ucwin.valueDecimal, "0")),
                                      getBusiness().netPrice),
                                  currency.exchangeRate),
                              divideDec(
                                  numberGreatest("0",
                                      datediff(
                                          dateLeast(
                                              getBusiness().evtEnd,
                                              monthInfo.month1),
                                          dateGreatest(
                                              getBusiness().evtStart,
                                              dateTruncYear(monthInfo.month)))),
                                  datediff(getBusiness().evtEnd, getBusiness().evtStart))))),

                      UNALIASED.netPriceWeighted),
                  as("0", UNALIASED.turnover))

              .from(getCompany().TABLE)
              .leftOuterJoin(getBusiness().TABLE,
                  and(
                      eq(getBusiness().customerKey_key0, getCompany().key),
                      lt(getBusiness().evtStart, addMonths(dateTruncDay(getBinds().setDate(budgetDateFrom)), 24L)),
                      ge(getBusiness().evtEnd, dateTruncDay(getBinds().setDate(budgetDateFrom)))))

              .join(uclaunch.TABLE, eq(uclaunch.key, getBusiness().launchProbabilityUid))
              .join(ucwin.TABLE, eq(ucwin.key, getBusiness().winProbabilityUid))

              .leftOuterJoin(currency.TABLE,
                  and(
                      eq(getBusiness().currencyDate, currency.currencyDate),
                      eq(currency.currencyUid, sessionCurrencyBind),
                      ne(coalesce(currency.exchangeRate, "0"), "0")))
              .leftOuterJoin(as(fromM, monthInfo.ALIAS), eq("1", "1"))
              .where(businessWhereParts)
              .groupBy(monthInfo.month)

              // payment
              .unionAllSelect(as(monthInfo.month, UNALIASED.month),
                  as("0", UNALIASED.potential),
                  as("0", UNALIASED.budget),
                  as("0", UNALIASED.netPriceWeighted),
                  as(sum(
                      caseWhen(numberLeast(datediff(monthInfo.month1, payment.evtInvoice), "0"))
                          .when("0", caseWhen(numberGreatest(datediff(dateTruncYear(monthInfo.month), payment.evtInvoice), "0"))
                              .when("0", divideDec(divideDec(payment.invoiceAmount, QL.plusDec("1", payment.tax)), currency.exchangeRate)).otherwise("0"))),
                      UNALIASED.turnover))
              .from(payment.TABLE)
              .joinImplicit(payment.joinBusiness, getBusiness().ALIAS)
              .leftOuterJoin(getCompany().TABLE, and(
                  eq(getBusiness().customerKey, getCompany().key)))
              .leftOuterJoin(currency.TABLE,
                  and(
                      eq(payment.currencyDate, currency.currencyDate),
                      eq(currency.currencyUid, sessionCurrencyBind),
                      ne(coalesce(currency.exchangeRate, "0"), "0")))
              .leftOuterJoin(as(fromM, monthInfo.ALIAS), eq("1", "1"))
              .where(businessWhereParts2)
              .groupBy(monthInfo.month)
              .unionAllSelect(as(addMonths(dateTruncDay(getBinds().setDate(budgetDateFrom)), globalCounter.key), UNALIASED.month),
                  as("0", UNALIASED.potential),
                  as("0", UNALIASED.budget),
                  as("0", UNALIASED.netPriceWeighted),
                  as("0", UNALIASED.turnover))
              .from(globalCounter.TABLE)
              .where(lt(globalCounter.key, "24"));

      // In the payment branch above, an invoice counts for a month when its date lies from the
      // start of that month's calendar year up to and including month1, with turnover
      // invoiceAmount / (1 + tax) / rate. The last branch adds a zero row for each counter key
      // below 24 so months without data still appear. The currency joins exclude null and zero
      // rates; a row without a matching rate gets a null rate, its quotient is null, and SUM skips
      // it.
      final ForecastStatsSubQueryAlias forecastStats = new ForecastStatsSubQueryAlias(getBuilder().newAlias("f"));
      // Outer level: sums the four measures of all branches per month label and orders ascending.
      // The f prefix keeps these references apart from the bare labels used inside the union;
      // assigning to contrib replaces the argument received.
      contrib = select(col(forecastStats.month, "month"),
          col(sum(forecastStats.potential), "potential", AggregationType.AGGREGATED),
          col(sum(forecastStats.budget), "budget", AggregationType.AGGREGATED),
          col(sum(forecastStats.netPriceWeighted), "netPriceWeighted", AggregationType.AGGREGATED),
          col(sum(forecastStats.turnover), "turnover", AggregationType.AGGREGATED))
              .from(as(where, forecastStats.ALIAS))
              .where(eq("1", "1"))
              .orderBy(forecastStats.month + " ASC")
              .toContribution();

      return super.createQuery(contrib, null, null);
    }
  }

  /**
   * Per-month variant: each measure covers only the span from month to month1 rather than from the
   * start of the calendar year. The business and payment branches reach companies through company
   * advisor rows, and the figure branch left-joins them.
   */
  protected static class NotAccumulatedForecastTablePageQuery extends AbstractTablePageQuery<NotAccumulatedForecastTablePageData> {

    /**
     * Exposed through getParam; createQuery does not read it.
     */
    private final NotAccumulatedForecastTablePageParam m_param;
    /**
     * Root entity part providing the company and business aliases and rendering the form
     * constraints, as in the accumulated query.
     */
    private final BudgetBuilderParts.IBudgetEntityPart m_entityPart;

    public NotAccumulatedForecastTablePageQuery(NotAccumulatedForecastTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(BudgetBuilderParts.IBudgetEntityPart.class);
    }

    public NotAccumulatedForecastTablePageParam getParam() {
      return m_param;
    }

    @Override
    public BudgetBuilderParts.IBudgetEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiCompany_aliased getCompany() {
      return getRootEntityPart().getCompany();
    }

    public BsiBusiness_aliased getBusiness() {
      return getRootEntityPart().getBusiness();
    }

    /**
     * Null for the same reason as in the accumulated query: createQuery builds the contribution
     * itself.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return null;
    }

    /**
     * Differs from the accumulated query in its day spans. It also binds the session currency anew
     * at each currency join instead of once, and takes the payment type from the invoice code uid
     * rather than a literal.
     */
    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      final BudgetSearchFormData searchFormData = (BudgetSearchFormData) formData;

      new FormDataConstraintHandler(getBuilder()).addConstraints(getRootEntityPart(), formData);
      final ICondition[] whereConditions = getRootEntityPart().createRoot(null).getWhereParts().toArray(new ICondition[0]);
      // Must stay after the copy on the previous line, or whereConditions would be empty.
      getRootEntityPart().removeAllConstraints();

      final BsiGlobalCounter_aliased globalCounter = new BsiGlobalCounter_aliased(getBuilder().newAlias("gc"));
      final BsiCompanyFigure_aliased companyFigure = new BsiCompanyFigure_aliased(getBuilder().newAlias("cf"));
      final BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased(getBuilder().newAlias("bc"));
      // Company advisor alias: the business and payment branches join companies through it, and
      // the figure branch left-joins it by company key.
      final BsiCompanyAdvisor_aliased companyAdvisor = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("ca"));
      final BsiPayment_aliased payment = new BsiPayment_aliased(getBuilder().newAlias("y"));
      final BsiUc_aliased ucwin = new BsiUc_aliased("ucwin");
      final BsiUc_aliased uclaunch = new BsiUc_aliased("uclaunch");

      // Same window as the accumulated query: figure years are the start year and the next,
      // business periods must overlap the 24 months, and invoice dates run from the start day to
      // 24 months later.
      final Date budgetDateFrom = searchFormData.getDateFrom().getValue();

      final MonthInfoSubQueryAlias monthInfo = new MonthInfoSubQueryAlias(getBuilder().newAlias("m"));
      // Potential and budget here use the days from month to month1 over yearD, one month's share
      // of the year: for a 31-day month in a 365-day year, a budget of 365000 gives 31000. The
      // business share uses the overlap of the business period with month to month1, so a 181-day
      // period with 31 days in the month, price 1000 and probabilities 0.5 and 0.4 gives 0.2 ×
      // 1000 × 31/181 ≈ 34.3.
      ISelectStatementAfterWhere fromM = fromMonth(getBuilder(), budgetDateFrom);

      // UNION I
      // CompanyAdvisor
      // collect unaccumulated

      ISelectStatementAfterWhere where = select(
          as(monthInfo.month, UNALIASED.month),

          as(sum(caseWhen(companyFigure.yearId).when(year(monthInfo.month),
              multiplyDec(
                  divideDec(companyFigure.potentialTurnover, currency.exchangeRate),
                  divideDec(datediff(monthInfo.month1, monthInfo.month), monthInfo.yearD))).otherwise("0")),
              UNALIASED.potential),

          as(sum(caseWhen(companyFigure.yearId).when(year(monthInfo.month),
              multiplyDec(
                  divideDec(companyFigure.budget, currency.exchangeRate),
                  divideDec(datediff(monthInfo.month1, monthInfo.month), monthInfo.yearD))).otherwise("0")),
              UNALIASED.budget),

          as("0", UNALIASED.netPriceWeighted),
          as("0", UNALIASED.turnover))
              .from(companyFigure.TABLE)
              .joinImplicit(companyFigure.joinCompany, getCompany().ALIAS)
              // business
              .leftOuterJoin(getBusiness().TABLE, eq(getBusiness().customerKey, getCompany().key))
              // currency
              .leftOuterJoin(currency.TABLE,
                  eq(companyFigure.currencyDate, currency.currencyDate),
                  eq(currency.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())),
                  ne(coalesce(currency.exchangeRate, "0"), "0"))
              // Month as part
              .leftOuterJoin(as(fromM, monthInfo.ALIAS), eq("1", "1"))
              .leftOuterJoin(companyAdvisor.TABLE, eq(companyFigure.companyKey, companyAdvisor.companyKey))

              .where(ArrayUtility.append(whereConditions,
                  QL.in(companyFigure.yearId, QL.year(QL.dateTruncDay(getBinds().setDate(budgetDateFrom))) + "," + QL.plusDec(QL.year(QL.dateTruncDay(getBinds().setDate(budgetDateFrom))), "1"))))

              .groupBy(monthInfo.month)

              .unionAllSelect(as(monthInfo.month, UNALIASED.month),
                  as("0", UNALIASED.potential),
                  as("0", UNALIASED.budget),
                  as(sum(
                      caseWhen()
                          // no start or end date
                          .when(isNull(datediff(getBusiness().evtEnd, getBusiness().evtStart)), "0")
                          .when(eq(datediff(getBusiness().evtEnd, getBusiness().evtStart), "0"),
                              caseWhen(monthInfo.month)
                                  .when(dateTruncMonth(getBusiness().evtEnd),
                                      multiplyDec(
                                          coalesce(uclaunch.valueDecimal, "0"),
                                          multiplyDec(
                                              coalesce(ucwin.valueDecimal, "0"),
                                              divideDec(getBusiness().netPrice, currency.exchangeRate)))))
                          .otherwise(multiplyDec(
                              coalesce(uclaunch.valueDecimal, "0"),
                              multiplyDec(
                                  coalesce(ucwin.valueDecimal, "0"),
                                  multiplyDec(
                                      divideDec(getBusiness().netPrice, currency.exchangeRate),
                                      divideDec(
                                          numberGreatest("0",
                                              datediff(
                                                  dateLeast(
                                                      getBusiness().evtEnd,
                                                      monthInfo.month1),
                                                  dateGreatest(
                                                      getBusiness().evtStart,
                                                      monthInfo.month))),
                                          datediff(getBusiness().evtEnd, getBusiness().evtStart))))))),

                      UNALIASED.netPriceWeighted),
                  as("0", UNALIASED.turnover))
              .from(companyAdvisor.TABLE)
              .joinImplicit(companyAdvisor.joinCompany, getCompany().ALIAS)
              // UNION II
              .leftOuterJoin(getBusiness().TABLE, eq(getBusiness().customerKey, companyAdvisor.companyKey),
                  lt(getBusiness().evtStart, addMonths(dateTruncDay(getBinds().setDate(budgetDateFrom)), 24L)),
                  ge(getBusiness().evtEnd, dateTruncDay(getBinds().setDate(budgetDateFrom))))

              .join(uclaunch.TABLE, eq(uclaunch.key, getBusiness().launchProbabilityUid))
              .join(ucwin.TABLE, eq(ucwin.key, getBusiness().winProbabilityUid))

              .leftOuterJoin(currency.TABLE,
                  eq(getBusiness().currencyDate, currency.currencyDate),
                  eq(currency.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())),
                  ne(coalesce(currency.exchangeRate, "0"), "0"))
              .leftOuterJoin(as(fromM, monthInfo.ALIAS), eq("1", "1"))

              .where(ArrayUtility.append(whereConditions, eq(getBusiness().variantBusinessKey, "0")))

              .groupBy(monthInfo.month)
              // payment
              .unionAllSelect(as(monthInfo.month, UNALIASED.month),
                  as("0", UNALIASED.potential),
                  as("0", UNALIASED.budget),
                  as("0", UNALIASED.netPriceWeighted),
                  as(sum(
                      caseWhen(dateTruncMonth(payment.evtInvoice)).when(monthInfo.month, divideDec(divideDec(payment.invoiceAmount, QL.plusDec("1", payment.tax)), currency.exchangeRate)).otherwise("0")),
                      UNALIASED.turnover))
              .from(payment.TABLE)
              .joinImplicit(payment.joinBusiness, getBusiness().ALIAS)
              .leftOuterJoin(companyAdvisor.TABLE, eq(getBusiness().customerKey, companyAdvisor.companyKey))
              .joinImplicit(companyAdvisor.joinCompany, getCompany().ALIAS)
              .leftOuterJoin(currency.TABLE,
                  eq(payment.currencyDate, currency.currencyDate),
                  eq(currency.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())),
                  ne(coalesce(currency.exchangeRate, "0"), "0"))
              .leftOuterJoin(as(fromM, monthInfo.ALIAS), eq("1", "1"))
              .where(ArrayUtility.append(whereConditions,
                  eq(payment.paymentTypeUid, getBinds().setUid(PaymentTypeCodeType.InvoiceCode.UID)),
                  QL.ge(payment.evtInvoice, QL.dateTruncDay(getBinds().setDate(budgetDateFrom))),
                  QL.lt(payment.evtInvoice, QL.addMonths(QL.dateTruncDay(getBinds().setDate(budgetDateFrom)), 24L))))
              .groupBy(monthInfo.month)
              .unionAllSelect(as(addMonths(dateTruncDay(getBinds().setDate(budgetDateFrom)), globalCounter.key), UNALIASED.month),
                  as("0", UNALIASED.potential),
                  as("0", UNALIASED.budget),
                  as("0", UNALIASED.netPriceWeighted),
                  as("0", UNALIASED.turnover))
              .from(globalCounter.TABLE)
              .where(lt(globalCounter.key, "24"));

      // The payment branch above takes an invoice only for the grid month equal to its invoice
      // date truncated to the month. Grid dates are distinct, so each invoice lands in at most one
      // month; turnover is invoiceAmount / (1 + tax) / rate.
      final ForecastStatsSubQueryAlias forecastStats = new ForecastStatsSubQueryAlias(getBuilder().newAlias("f"));
      // Sums per month as in the accumulated query; orderBy without a direction gives ascending
      // order, which is the SQL default.
      contrib = select(col(forecastStats.month, "month"),
          col(sum(forecastStats.potential), "potential", AggregationType.AGGREGATED),
          col(sum(forecastStats.budget), "budget", AggregationType.AGGREGATED),
          col(sum(forecastStats.netPriceWeighted), "netPriceWeighted", AggregationType.AGGREGATED),
          col(sum(forecastStats.turnover), "turnover", AggregationType.AGGREGATED))
              .from(as(where, forecastStats.ALIAS))
              .where(eq("1", "1"))
              .orderBy(forecastStats.month)
              .toContribution();

      return super.createQuery(contrib, null, null);
    }

  }

  /**
   * Column labels of the union rows. UNALIASED gives bare names for the AS labels inside the
   * subquery, and an instance built with an alias from newAlias gives prefixed names for the outer
   * select. Example: alias f yields f.month, while a null alias yields month.
   */
  public static class ForecastStatsSubQueryAlias {
    /**
     * Shared instance with a null alias, so ALIAS is null and every name is bare.
     */
    public static final ForecastStatsSubQueryAlias UNALIASED = new ForecastStatsSubQueryAlias(null);

    public final String ALIAS;

    public final String month;
    public final String potential;

    public final String budget;

    public final String netPriceWeighted;
    public final String turnover;

    public ForecastStatsSubQueryAlias(String alias) {
      final String attributePrefix = (alias != null ? alias + "." : "");
      this.ALIAS = alias;
      this.month = attributePrefix + "month";
      this.potential = attributePrefix + "potential";
      this.budget = attributePrefix + "budget";
      this.netPriceWeighted = attributePrefix + "netPriceWeighted";
      this.turnover = attributePrefix + "turnover";
    }

  }

  /**
   * Same naming scheme for the month grid columns. The UNALIASED labels are the names fromMonth
   * writes, and an instance built with the grid alias references them from each branch once the
   * grid is joined under that alias.
   */
  public static class MonthInfoSubQueryAlias {
    public static final MonthInfoSubQueryAlias UNALIASED = new MonthInfoSubQueryAlias(null);

    public final String ALIAS;

    public final String month;
    public final String month1;
    public final String yearD;

    public MonthInfoSubQueryAlias(String alias) {
      final String attributePrefix = (alias != null ? alias + "." : "");
      this.ALIAS = alias;
      this.month = attributePrefix + "month";
      this.month1 = attributePrefix + "month1";
      this.yearD = attributePrefix + "yearD";
    }

  }

  /**
   * Builds a new query object for each request, so the entity part and param are not shared
   * between calls. The form data must be budget search form data, because createQuery casts it.
   */
  public AbstractTablePageData getAccumulatedForecastTableData(AccumulatedForecastTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AccumulatedForecastTablePageQuery pageQuery = new AccumulatedForecastTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Builds the 24-month grid from global counter rows with key below 24, one row per key k. month
   * is the start date plus k months, month1 is one month later and marks the end of that month,
   * and yearD is the number of days in the calendar year of month. Example with start S
   * and k = 2: month = S+2 months, month1 = S+3 months, and yearD = 365 or 366 depending on
   * the calendar year of month. The start date is bound without dateTruncDay here,
   * unlike the other range conditions.
   */
  protected static ISelectStatementAfterWhere fromMonth(IQueryBuilder builder, Date budgetDateFrom) {
    // Its own counter alias, distinct from the one each query class creates for the zero-row
    // branch that reads the same table.
    final BsiGlobalCounter_aliased globalCounter = new BsiGlobalCounter_aliased(builder.newAlias("gc"));
    return select(
        as(addMonths(builder.getBinds().setDate(budgetDateFrom), globalCounter.key), MonthInfoSubQueryAlias.UNALIASED.month),
        as(addMonths(builder.getBinds().setDate(budgetDateFrom), plusDec(globalCounter.key, "1")), MonthInfoSubQueryAlias.UNALIASED.month1),
        as(datediff(addMonths(dateTruncYear(addMonths(builder.getBinds().setDate(budgetDateFrom), globalCounter.key)), 12L),
            dateTruncYear(addMonths(builder.getBinds().setDate(budgetDateFrom), globalCounter.key))), MonthInfoSubQueryAlias.UNALIASED.yearD))
                .from(globalCounter.TABLE)
                .where(lt(globalCounter.key, "24"));
  }

  /**
   * Same as the accumulated method but with the per-month query, which measures each month from
   * its own start.
   */
  public AbstractTablePageData getNotAccumulatedForecastTableData(NotAccumulatedForecastTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    NotAccumulatedForecastTablePageQuery pageQuery = new NotAccumulatedForecastTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }
}
