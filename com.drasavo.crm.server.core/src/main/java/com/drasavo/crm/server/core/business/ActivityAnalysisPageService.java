/*
 * Builds the SQL for four activity-analysis table pages with the QL query builder. Each public
 * service method creates a shared base query that selects business key, name, manager and status
 * from the business table. It then wraps that query in a page-specific query whose
 * adaptContribution appends columns, left-outer-joined subqueries and filters before execute runs
 * it with the form data and custom columns. Two helper classes produce per-business subqueries:
 * one sums resource durations for the reference month and the two before it, the other sums net
 * invoice amounts converted by an exchange rate. Alias classes keep the column names in those
 * subqueries consistent with the outer query's references to them.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.payment.BsiPayment_aliased;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.business.IActivityAnalysisPageService;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.employee.activity.AbstractActivityAnalysisTablePageData;
import com.drasavo.crm.shared.core.employee.activity.AbstractActivityAnalysisTablePageParam;
import com.drasavo.crm.shared.core.employee.activity.AllActivityAnalysisTablePageData;
import com.drasavo.crm.shared.core.employee.activity.AllActivityAnalysisTablePageParam;
import com.drasavo.crm.shared.core.employee.activity.BillableActivityAnalysisTablePageData;
import com.drasavo.crm.shared.core.employee.activity.BillableActivityAnalysisTablePageParam;
import com.drasavo.crm.shared.core.employee.activity.NotBillableActivityAnalysisTablePageData;
import com.drasavo.crm.shared.core.employee.activity.NotBillableActivityAnalysisTablePageParam;
import com.drasavo.crm.shared.core.employee.activity.NotBillableAggregatedActivityAnalysisTablePageData;
import com.drasavo.crm.shared.core.employee.activity.NotBillableAggregatedActivityAnalysisTablePageParam;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

/**
 * Every public method follows the same steps: build the base query through the overridable
 * factory, hand it to a typed wrapper together with the page param, and return the result of the
 * wrapper's execute.
 */
public class ActivityAnalysisPageService extends AbstractService implements IActivityAnalysisPageService {

  /**
   * Column alias for the activity type. It is shared by the subquery alias class and by the
   * planned-hours subqueries, so the join conditions on "PL.typeUid" and the resource-duration
   * typeUid match.
   */
  protected static final String COL_TYPE_UID = "typeUid";
  /**
   * Alias of the summed planned hours inside the "PL" subqueries; outer selects read it as "PL."
   * plus this constant.
   */
  protected static final String ALIAS_HA = "ha";

  @Override
  public AbstractTablePageData getAllActivityAnalysisTableData(AllActivityAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The base query gets the untyped param through the factory hook, while the wrapper keeps the
    // typed param for its own use.
    AllActivityAnalysisTablePageQuery pageQuery = new AllActivityAnalysisTablePageQuery(param, execCreateActivityAnalysisPageQuery(param));
    // The result rows come from the wrapper; the page-specific columns are added in its
    // adaptContribution override.
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getBillableActivityAnalysisTableData(BillableActivityAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    BillableActivityAnalysisTablePageQuery pageQuery = new BillableActivityAnalysisTablePageQuery(param, execCreateActivityAnalysisPageQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getNotBillableActivityAnalysisTableData(NotBillableActivityAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    NotBillableActivityAnalysisTablePageQuery pageQuery = new NotBillableActivityAnalysisTablePageQuery(param, execCreateActivityAnalysisPageQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getNotBillableAggregatedActivityAnalysisTableData(NotBillableAggregatedActivityAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    NotBillableAggregatedActivityAnalysisTablePageQuery pageQuery = new NotBillableAggregatedActivityAnalysisTablePageQuery(param, execCreateActivityAnalysisPageQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * All four service methods obtain their base query here, so an override in a subclass changes
   * the shared business columns and subquery helpers of every page at once.
   */
  protected ActivityAnalysisTablePageBaseQuery execCreateActivityAnalysisPageQuery(AbstractActivityAnalysisTablePageParam param) {
    return new ActivityAnalysisTablePageBaseQuery(param);
  }

  /**
   * Holds the business root entity and the base select that every page extends. It also creates
   * the subquery helpers that wrappers use, so a subclass can supply different helpers through the
   * factory methods.
   */
  protected static class ActivityAnalysisTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractActivityAnalysisTablePageData> {

    /**
     * Stored but only reachable through getParam; the wrappers read their own typed param instead.
     */
    private final AbstractActivityAnalysisTablePageParam m_param;
    /**
     * Created once in the constructor from this query's builder. getBusiness and getCurrency both
     * go through it, so all wrappers refer to the same business and currency aliases.
     */
    private final BusinessBuilderParts.IBusinessEntityPart m_businessEntity;

    public ActivityAnalysisTablePageBaseQuery(AbstractActivityAnalysisTablePageParam param) {
      m_param = param;
      m_businessEntity = getBuilder().newRootEntityPart(BusinessBuilderParts.IBusinessEntityPart.class);
    }

    public AbstractActivityAnalysisTablePageParam getParam() {
      return m_param;
    }

    @Override
    public BusinessBuilderParts.IBusinessEntityPart getRootEntityPart() {
      return m_businessEntity;
    }

    /**
     * Business alias of the outer query; wrappers join every subquery on its key and order by its
     * displayName.
     */
    public BsiBusiness_aliased getBusiness() {
      return getRootEntityPart().getBusiness();
    }

    /**
     * Currency alias of the root entity; the billable page divides netPrice by its exchangeRate.
     */
    public BsiUcCurrency_aliased getCurrency() {
      return getRootEntityPart().getCurrency();
    }

    @Override
    public IContribution createQueryContribution() {
      // The four column aliases form the leading part of every result row. The UNION ALL branch of
      // the aggregated page repeats them in the same order, so renaming or reordering one here
      // requires the same change there.
      return QL.select(
        QL.col(getBusiness().key, "businessKey"),
        QL.col(getBusiness().displayName, "name"),
        QL.col(getBusiness().businessManagerUserKey, "projectManager"),
        QL.col(getBusiness().statusUid, "status"))
          .from(getBusiness().TABLE).toContribution();
    }

    /**
     * Delegates unchanged to the superclass. Wrappers call it with false for each table alias used
     * inside their inlined subqueries, and leave the outer business alias untouched.
     */
    @Override
    public void enableRowLevelConstraintForTableAlias(String tableAlias, boolean b) {
      super.enableRowLevelConstraintForTableAlias(tableAlias, b);
    }

    /**
     * Each call creates a helper with new resource and activity aliases from the given builder. A
     * page that needs two separate duration subqueries therefore calls this twice.
     */
    public ResourceDurationByBusinessSubqueryHelper execCreateResourceDurationByBusinessSubqueryHelper(IQueryBuilder parentBuilder) {
      return new ResourceDurationByBusinessSubqueryHelper(parentBuilder);
    }

    /**
     * Each call allocates new currency, payment and business aliases from the given builder
     * through newAlias.
     */
    public PaymentByBusinessSubqueryHelper execCreatePaymentByBusinessSubqueryHelper(IQueryBuilder parentBuilder) {
      return new PaymentByBusinessSubqueryHelper(parentBuilder);
    }

  }

  /**
   * Page listing every business that had resource hours or payment turnover in the reference month
   * or in one of the two preceding months.
   */
  protected static class AllActivityAnalysisTablePageQuery extends AbstractTablePageQueryWrapper<AllActivityAnalysisTablePageData, ActivityAnalysisTablePageBaseQuery> {

    /**
     * Supplies getCurrentDate, which serves as the reference month for both subqueries.
     */
    private final AllActivityAnalysisTablePageParam m_param;

    public AllActivityAnalysisTablePageQuery(AllActivityAnalysisTablePageParam param, ActivityAnalysisTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllActivityAnalysisTablePageParam getParam() {
      return m_param;
    }

    /**
     * Builds two grouped subqueries and inlines each one as text in parentheses under its alias.
     * It then adds six month columns: hours and turnover2 hold the reference month, hours2 and
     * turnover3 the month before, hours3 and turnover4 two months back. A business without a
     * matching subquery row gets NULLs from the left outer join; coalesce turns these into 0 for
     * display. The where clause keeps only rows where at least one value is above 0, because
     * comparisons with NULL never pass.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // PAYMENT
      PaymentByBusinessSubQueryAlias innerPayment = new PaymentByBusinessSubQueryAlias(getBuilder().newAlias("y"));
      // The helper is created from this wrapper's builder so its aliases and binds belong to the
      // same statement.
      PaymentByBusinessSubqueryHelper paymentQueryHelper = getTablePageBaseQuery().execCreatePaymentByBusinessSubqueryHelper(getBuilder());
      // Gives one row per business key with the three monthly net turnover sums.
      IContribution fromY = paymentQueryHelper.createBaseContribution(getParam().getCurrentDate());
      // Binds the reference date once more to get a bind name for the date window below; the
      // resource-duration filter reuses the same name.
      String currentDateBind = paymentQueryHelper.getBinds().setDate(getParam().getCurrentDate());
      // Limits payments to invoice dates from the first day of month M-2 (inclusive) to the first
      // day of month M+1 (exclusive), where M is the reference month. This is exactly the three
      // months the sums cover, so out-of-window rows are dropped before grouping. For example,
      // with M as month 5, months 3, 4 and 5 are kept.
      fromY.where(QL.and(
        QL.ge(
            paymentQueryHelper.getPayment().evtInvoice,
            QL.dateTruncMonth(QL.addMonths(currentDateBind, "-2"))),
        QL.lt(
            paymentQueryHelper.getPayment().evtInvoice,
            QL.dateTruncMonth(QL.addMonths(currentDateBind, "1")))));

      // RESOURCE DURATION
      ResourceDurationByBusinessSubQueryAlias innerResourceDuration = new ResourceDurationByBusinessSubQueryAlias(getBuilder().newAlias("w"));
      // Second helper with its own aliases for the hours subquery joined as "w".
      ResourceDurationByBusinessSubqueryHelper resourceQueryHelper = getTablePageBaseQuery().execCreateResourceDurationByBusinessSubqueryHelper(getBuilder());
      IContribution fromW = resourceQueryHelper.createBaseContribution(getParam().getCurrentDate());
      // Same window as the payment filter, applied to the work date, so hoursTotal here also
      // counts only those three months.
      fromW.where(QL.and(
        QL.ge(
            resourceQueryHelper.getResource().evtWork,
            QL.dateTruncMonth(QL.addMonths(currentDateBind, "-2"))),
        QL.lt(
            resourceQueryHelper.getResource().evtWork,
            QL.dateTruncMonth(QL.addMonths(currentDateBind, "1")))));

      // RESULT QUERY
      // columns
      contrib.select(QL.col(QL.coalesce(
          innerResourceDuration.hoursMonth1,
          QL.castBigDecimal("0")),
          "hours"))
          .select(QL.col(QL.coalesce(
              innerPayment.turnoverMonth1,
              QL.castBigDecimal("0")),
              "turnover2"))
          .select(QL.col(QL.coalesce(
              innerResourceDuration.hoursMonth2,
              QL.castBigDecimal("0")),
              "hours2"))
          .select(QL.col(QL.coalesce(
              innerPayment.turnoverMonth2,
              QL.castBigDecimal("0")),
              "turnover3"))
          .select(QL.col(QL.coalesce(
              innerResourceDuration.hoursMonth3,
              QL.castBigDecimal("0")),
              "hours3"))
          .select(QL.col(QL.coalesce(
              innerPayment.turnoverMonth3,
              QL.castBigDecimal("0")),
              "turnover4"))
          // subqueries -> joins
          .leftOuterJoin(QL.as(new StringBuilder("(").append(fromY).append(")").toString(), innerPayment.ALIAS), QL.eq(getTablePageBaseQuery().getBusiness().key, innerPayment.key))
          .leftOuterJoin(QL.as(new StringBuilder("(").append(fromW).append(")").toString(), innerResourceDuration.ALIAS), QL.eq(getTablePageBaseQuery().getBusiness().key, innerResourceDuration.key))
          // where
          .where(QL.or(
              QL.gt(innerResourceDuration.hoursMonth1, QL.castBigDecimal("0")),
              QL.gt(innerResourceDuration.hoursMonth2, QL.castBigDecimal("0")),
              QL.gt(innerResourceDuration.hoursMonth3, QL.castBigDecimal("0")),
              QL.gt(innerPayment.turnoverMonth1, QL.castBigDecimal("0")),
              QL.gt(innerPayment.turnoverMonth2, QL.castBigDecimal("0")),
              QL.gt(innerPayment.turnoverMonth3, QL.castBigDecimal("0"))

             )).orderBy(getTablePageBaseQuery().getBusiness().displayName);

      // Switches off row-level constraints for every alias used inside the two inlined subqueries:
      // business, payment and currency of the payment helper, and activity and resource of the
      // duration helper. The outer business alias from the base query keeps its setting.
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(paymentQueryHelper.getBusiness().ALIAS, false);
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(paymentQueryHelper.getPayment().ALIAS, false);
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(paymentQueryHelper.getCurrency().ALIAS, false);
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(resourceQueryHelper.getProjectActivity().ALIAS, false);
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(resourceQueryHelper.getResource().ALIAS, false);

    }

  }

  /**
   * Page for billable work: per business it shows turnover, planned, initial and predicted hours,
   * and hourly rates, for businesses with activity in the last three months.
   */
  protected static class BillableActivityAnalysisTablePageQuery extends AbstractTablePageQueryWrapper<BillableActivityAnalysisTablePageData, ActivityAnalysisTablePageBaseQuery> {

    private final BillableActivityAnalysisTablePageParam m_param;

    public BillableActivityAnalysisTablePageQuery(BillableActivityAnalysisTablePageParam param, ActivityAnalysisTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public BillableActivityAnalysisTablePageParam getParam() {
      return m_param;
    }

    /**
     * Adds type, netPrice divided by exchangeRate, total turnover and three rates.
     * hourlyRateBillable is turnoverTotal divided by hoursTotal, or "-1" when the hours are NULL
     * or 0. For example, 12000 turnover over 96 hours gives 125. hourlyRatePlanned and
     * hourlyRatePredicted divide the converted netPrice by the summed initial or predicted hours,
     * and give NULL when that sum is 0. The month columns match the all-activities page. endDate
     * falls back to evtStart when evtEnd is NULL.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // PAYMENT
      PaymentByBusinessSubQueryAlias innerPayment = new PaymentByBusinessSubQueryAlias(getBuilder().newAlias("y"));
      PaymentByBusinessSubqueryHelper paymentQueryHelper = getTablePageBaseQuery().execCreatePaymentByBusinessSubqueryHelper(getBuilder());
      IContribution fromY = paymentQueryHelper.createBaseContribution(getParam().getCurrentDate());
      // Adds a total over all payment rows of the business that pass the helper's payment-type
      // filter, with no date window. Each row's net amount is invoiceAmount / (1 + tax) /
      // exchangeRate. For example, 1190 with tax 0.19 and rate 1 gives 1000.
      fromY.select(
          QL.col(
              QL.sum(QL.divideDec(
                  QL.divideDec(
                      paymentQueryHelper.getPayment().invoiceAmount,
                      QL.plusDec(
                        "1",
                        paymentQueryHelper.getPayment().tax)),
                  paymentQueryHelper.getCurrency().exchangeRate)),
              PaymentByBusinessSubQueryAlias.UNALIASED.turnoverTotal,
              AggregationType.AGGREGATED));

      // RESOURCE DURATION
      ResourceDurationByBusinessSubQueryAlias innerResourceDuration = new ResourceDurationByBusinessSubQueryAlias(getBuilder().newAlias("w"));
      ResourceDurationByBusinessSubqueryHelper resourceQueryHelper = getTablePageBaseQuery().execCreateResourceDurationByBusinessSubqueryHelper(getBuilder());
      IContribution fromW = resourceQueryHelper.createBaseContribution(getParam().getCurrentDate());
      // Only billable resource entries count, so both the monthly hours and hoursTotal (the
      // divisor of hourlyRateBillable) exclude unbilled time.
      fromW.where(QL.eq(resourceQueryHelper.getResource().billable, 1L));

      // Alias for the "A" subquery. The inner select gives one row per billable activity with its
      // business key, plaHoursInitial, plaHours and workedHours. workedHours sums billable
      // resource durations of the same fixed type uid used by the duration helper, or 0 when there
      // are none. isFinished is 1 only when evtEnd is set and not after the reference date: a NULL
      // evtEnd is replaced by the reference date in the least() call, and the comparison with NULL
      // fails, which gives 0.
      BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("pAcx"));
      // Resource alias for the workedHours scalar subquery. The outer part of "A" groups by
      // business. predictedHours sums worked hours for finished activities and the greater of
      // planned and worked for the others. For example, a finished activity (40 worked, 50
      // planned) plus an open one (30 worked, 50 planned) gives 40 + 50 = 90.
      BsiResource_aliased resource = new BsiResource_aliased(getBuilder().newAlias("rx"));

      // RESULT QUERY
      contrib
          .select(QL.col(getTablePageBaseQuery().getBusiness().typeUid, "type"))
          .select(QL.col(QL.divideDec(getTablePageBaseQuery().getBusiness().netPrice, getTablePageBaseQuery().getCurrency().exchangeRate), "netPrice"))
          .select(QL.col(innerPayment.turnoverTotal, "turnover"))
          .select(QL.col(
              QL.caseWhen()
                  .when(QL.isNull(innerResourceDuration.hoursTotal), "-1")
                  .when(QL.eq(innerResourceDuration.hoursTotal, QL.castBigDecimal("0")), "-1")
                  .otherwise(
                      QL.coalesce(
                          QL.divideDec(
                              innerPayment.turnoverTotal,
                              innerResourceDuration.hoursTotal),
                          QL.castBigDecimal("0"))),
              "hourlyRateBillable"))
          .select(QL.col(
              QL.caseWhen("A.plaHoursInitial")
                  .when(QL.castBigDecimal("0"), QL.NULL_DOUBLE)
                  .otherwise(QL.divideDec(
                      QL.divideDec(
                          getTablePageBaseQuery().getBusiness().netPrice,
                          getTablePageBaseQuery().getCurrency().exchangeRate),
                      "A.plaHoursInitial")),
              "hourlyRatePlanned"))
          .select(QL.col(
              QL.caseWhen("A.predictedHours")
                  .when(QL.castBigDecimal("0"), QL.NULL_DOUBLE)
                  .otherwise(QL.divideDec(
                      QL.divideDec(
                          getTablePageBaseQuery().getBusiness().netPrice,
                          getTablePageBaseQuery().getCurrency().exchangeRate),
                      "A.predictedHours")),
              "hourlyRatePredicted"))
          .select(QL.col(QL.coalesce(
              innerResourceDuration.hoursMonth1,
              QL.castBigDecimal("0")),
              "hours"))
          .select(QL.col(QL.coalesce(
              innerPayment.turnoverMonth1,
              QL.castBigDecimal("0")),
              "turnover2"))
          .select(QL.col(QL.coalesce(
              innerResourceDuration.hoursMonth2,
              QL.castBigDecimal("0")),
              "hours2"))
          .select(QL.col(QL.coalesce(
              innerPayment.turnoverMonth2,
              QL.castBigDecimal("0")),
              "turnover3"))
          .select(QL.col(QL.coalesce(
              innerResourceDuration.hoursMonth3,
              QL.castBigDecimal("0")),
              "hours3"))
          .select(QL.col(QL.coalesce(
              innerPayment.turnoverMonth3,
              QL.castBigDecimal("0")),
              "turnover4"))
          .select(QL.col(QL.coalesce(
              getTablePageBaseQuery().getBusiness().evtEnd,
              getTablePageBaseQuery().getBusiness().evtStart),
              "endDate"))
          .select(QL.col("A.plaHoursInitial", "hoursInitial"))
          .select(QL.col("A.plaHours", "hoursPlanned"))
          .select(QL.col("A.predictedHours", "hoursPredicted"))
          .leftOuterJoin(
              QL.as(
                  QL.select(
                      QL.as("A.key", "key"),
                      QL.as(QL.sum("A.plaHoursInitial"), "plaHoursInitial"),
                      QL.as(QL.sum("A.plaHours"), "plaHours"),
                      QL.as(QL.sum(
                          QL.caseWhen("A.isFinished")
                              .when("1", "A.workedHours")
                              .otherwise(QL.numberGreatest("A.plaHours", "A.workedHours"))),
                          "predictedHours"))
                  .from(QL.as(
                      QL.select(
                          QL.as(projectActivity.businessKey, "key"),
                          QL.as(QL.caseWhen(
                              QL.dateLeast(QL.coalesce(
                                  projectActivity.evtEnd,
                                  getBuilder().getBinds().setDate(getParam().getCurrentDate())),
                                  getBuilder().getBinds().setDate(getParam().getCurrentDate())))
                              .when(projectActivity.evtEnd, "1")
                              .otherwise("0"), "isFinished"),
                          QL.as(projectActivity.plaHoursInitial, "plaHoursInitial"),
                          QL.as(projectActivity.plaHours, "plaHours"),
                          QL.as(QL.coalesce(
                              QL.select(QL.sum(resource.duration))
                                  .from(resource.TABLE)
                                  .where(
                                      QL.eq(resource.activityKey, projectActivity.key),
                                      QL.eq(resource.billable, "1"),
                                      QL.eq(resource.typeUid, 24172L)
                                  ),
                              QL.castBigDecimal("0")),
                          "workedHours")
                  ).from(projectActivity.TABLE)
                  .where(QL.eq(projectActivity.billable, 1L))
                  , "A")
                  )
              .groupBy("A.key")
              , "A")
          , QL.eq("A.key", getTablePageBaseQuery().getBusiness().key)
      )
          // subqueries -> joins
          .leftOuterJoin(
              QL.as(new StringBuilder("(").append(fromY).append(")").toString(), innerPayment.ALIAS),
              QL.eq(innerPayment.key, getTablePageBaseQuery().getBusiness().key))
          .leftOuterJoin(
              QL.as(new StringBuilder("(").append(fromW).append(")").toString(), innerResourceDuration.ALIAS),
              QL.eq(innerResourceDuration.key, getTablePageBaseQuery().getBusiness().key))
          // where
          .where(QL.or(
              QL.gt(innerResourceDuration.hoursMonth1, QL.castBigDecimal("0")),
              QL.gt(innerResourceDuration.hoursMonth2, QL.castBigDecimal("0")),
              QL.gt(innerResourceDuration.hoursMonth3, QL.castBigDecimal("0")),
              QL.gt(innerPayment.turnoverMonth1, QL.castBigDecimal("0")),
              QL.gt(innerPayment.turnoverMonth2, QL.castBigDecimal("0")),
              QL.gt(innerPayment.turnoverMonth3, QL.castBigDecimal("0"))
             ))
          .orderBy(getTablePageBaseQuery().getBusiness().displayName);

      // Row-level constraints are switched off for the "A" subquery aliases and for every alias of
      // both helpers, matching the other pages.
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(projectActivity.ALIAS, false);
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(resource.ALIAS, false);
      // payment
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(paymentQueryHelper.getBusiness().ALIAS, false);
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(paymentQueryHelper.getCurrency().ALIAS, false);
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(paymentQueryHelper.getPayment().ALIAS, false);
      // resource duration
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(resourceQueryHelper.getProjectActivity().ALIAS, false);
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(resourceQueryHelper.getResource().ALIAS, false);
    }

    /**
     * Matches the literal alias of the same name written in the "A" subquery.
     */
    protected static final String COL_IS_FINISHED = "isFinished";

    /**
     * Matches the literal alias of the same name written in the "A" subquery.
     */
    protected static final String COL_PLA_HOURS_INITIAL = "plaHoursInitial";

    /**
     * Matches the literal alias of the same name written in the "A" subquery.
     */
    protected static final String COL_PLA_HOURS = "plaHours";

    /**
     * Matches the literal alias of the same name written in the "A" subquery.
     */
    protected static final String COL_PREDICTED_HOURS = "predictedHours";

    /**
     * Matches the literal alias of the same name written in the "A" subquery.
     */
    protected static final String COL_WORKED_HOURS = "workedHours";

  }

  /**
   * Page for non-billable work split by activity type; a business appears once for each type that
   * has hours in the three-month window.
   */
  protected static class NotBillableActivityAnalysisTablePageQuery extends AbstractTablePageQueryWrapper<NotBillableActivityAnalysisTablePageData, ActivityAnalysisTablePageBaseQuery> {

    private final NotBillableActivityAnalysisTablePageParam m_param;

    public NotBillableActivityAnalysisTablePageQuery(NotBillableActivityAnalysisTablePageParam param, ActivityAnalysisTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public NotBillableActivityAnalysisTablePageParam getParam() {
      return m_param;
    }

    /**
     * The outer query joins the duration subquery per business and type, then a "PL" subquery with
     * planned hours per business and type. plannedHours and the hour columns fall back to 0 when a
     * join finds nothing. The where clause keeps rows that have hours in at least one of the three
     * months.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // RESOURCE DURATION
      ResourceDurationByBusinessSubQueryAlias innerResourceDuration = new ResourceDurationByBusinessSubQueryAlias(getBuilder().newAlias("w"));
      ResourceDurationByBusinessSubqueryHelper resourceQueryHelper = getTablePageBaseQuery().execCreateResourceDurationByBusinessSubqueryHelper(getBuilder());
      IContribution fromW = resourceQueryHelper.createBaseContribution(getParam().getCurrentDate());
      // Adding typeUid to both the select and the group-by turns the subquery from one row per
      // business into one row per business and activity type.
      fromW.select(QL.col(resourceQueryHelper.getProjectActivity().typeUid, ResourceDurationByBusinessSubQueryAlias.UNALIASED.typeUid));
      // Only non-billable resource entries count toward these hours.
      fromW.where(QL.eq(resourceQueryHelper.getResource().billable, 0L));
      fromW.groupBy(resourceQueryHelper.getProjectActivity().typeUid);

      // Alias for "PL", which sums plaHours (NULL counted as 0) of non-billable activities per
      // business and type. It is joined on both key and type so each row gets the planned hours of
      // its own type.
      BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("pAcx"));

      // RESULT QUERY
      contrib
          .select(QL.col(innerResourceDuration.typeUid, "type"))
          .select(QL.col(
              QL.coalesce("PL." + ALIAS_HA,
                  QL.castBigDecimal("0")),
              "plannedHours"))
          .select(QL.col(QL.coalesce(
              innerResourceDuration.hoursTotal,
              QL.castBigDecimal("0")),
              "totalHours"))
          .select(QL.col(QL.coalesce(
              innerResourceDuration.hoursMonth1,
              QL.castBigDecimal("0")),
              "hours"))
          .select(QL.col(QL.coalesce(
              innerResourceDuration.hoursMonth2,
              QL.castBigDecimal("0")),
              "hours2"))
          .select(QL.col(QL.coalesce(
              innerResourceDuration.hoursMonth3,
              QL.castBigDecimal("0")),
              "hours3"))
          .leftOuterJoin(QL.as(new StringBuilder("(").append(fromW).append(")").toString(), innerResourceDuration.ALIAS), QL.eq(
              innerResourceDuration.key,
              getTablePageBaseQuery().getBusiness().key))
          .leftOuterJoin(
              QL.as(QL.select(
                  QL.as(projectActivity.businessKey, "key"),
                  QL.as(projectActivity.typeUid, COL_TYPE_UID),
                  QL.as(
                      QL.sum(QL.coalesce(
                          projectActivity.plaHours,
                          QL.castBigDecimal("0"))),
                      ALIAS_HA))
                  .from(projectActivity.TABLE)
                  .where(QL.eq(projectActivity.billable, "0"))
                  .groupBy(projectActivity.businessKey, projectActivity.typeUid)
                  , "PL")
              , QL.and(
                  QL.eq("PL.key", innerResourceDuration.key),
                  QL.eq("PL." + COL_TYPE_UID, innerResourceDuration.typeUid)))
          // where
          .where(QL.or(
              QL.gt(innerResourceDuration.hoursMonth1, QL.castBigDecimal("0")),
              QL.gt(innerResourceDuration.hoursMonth2, QL.castBigDecimal("0")),
              QL.gt(innerResourceDuration.hoursMonth3, QL.castBigDecimal("0"))))
          .orderBy(getTablePageBaseQuery().getBusiness().displayName);

      // Disables row-level constraints for the "PL" alias and for the duration helper's activity
      // and resource aliases.
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(projectActivity.ALIAS, false);
      // resource duration
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(resourceQueryHelper.getProjectActivity().ALIAS, false);
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(resourceQueryHelper.getResource().ALIAS, false);
    }

  }

  /**
   * Page that combines two row kinds with UNION ALL: one row per business for non-billable type-0
   * work (grouping "1"), followed by one row per other activity type summed across all businesses
   * (grouping "0").
   */
  protected static class NotBillableAggregatedActivityAnalysisTablePageQuery extends AbstractTablePageQueryWrapper<NotBillableAggregatedActivityAnalysisTablePageData, ActivityAnalysisTablePageBaseQuery> {

    private final NotBillableAggregatedActivityAnalysisTablePageParam m_param;

    public NotBillableAggregatedActivityAnalysisTablePageQuery(NotBillableAggregatedActivityAnalysisTablePageParam param, ActivityAnalysisTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public NotBillableAggregatedActivityAnalysisTablePageParam getParam() {
      return m_param;
    }

    /**
     * First part: per business, the hours of non-billable activities whose type uid is 0, with
     * planned hours from a "PL" subquery limited to the same type and grouped by business only.
     * Unlike the other pages, it has no order-by.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // RESOURCE DURATION WORK
      ResourceDurationByBusinessSubQueryAlias innerResourceDuration = new ResourceDurationByBusinessSubQueryAlias(getBuilder().newAlias("w"));
      ResourceDurationByBusinessSubqueryHelper workQueryHelper = getTablePageBaseQuery().execCreateResourceDurationByBusinessSubqueryHelper(getBuilder());
      IContribution workBusiness = workQueryHelper.createBaseContribution(getParam().getCurrentDate());
      // Both conditions are needed; the second part uses the opposite type condition, so no type-0
      // hours appear in both parts.
      workBusiness.where(QL.and(
        QL.eq(workQueryHelper.getResource().billable, 0L),
        QL.eq(workQueryHelper.getProjectActivity().typeUid, 0L)));

      // Alias for the first part's "PL" subquery, which sums planned hours of non-billable type-0
      // activities per business.
      BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("pAcx"));

      // RESULT QUERY
      contrib
          .select(QL.col("1", "grouping"))
          .select(QL.col(
              QL.coalesce("PL." + ALIAS_HA,
                  QL.castBigDecimal("0")),
              "plannedHours"))
          .select(QL.col(QL.coalesce(
              innerResourceDuration.hoursTotal,
              QL.castBigDecimal("0")),
              "totalHours"))
          .select(QL.col(QL.coalesce(
              innerResourceDuration.hoursMonth1,
              QL.castBigDecimal("0")),
              "hours"))
          .select(QL.col(QL.coalesce(
              innerResourceDuration.hoursMonth2,
              QL.castBigDecimal("0")),
              "hours2"))
          .select(QL.col(QL.coalesce(
              innerResourceDuration.hoursMonth3,
              QL.castBigDecimal("0")),
              "hours3"))
          .leftOuterJoin(QL.as(new StringBuilder("(").append(workBusiness).append(")").toString(), innerResourceDuration.ALIAS), QL.eq(
              innerResourceDuration.key,
              getTablePageBaseQuery().getBusiness().key))
          .leftOuterJoin(
              QL.as(QL.select(
                  QL.as(projectActivity.businessKey, "key"),
                  QL.as(
                      QL.sum(QL.coalesce(
                          projectActivity.plaHours,
                          QL.castBigDecimal("0"))),
                      ALIAS_HA))
                  .from(projectActivity.TABLE)
                  .where(
                      QL.eq(projectActivity.billable, 0L),
                      QL.eq(projectActivity.typeUid, 0L))
                  .groupBy(projectActivity.businessKey)
                  , "PL")
              , QL.eq("PL.key", innerResourceDuration.key)
          )
          .where(
              QL.or(
                  QL.gt(innerResourceDuration.hoursMonth1, QL.castBigDecimal("0")),
                  QL.gt(innerResourceDuration.hoursMonth2, QL.castBigDecimal("0")),
                  QL.gt(innerResourceDuration.hoursMonth3, QL.castBigDecimal("0"))));

      // Disables row-level constraints for the first part's aliases before the second part creates
      // new ones.
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(projectActivity.ALIAS, false);
      // resource duration
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(workQueryHelper.getProjectActivity().ALIAS, false);
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(workQueryHelper.getResource().ALIAS, false);

      // --------------------------------------------------------------------------------
      // RESOURCE DURATION OTHER
      ResourceDurationByBusinessSubqueryHelper resourceDurationQueryHelper = getTablePageBaseQuery().execCreateResourceDurationByBusinessSubqueryHelper(getBuilder());
      IContribution workBusinessType = resourceDurationQueryHelper.createBaseContribution(getParam().getCurrentDate());
      // Grouping by business and type gives one row per pair. The union branch then groups those
      // rows by type and sums them across businesses. For example, 5 and 3 hours of one type in
      // two businesses for the reference month give a single row with hours 8.
      workBusinessType.select(QL.col(resourceDurationQueryHelper.getProjectActivity().typeUid, ResourceDurationByBusinessSubQueryAlias.UNALIASED.typeUid));
      workBusinessType.where(QL.and(
        QL.eq(resourceDurationQueryHelper.getResource().billable, 0L),
        QL.ne(resourceDurationQueryHelper.getProjectActivity().typeUid, 0L)));
      workBusinessType.groupBy(resourceDurationQueryHelper.getProjectActivity().typeUid);

      // Alias for the union branch's "PL" subquery, which sums non-billable planned hours per
      // business and type, excluding type 0.
      BsiProjectActivity_aliased activityBusiness = new BsiProjectActivity_aliased(getBuilder().newAlias("pAcx"));

      // The union branch must list its columns in the same order as the first part: businessKey,
      // name, projectManager, status from the base select, then grouping, plannedHours,
      // totalHours, hours, hours2, hours3. Key, manager and status are NULL here. The name is the
      // type's text in the session language, and every value is a sum over the type group.
      contrib.unionAll()
          .add(QL.select(new CharSequence[]{
            QL.col(QL.NULL_KEY, "businessKey", AggregationType.AGGREGATED),
            QL.col(
                bsiutl_.ucText(
                    innerResourceDuration.typeUid,
                    getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
                "name", AggregationType.AGGREGATED),
            QL.col(QL.NULL_KEY, "projectManager", AggregationType.AGGREGATED),
            QL.col(QL.NULL_KEY, "status", AggregationType.AGGREGATED),
            QL.col("0", "grouping", AggregationType.AGGREGATED),
            QL.col(
                QL.sum(QL.coalesce(
                    "PL." + ALIAS_HA,
                    QL.castBigDecimal("0"))),
                "plannedHours", AggregationType.AGGREGATED),
            QL.col(
                QL.sum(QL.coalesce(
                    innerResourceDuration.hoursTotal,
                    QL.castBigDecimal("0"))),
                "totalHours", AggregationType.AGGREGATED),
            QL.col(
                QL.sum(QL.coalesce(
                    innerResourceDuration.hoursMonth1,
                    QL.castBigDecimal("0"))),
                "hours", AggregationType.AGGREGATED),
            QL.col(
                QL.sum(QL.coalesce(
                    innerResourceDuration.hoursMonth2,
                    QL.castBigDecimal("0"))),
                "hours2", AggregationType.AGGREGATED),
            QL.col(
                QL.sum(QL.coalesce(
                    innerResourceDuration.hoursMonth3,
                    QL.castBigDecimal("0"))),
                "hours3", AggregationType.AGGREGATED)
          })
          .from(getTablePageBaseQuery().getBusiness().TABLE)
          .leftOuterJoin(
              QL.as(new StringBuilder("(").append(workBusinessType).append(")").toString(), innerResourceDuration.ALIAS),
              QL.eq(innerResourceDuration.key, getTablePageBaseQuery().getBusiness().key))
          .leftOuterJoin(
              QL.as(QL.select(
                  QL.as(activityBusiness.businessKey, "key"),
                  QL.as(activityBusiness.typeUid, COL_TYPE_UID),
                  QL.as(
                      QL.sum(QL.coalesce(
                          activityBusiness.plaHours,
                          QL.castBigDecimal("0"))),
                      ALIAS_HA))
                  .from(activityBusiness.TABLE)
                  .where(
                      QL.eq(activityBusiness.billable, 0L),
                      QL.ne(activityBusiness.typeUid, 0L))
                  .groupBy(activityBusiness.businessKey, activityBusiness.typeUid)
                  , "PL")
              , QL.eq("PL.key", innerResourceDuration.key),
              QL.eq("PL." + COL_TYPE_UID, innerResourceDuration.typeUid))
          .where(new QL.ICondition[]{QL.or(
              QL.gt(innerResourceDuration.hoursMonth1, QL.castBigDecimal("0")),
              QL.gt(innerResourceDuration.hoursMonth2, QL.castBigDecimal("0")),
              QL.gt(innerResourceDuration.hoursMonth3, QL.castBigDecimal("0")))})
          .groupBy(innerResourceDuration.typeUid)
          .toContribution());

      // Disables row-level constraints for the union branch's "PL" alias and for the second
      // helper's aliases.
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(activityBusiness.ALIAS, false);
      // resource duration
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(resourceDurationQueryHelper.getProjectActivity().ALIAS, false);
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(resourceDurationQueryHelper.getResource().ALIAS, false);
    }

  }

  /**
   * Builds a per-business subquery of resource durations that callers can extend with extra where,
   * select or group-by parts before they inline it.
   */
  protected static class ResourceDurationByBusinessSubqueryHelper {

    private final IQueryBuilder m_parentBuilder;
    private final BsiResource_aliased m_resource;
    private final BsiProjectActivity_aliased m_projectActivity;

    public ResourceDurationByBusinessSubqueryHelper(IQueryBuilder parentBuilder) {
      m_parentBuilder = parentBuilder;
      // Resource and activity aliases come from the parent builder, so they are unique within the
      // whole statement that embeds this subquery.
      m_resource = new BsiResource_aliased(m_parentBuilder.newAlias("rx"));
      m_projectActivity = new BsiProjectActivity_aliased(m_parentBuilder.newAlias("pAcx"));
    }

    public IQueryBuilder getBuilder() {
      return m_parentBuilder;
    }

    public CoreBinds getBinds() {
      return m_parentBuilder.getBinds();
    }

    public BsiResource_aliased getResource() {
      return m_resource;
    }

    public BsiProjectActivity_aliased getProjectActivity() {
      return m_projectActivity;
    }

    public IQueryBuilder getParentBuilder() {
      return m_parentBuilder;
    }

    /**
     * Joins resource rows to their activity, keeps one fixed resource type uid and groups by the
     * activity's business key. Each month column adds duration only when the work date's month
     * equals the reference month, the month before, or two months before. hoursTotal adds every
     * duration. For example, 4h in month M, 2h in M-1 and 6h in M-3 give hoursMonth1 4,
     * hoursMonth2 2, hoursMonth3 0 and hoursTotal 12.
     */
    public IContribution createBaseContribution(Date referenceDate) {
      // Each call adds a new date bind to the shared binds, so the subquery text refers to its own
      // bind name.
      String referenceDateBind = getBuilder().getBinds().setDate(referenceDate);
      return QL.select(
        QL.as(getProjectActivity().businessKey, ResourceDurationByBusinessSubQueryAlias.UNALIASED.key),
        QL.as(
            QL.sum(QL.caseWhen(QL.dateTruncMonth(getResource().evtWork))
                .when(QL.dateTruncMonth(referenceDateBind), getResource().duration)
                .otherwise(QL.castBigDecimal("0"))),
            ResourceDurationByBusinessSubQueryAlias.UNALIASED.hoursMonth1),
        QL.as(
            QL.sum(QL.caseWhen(QL.dateTruncMonth(getResource().evtWork))
                .when(QL.dateTruncMonth(QL.addMonths(referenceDateBind, "-1")), getResource().duration)
                .otherwise(QL.castBigDecimal("0"))),
            ResourceDurationByBusinessSubQueryAlias.UNALIASED.hoursMonth2),
        QL.as(
            QL.sum(QL.caseWhen(QL.dateTruncMonth(getResource().evtWork))
                .when(QL.dateTruncMonth(QL.addMonths(referenceDateBind, "-2")), getResource().duration)
                .otherwise(QL.castBigDecimal("0"))),
            ResourceDurationByBusinessSubQueryAlias.UNALIASED.hoursMonth3),
        QL.as(
            QL.sum(getResource().duration),
            ResourceDurationByBusinessSubQueryAlias.UNALIASED.hoursTotal))
          .from(getResource().TABLE)
          .joinImplicit(getResource().joinActivity, getProjectActivity().ALIAS)
          .where(QL.eq(getResource().typeUid, 24172L))
          .groupBy(getProjectActivity().businessKey)
          .toContribution();

    }

  }

  /**
   * Supplies the column names of the duration subquery in two forms: bare names for the AS clauses
   * inside it, and qualified names for references from the outer query.
   */
  public static class ResourceDurationByBusinessSubQueryAlias {

    public final String ALIAS;
    /**
     * A null alias gives an empty prefix, so UNALIASED yields bare names such as "hoursMonth1" for
     * the subquery's own AS clauses.
     */
    public final static ResourceDurationByBusinessSubQueryAlias UNALIASED = new ResourceDurationByBusinessSubQueryAlias(null);

    public final String key;
    public final String hoursTotal;
    public final String hoursMonth1;
    public final String hoursMonth2;
    public final String hoursMonth3;
    public final String typeUid;

    public ResourceDurationByBusinessSubQueryAlias(String alias) {
      // A non-null alias adds "alias." to each name, so an alias "w" gives "w.key" and
      // "w.hoursMonth1" for the outer query.
      String attributePrefix = (alias != null) ? new StringBuilder(alias).append(".").toString() : "";
      ALIAS = alias;
      key = new StringBuilder(attributePrefix).append("key").toString();
      hoursTotal = new StringBuilder(attributePrefix).append("hoursTotal").toString();
      hoursMonth1 = new StringBuilder(attributePrefix).append("hoursMonth1").toString();
      hoursMonth2 = new StringBuilder(attributePrefix).append("hoursMonth2").toString();
      hoursMonth3 = new StringBuilder(attributePrefix).append("hoursMonth3").toString();
      // Uses the shared COL_TYPE_UID so the name matches the typeUid column in the "PL"
      // subqueries.
      typeUid = new StringBuilder(attributePrefix).append(COL_TYPE_UID).toString();
    }
  }

  /**
   * Builds a per-business subquery of monthly net turnover from invoice payments, converted with
   * the session currency's exchange rate.
   */
  protected static class PaymentByBusinessSubqueryHelper {

    private final IQueryBuilder m_parentBuilder;
    private final BsiUcCurrency_aliased m_currency;
    private final BsiPayment_aliased m_payment;
    private final BsiBusiness_aliased m_business;

    public PaymentByBusinessSubqueryHelper(IQueryBuilder parentBuilder) {
      m_parentBuilder = parentBuilder;
      // All three aliases come from the parent builder; wrappers later disable row-level
      // constraints for each of them by their ALIAS.
      m_currency = new BsiUcCurrency_aliased(parentBuilder.newAlias("bcx"));
      m_payment = new BsiPayment_aliased(parentBuilder.newAlias("px"));
      m_business = new BsiBusiness_aliased(parentBuilder.newAlias("b"));
    }

    public IQueryBuilder getBuilder() {
      return m_parentBuilder;
    }

    public CoreBinds getBinds() {
      return m_parentBuilder.getBinds();
    }

    public BsiUcCurrency_aliased getCurrency() {
      return m_currency;
    }

    public BsiPayment_aliased getPayment() {
      return m_payment;
    }

    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    /**
     * Starts from the business table, left-joins its payments, and left-joins the currency row
     * matching the payment's currency date and the session currency uid. The where on payment type
     * drops businesses without matching payments, because the left-joined type is NULL for them.
     * Each month sums invoiceAmount / (1 + tax) / exchangeRate for invoices in that month (offset
     * 0, -1 or -2), and 0 otherwise. A missing currency row makes the divisor NULL, and SUM skips
     * such rows.
     */
    public IContribution createBaseContribution(Date referenceDate) {
      // Each call binds the reference date again and uses the returned bind name in the month
      // comparisons.
      String currentDateBind = getBuilder().getBinds().setDate(referenceDate);
      return QL.select(
        QL.as(getPayment().businessKey, "key"),
        QL.as(QL.sum(QL.caseWhen(
            QL.dateTruncMonth(getPayment().evtInvoice))
            .when(
                QL.dateTruncMonth(QL.addMonths(currentDateBind, "0")),
                QL.divideDec(
                    QL.divideDec(
                        getPayment().invoiceAmount,
                        QL.plusDec(
                          "1",
                          getPayment().tax)),
                    getCurrency().exchangeRate))
            .otherwise(QL.castBigDecimal("0"))),
            PaymentByBusinessSubQueryAlias.UNALIASED.turnoverMonth1),
        QL.as(QL.sum(QL.caseWhen(
            QL.dateTruncMonth(getPayment().evtInvoice))
            .when(QL.dateTruncMonth(
                QL.addMonths(currentDateBind, "-1")),
                QL.divideDec(
                    QL.divideDec(
                        getPayment().invoiceAmount,
                        QL.plusDec(
                          "1",
                          getPayment().tax)),
                    getCurrency().exchangeRate))
            .otherwise(QL.castBigDecimal("0"))),
            PaymentByBusinessSubQueryAlias.UNALIASED.turnoverMonth2),
        QL.as(QL.sum(QL.caseWhen(
            QL.dateTruncMonth(getPayment().evtInvoice))
            .when(
                QL.dateTruncMonth(
                    QL.addMonths(currentDateBind, "-2")),
                QL.divideDec(
                    QL.divideDec(
                        getPayment().invoiceAmount,
                        QL.plusDec(
                          "1",
                          getPayment().tax)),
                    getCurrency().exchangeRate))
            .otherwise(QL.castBigDecimal("0"))),
            PaymentByBusinessSubQueryAlias.UNALIASED.turnoverMonth3))
          .from(getBusiness().TABLE)
          .leftOuterJoinImplicit(getBusiness().joinPayments, getPayment().ALIAS)
          .leftOuterJoin(
              getCurrency().TABLE, QL.eq(getCurrency().currencyDate, getPayment().currencyDate), QL.eq(
                  getCurrency().currencyUid,
                  getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .where(QL.eq(getPayment().paymentTypeUid, 8588L))
          .groupBy(getPayment().businessKey)
          .toContribution();
    }

  }

  /**
   * Supplies the column names of the payment subquery in two forms: bare for its AS clauses, and
   * qualified by alias for the outer query.
   */
  public static class PaymentByBusinessSubQueryAlias {

    public final String ALIAS;
    /**
     * A null alias gives bare names such as "turnoverMonth1", used when the subquery itself is
     * built.
     */
    public final static PaymentByBusinessSubQueryAlias UNALIASED = new PaymentByBusinessSubQueryAlias(null);
    public final String key;
    public final String turnoverTotal;
    public final String turnoverMonth1;
    public final String turnoverMonth2;
    public final String turnoverMonth3;

    public PaymentByBusinessSubQueryAlias(String alias) {
      String attributePrefix = (alias != null) ? new StringBuilder(alias).append(".").toString() : "";
      ALIAS = alias;
      key = new StringBuilder(attributePrefix).append("key").toString();
      // turnoverTotal exists in the subquery only when a caller adds it, as the billable page
      // does.
      turnoverTotal = new StringBuilder(attributePrefix).append("turnoverTotal").toString();
      turnoverMonth1 = new StringBuilder(attributePrefix).append("turnoverMonth1").toString();
      turnoverMonth2 = new StringBuilder(attributePrefix).append("turnoverMonth2").toString();
      turnoverMonth3 = new StringBuilder(attributePrefix).append("turnoverMonth3").toString();
    }
  }
}
