/*
 * Serves the business report table pages. Each public get…TableData method builds a new page query
 * object for its param and returns the result of execute(formData, customColumns). Each query
 * class gives its framework base class two things: a permission check, and a QL select
 * contribution built on the root entity part from its builder. Wrapper classes reuse a shared base
 * query and only add columns, where conditions or bold summary rows. Money columns are divided by
 * the exchange rate row for the session currency, and per-business turnover, cost and hour figures
 * come either from correlated scalar subqueries or from the grouped derived tables that
 * BusinessReportQueryParts builds.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.payment.BsiPayment_aliased;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.AbstractBusinessPipelineTablePageData;
import com.drasavo.crm.shared.core.business.BusinessOverviewTablePageData;
import com.drasavo.crm.shared.core.business.BusinessOverviewTablePageParam;
import com.drasavo.crm.shared.core.business.BusinessPipelineTablePageData;
import com.drasavo.crm.shared.core.business.BusinessPipelineTablePageParam;
import com.drasavo.crm.shared.core.business.BusinessTypeReportTablePageData;
import com.drasavo.crm.shared.core.business.BusinessTypeReportTablePageParam;
import com.drasavo.crm.shared.core.business.IBusinessReportPageService;
import com.drasavo.crm.shared.core.business.ProjectManagerReportTablePageData;
import com.drasavo.crm.shared.core.business.ProjectManagerReportTablePageParam;
import com.drasavo.crm.shared.core.business.ReadBusinessPermission;
import com.drasavo.crm.shared.core.business.SalesFunnelBusinessPipelineTablePageData;
import com.drasavo.crm.shared.core.business.SalesFunnelBusinessPipelineTablePageParam;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.business.delivery.DeliveryReportTablePageData;
import com.drasavo.crm.shared.core.business.delivery.DeliveryReportTablePageParam;
import com.drasavo.crm.shared.core.business.product.AbstractProductReportTablePageData;
import com.drasavo.crm.shared.core.business.product.AbstractProductReportTablePageParam;
import com.drasavo.crm.shared.core.business.product.ProductReportTablePageData;
import com.drasavo.crm.shared.core.business.product.ProductReportTablePageParam;
import com.drasavo.crm.shared.core.business.product.ReadBusinessProductPermission;
import com.drasavo.crm.shared.core.business.product.SubProductReportTablePageData;
import com.drasavo.crm.shared.core.business.product.SubProductReportTablePageParam;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.impl.ExpressionBuilderUtility;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

/**
 * Every public method creates its query objects per call, so the service itself holds no query
 * state between requests.
 */
public class BusinessReportPageService extends AbstractService implements IBusinessReportPageService {

  /**** Business overview ****/
  public AbstractTablePageData getBusinessOverviewTableData(BusinessOverviewTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The param is kept on the query and reachable through getParam; columns and filters come from
    // createQueryContribution, while formData and customColumns are handed on to execute.
    BusinessOverviewTablePageQuery pageQuery = new BusinessOverviewTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists one row per business with price, turnover, progress and cost figures. Each turnover,
   * hour or cost total is a scalar subquery correlated on the business key of the root business
   * alias.
   */
  protected static class BusinessOverviewTablePageQuery extends AbstractTablePageQuery<BusinessOverviewTablePageData> {
    private final BusinessOverviewTablePageParam m_param;
    /**
     * Root entity part created in the constructor; getBusiness and getCurrency read their aliased
     * tables from it, so every subquery correlates against the same business alias.
     */
    private final BusinessBuilderParts.IBusinessEntityPart m_entityPart;

    public BusinessOverviewTablePageQuery(BusinessOverviewTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(BusinessBuilderParts.IBusinessEntityPart.class);
    }

    public BusinessOverviewTablePageParam getParam() {
      return m_param;
    }

    @Override
    public BusinessBuilderParts.IBusinessEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    /**
     * Delegates to the root entity part, so the business alias is always the one registered on
     * this query's builder.
     */
    public BsiBusiness_aliased getBusiness() {
      return getRootEntityPart().getBusiness();
    }

    public BsiUcCurrency_aliased getCurrency() {
      return getRootEntityPart().getCurrency();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Vetoes with a translated message when the current partition lacks ReadBusinessPermission;
      // the business report queries in this service all use this same check.
      if (CoreAccess.quickCheck(ReadBusinessPermission.class, PartitionUid.get()) == false) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * Selects from the business table alone, so a business with no activities or payments still
     * appears. Its cost columns then show 0 through coalesce, while turnover stays null because
     * SUM over no rows is null. Rows whose business key is 0 are excluded.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // netPrice is divided by the currency rate, with a missing rate treated as 1, so 1200 at
      // rate 1.2 shows as 1000. businessStatusPercent is booked duration over planned hours: 30
      // booked of 40 planned gives 0.75. It is null when the planned sum is 0 or missing, which
      // keeps the division from dividing by zero.
      IContribution contrib = QL.select(
          QL.col(getBusiness().key, "businessKey"),
          QL.col(getBusiness().displayName, "business"),
          QL.col(getBusiness().statusUid, "status"),
          QL.col(QL.divideDec(
              getBusiness().netPrice,
              QL.coalesce(getCurrency().exchangeRate, "1")), "netPrice"),
          QL.col(getTurnover(), "turnover"),
          QL.col(QL.caseWhen(QL.coalesce(getSumPlaHours(), "0"))
              .when("0", QL.NULL_DOUBLE)
              .otherwise(QL.divideDec(
                  getSumDuration(),
                  QL.coalesce(getSumPlaHours(), "1"))), "businessStatusPercent"),
          QL.col(QL.coalesce(getSumPlannedCosts(), "0"), "plannedCosts"),
          QL.col(QL.coalesce(getSumCurrentCosts(), "0"), "currentCosts"))
          .from(getBusiness().TABLE)
          .where(
              QL.ne(getBusiness().key, "0"))
          .toContribution();
      return contrib;
    }

    /**
     * Sums the planned costs of the business's project activities, each divided by the rate for
     * the activity's currency date in the session currency. The left join keeps activities without
     * a matching rate, and coalesce then treats their rate as 1. Example: 100 at rate 2 plus 50
     * with no rate gives 50 + 50 = 100.
     */
    protected QL.ISelectStatementAfterWhere getSumPlannedCosts() {
      BsiUcCurrency_aliased currencyProjAct = new BsiUcCurrency_aliased(getBuilder().newAlias("cbx"));
      BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("prax"));

      // The session currency uid is registered through getBinds as a bind value of this query and
      // joined in the ON clause, so the currency join yields at most the rate rows of that one
      // currency.
      QL.ISelectStatementAfterWhere subQuery = QL.select(
          QL.sum(QL.divideDec(projectActivity.plaCosts, QL.coalesce(currencyProjAct.exchangeRate, "1"))))
          .from(projectActivity.TABLE)
          .leftOuterJoin(currencyProjAct.TABLE,
              QL.eq(currencyProjAct.currencyDate, projectActivity.currencyDate),
              QL.eq(currencyProjAct.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .where(
              QL.eq(projectActivity.businessKey, getBusiness().key));
      return subQuery;
    }

    /**
     * Sums resource durations for resources whose type uid is 24172 and whose activity belongs to
     * the current business. The activity join is outer, but the where clause tests the activity's
     * business key, so resources without an activity never match.
     */
    protected QL.ISelectStatementAfterWhere getSumDuration() {
      BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("prax"));
      BsiResource_aliased resource = new BsiResource_aliased(getBuilder().newAlias("rx"));

      QL.ISelectStatementAfterWhere subQuery = QL.select(
          QL.sum(resource.duration))
          .from(resource.TABLE)
          .leftOuterJoinImplicit(resource.joinActivity, projectActivity.ALIAS)
          .where(
              QL.eq(getBusiness().key, projectActivity.businessKey),
              QL.eq(resource.typeUid, 24172L));
      return subQuery;
    }

    /**
     * Current costs are two parts added together. The first is each resource's duration times its
     * activity's net price rate, converted with the activity's currency rate. The second is each
     * resource's own costs, converted with the resource's currency rate. Two currency aliases are
     * needed because activity and resource carry separate currency dates. Each sum is coalesced to
     * 0 so an empty part doesn't null the total. Example: 2 h and 3 h at rate 50 with exchange 1
     * give 250; costs 20 at exchange 2 add 10; result 260.
     */
    protected QL.ISelectStatementAfterWhere getSumCurrentCosts() {
      BsiUcCurrency_aliased currencyProjAct = new BsiUcCurrency_aliased(getBuilder().newAlias("bcx"));
      BsiUcCurrency_aliased currencyResource = new BsiUcCurrency_aliased(getBuilder().newAlias("bcxx"));
      BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("prax"));
      BsiResource_aliased resource = new BsiResource_aliased(getBuilder().newAlias("rx"));

      QL.ISelectStatementAfterWhere subQuery = QL.select(
          QL.plusDec(
              QL.coalesce(
                  QL.sum(QL.multiplyDec(resource.duration,
                      QL.divideDec(projectActivity.netPriceRate,
                          QL.coalesce(currencyProjAct.exchangeRate, "1")))),
                  "0"),
              QL.coalesce(
                  QL.sum(QL.divideDec(
                      resource.costs,
                      QL.coalesce(currencyResource.exchangeRate, "1"))),
                  "0")))
          .from(resource.TABLE)
          .leftOuterJoinImplicit(resource.joinActivity, projectActivity.ALIAS)
          .leftOuterJoin(currencyProjAct.TABLE,
              QL.eq(currencyProjAct.currencyDate, projectActivity.currencyDate),
              QL.eq(currencyProjAct.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .leftOuterJoin(currencyResource.TABLE,
              QL.eq(currencyResource.currencyDate, resource.currencyDate),
              QL.eq(currencyResource.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .where(
              QL.eq(getBusiness().key, projectActivity.businessKey));
      return subQuery;
    }

    /**
     * Sums the planned hours of the business's activities. The overview select calls this twice,
     * once as the case selector and once as the divisor, and each call builds its own subquery.
     */
    protected QL.ISelectStatementAfterWhere getSumPlaHours() {
      BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased("prax");
      QL.ISelectStatementAfterWhere subQuery = QL.select(
          QL.sum(projectActivity.plaHours))
          .from(projectActivity.TABLE)
          .where(
              QL.eq(projectActivity.businessKey, getBusiness().key));
      return subQuery;
    }

    /**
     * Only payments whose type uid is 8588 contribute; other rows yield null, which SUM ignores.
     * Each amount is made net of tax and then converted: invoice 110 with tax 0.1 and rate 1 gives
     * 110 / 1.1 / 1 = 100. A missing tax counts as 0 and a missing rate as 1. With no matching
     * payments the result is null.
     */
    protected QL.ISelectStatementAfterWhere getTurnover() {
      BsiUcCurrency_aliased currencyPayment = new BsiUcCurrency_aliased(getBuilder().newAlias("cx"));
      BsiPayment_aliased payment = new BsiPayment_aliased(getBuilder().newAlias("px"));

      QL.ISelectStatementAfterWhere subQuery = QL.select(
          QL.sum(QL.caseWhen(payment.paymentTypeUid)
              .when(
                  8588L,
                  QL.divideDec(
                      QL.divideDec(
                          payment.invoiceAmount,
                          QL.plusDec("1", QL.coalesce(payment.tax, "0"))),
                      QL.coalesce(currencyPayment.exchangeRate, "1")))
              .otherwise(QL.NULL_LONG)))
          .from(payment.TABLE)
          .leftOuterJoin(currencyPayment.TABLE,
              QL.eq(currencyPayment.currencyDate, payment.currencyDate),
              QL.eq(currencyPayment.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .where(
              QL.eq(payment.businessKey, getBusiness().key));
      return subQuery;
    }

  }// end protected class BusinessOverviewTablePageQuery

  /**** BusinessPipeline Table ****/
  public AbstractTablePageData getBusinessPipelineTableData(BusinessPipelineTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // query
    BusinessPipelineTablePageQuery pageQuery = new BusinessPipelineTablePageQuery(param, execCreateBusinessPipelineBaseQuery());
    // execCreateBusinessPipelineBaseQuery supplies the shared base columns. The wrapper's
    // adaptContribution and postProcessData then add the month columns and the monthly totals.
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Uses the same kind of base query as the pipeline page, wrapped in a query that adds a total
   * row per status instead of per month.
   */
  public AbstractTablePageData getSalesFunnelBusinessPipelineTableData(SalesFunnelBusinessPipelineTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // query
    SalesFunnelBusinessPipelineTablePageQuery pageQuery = new SalesFunnelBusinessPipelineTablePageQuery(param, execCreateBusinessPipelineBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Extends the base pipeline select with month and foreground columns, and after loading appends
   * one bold total row per month.
   */
  protected static class BusinessPipelineTablePageQuery extends AbstractTablePageQueryWrapper<BusinessPipelineTablePageData, BusinessPipelineTablePageBaseQuery> {

    private final BusinessPipelineTablePageParam m_param;

    /**
     * baseQuery supplies the table and columns; this wrapper only adapts its contribution and
     * post-processes the loaded rows.
     */
    public BusinessPipelineTablePageQuery(BusinessPipelineTablePageParam param, BusinessPipelineTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public BusinessPipelineTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // month maps evtStart to the last day of its month, so all businesses starting in the same
      // month share one key for the summary rows. foreground is null when evtStart is today or
      // later, because the lesser of today and evtStart is then today. A start date in the past
      // yields the quoted literal instead.
      contrib.select(
          QL.col(
              QL.dateLastDay(QL.dateTruncMonth(getTablePageBaseQuery().getBusiness().evtStart)),
              "month"))
          .select(
              QL.col(
                  QL.caseWhen(QL.dateLeast(QL.currentDate(), getTablePageBaseQuery().getBusiness().evtStart))
                      .when(
                          QL.currentDate(),
                          QL.NULL_STRING)
                      .otherwise("'FF3700'"),
                  "foreground"));
    }

    /**
     * Runs the wrapper's default post-processing first. It then groups rows by month in a HashMap:
     * the first row of a month creates a summary row via addRow, labelled Total in outline and
     * business, with month and start date set to the month key. Rows with a null month share one
     * summary row, since HashMap accepts a null key.
     */
    @Override
    public void postProcessData(BusinessPipelineTablePageData tablePageData) throws ProcessingException {
      super.postProcessData(tablePageData);

      Map<Date, BusinessPipelineTablePageData.BusinessPipelineTableRowData> summaryRows = new HashMap<Date, BusinessPipelineTablePageData.BusinessPipelineTableRowData>();
      for (BusinessPipelineTablePageData.BusinessPipelineTableRowData row : tablePageData.getRows()) {
        Date month = row.getMonth();
        BusinessPipelineTablePageData.BusinessPipelineTableRowData summaryRow = summaryRows.get(month);
        if (summaryRow == null) {
          summaryRow = tablePageData.addRow();
          summaryRows.put(month, summaryRow);
          summaryRow.setFont("bold");
          summaryRow.setMonth(month);
          summaryRow.setStartDate(month);
          summaryRow.setOutline(TEXTS.get("Total"));
          summaryRow.setBusiness(TEXTS.get("Total"));
        }
        // Amounts are accumulated with addNullSave, so a null amount on one row doesn't blank the
        // total. Rows of one month with net 100, null and 50 give 150.
        summaryRow.setNetPrice(addNullSave(summaryRow.getNetPrice(), row.getNetPrice()));
        summaryRow.setWeightedNetPrice(addNullSave(summaryRow.getWeightedNetPrice(), row.getWeightedNetPrice()));
      }
    }
  }// end protected class BusinessPipelineTablePageQuery

  /**
   * Same summary logic as the month pipeline but keyed by status uid, giving one bold Total row
   * per status; it adds no columns of its own.
   */
  protected static class SalesFunnelBusinessPipelineTablePageQuery extends AbstractTablePageQueryWrapper<SalesFunnelBusinessPipelineTablePageData, BusinessPipelineTablePageBaseQuery> {

    private final SalesFunnelBusinessPipelineTablePageParam m_param;

    public SalesFunnelBusinessPipelineTablePageQuery(SalesFunnelBusinessPipelineTablePageParam param, BusinessPipelineTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public SalesFunnelBusinessPipelineTablePageParam getParam() {
      return m_param;
    }

    @Override
    public void postProcessData(SalesFunnelBusinessPipelineTablePageData tablePageData) throws ProcessingException {
      super.postProcessData(tablePageData);

      // Keyed by status uid; rows with a null status share one summary row because HashMap allows
      // a null key.
      Map<Uid, SalesFunnelBusinessPipelineTablePageData.SalesFunnelBusinessPipelineTableRowData> summaryRows = new HashMap<Uid, SalesFunnelBusinessPipelineTablePageData.SalesFunnelBusinessPipelineTableRowData>();
      for (SalesFunnelBusinessPipelineTablePageData.SalesFunnelBusinessPipelineTableRowData row : tablePageData.getRows()) {
        Uid status = row.getStatus();
        SalesFunnelBusinessPipelineTablePageData.SalesFunnelBusinessPipelineTableRowData summaryRow = summaryRows.get(status);
        if (summaryRow == null) {
          summaryRow = tablePageData.addRow();
          summaryRows.put(status, summaryRow);
          summaryRow.setFont("bold");
          summaryRow.setStatus(status);
          summaryRow.setOutline(TEXTS.get("Total"));
          summaryRow.setBusiness(TEXTS.get("Total"));
        }
        // Net and weighted net prices are summed per status through addNullSave, the same way as
        // the month totals.
        summaryRow.setNetPrice(addNullSave(summaryRow.getNetPrice(), row.getNetPrice()));
        summaryRow.setWeightedNetPrice(addNullSave(summaryRow.getWeightedNetPrice(), row.getWeightedNetPrice()));
      }
    }

  }

  /**
   * Adds two nullable amounts, treating null as absent. null + null stays null, null + 5 gives 5,
   * and only when both values are present does DECIMAL.add run. Summary totals therefore stay null
   * only when every contributing value was null.
   */
  protected static BigDecimal addNullSave(BigDecimal a, BigDecimal b) {
    if (a == null && b == null) {
      return null;
    }
    if (a == null) {
      return b;
    }
    if (b == null) {
      return a;
    }
    return DECIMAL.add(a, b);
  }

  /**
   * Factory for the pipeline base query. Because it is protected and not static, a subclass of the
   * service can return a different base query for both pipeline pages.
   */
  protected BusinessPipelineTablePageBaseQuery execCreateBusinessPipelineBaseQuery() {
    return new BusinessPipelineTablePageBaseQuery();
  }

  /**
   * Base select shared by both pipeline pages: one row per business with outline text, dates,
   * probability codes, customer, sales manager and converted prices.
   */
  protected static class BusinessPipelineTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractBusinessPipelineTablePageData> {
    private final BusinessBuilderParts.IBusinessEntityPart m_businessEntity;

    public BusinessPipelineTablePageBaseQuery() {
      m_businessEntity = getBuilder().newRootEntityPart(BusinessBuilderParts.IBusinessEntityPart.class);
    }

    @Override
    public BusinessBuilderParts.IBusinessEntityPart getRootEntityPart() {
      return m_businessEntity;
    }

    public BsiBusiness_aliased getBusiness() {
      return getRootEntityPart().getBusiness();
    }

    public BsiUcCurrency_aliased getCurrency() {
      return getRootEntityPart().getCurrency();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (CoreAccess.quickCheck(ReadBusinessPermission.class, PartitionUid.get()) == false) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() {
      // outline is the display name followed by the business number in parentheses, e.g. "Name
      // (17)". weightedNetPrice multiplies the decimal values of the launch and win probability
      // codes with the net price and then converts. Example: values 0.5 and 0.8 on 1000 at rate 1
      // give 400. Rows are limited to those whose key differs from the null key.
      IContribution contrib = QL.select(
          QL.col(getBusiness().key, "businessKey"),
          QL.col(getBinds().printf("%s (%s)", getBusiness().displayName, getBusiness().businessNo), "outline"),
          QL.col(getBusiness().evtStart, "startDate"),
          QL.col(getBusiness().displayName, "business"),
          QL.col(getBusiness().customerKey, "customer"),
          QL.col(getBusiness().statusUid, "status"),
          QL.col(getBusiness().launchProbabilityUid, "probabilityRealisation"),
          QL.col(getBusiness().winProbabilityUid, "probabilityOwn"),
          QL.col(QL.divideDec(getBusiness().netPrice, getCurrency().exchangeRate), "netPrice"),
          QL.col(QL.divideDec(
              QL.multiplyDec(
                  QL.multiplyDec(
                      CodeBuilderParts.getSelectValueDecimal(getBusiness().launchProbabilityUid),
                      CodeBuilderParts.getSelectValueDecimal(getBusiness().winProbabilityUid)),
                  getBusiness().netPrice),
              getCurrency().exchangeRate), "weightedNetPrice"),
          QL.col(getBusiness().salesManagerUserKey, "salesManager"))
          .from(getBusiness().TABLE)
          .where(QL.ne(getBusiness().key, QL.NULL_KEY))
          .toContribution();
      return contrib;
    }

  }// end protected class BusinessPipelineTablePageBaseQuery

  /**** Delivery report ****/
  public AbstractTablePageData getDeliveryReportTableData(DeliveryReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // query
    DeliveryReportTablePageQuery pageQuery = new DeliveryReportTablePageQuery(param, new BusinessReportQueryParts());
    // Each request gets its own BusinessReportQueryParts, which builds the two grouped derived
    // tables joined into this report.
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * One row per business with turnover and hours taken from the per-business derived tables, plus
   * hourly rates computed from them.
   */
  @SuppressWarnings("SqlResolve")
  protected static class DeliveryReportTablePageQuery extends AbstractTablePageQuery<DeliveryReportTablePageData> {
    private final DeliveryReportTablePageParam m_param;
    private final BusinessReportQueryParts m_queryParts;
    private final BusinessBuilderParts.IBusinessEntityPart m_entityPart;
    /**
     * Company alias left-joined on the business customer key; it feeds only the intern test in the
     * where clause.
     */
    private final BsiCompany_aliased m_company;

    public DeliveryReportTablePageQuery(DeliveryReportTablePageParam param, BusinessReportQueryParts queryParts) {
      m_param = param;
      m_queryParts = queryParts;
      m_entityPart = getBuilder().newRootEntityPart(BusinessBuilderParts.IBusinessEntityPart.class);
      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
    }

    public DeliveryReportTablePageParam getParam() {
      return m_param;
    }

    public BusinessReportQueryParts getQueryParts() {
      return m_queryParts;
    }

    @Override
    public BusinessBuilderParts.IBusinessEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiBusiness_aliased getBusiness() {
      return getRootEntityPart().getBusiness();
    }

    public BsiUcCurrency_aliased getCurrency() {
      return getRootEntityPart().getCurrency();
    }

    public BsiCompany_aliased getCompany() {
      return m_company;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (CoreAccess.quickCheck(ReadBusinessPermission.class, PartitionUid.get()) == false) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * The alias helpers name the derived tables through the builder's newAlias, and their fields
     * render as qualified column names that match the bare output names the subqueries give their
     * columns. Each subquery contribution is inlined by string concatenation inside parentheses.
     * They are built with this query's builder, so their binds land in this query's bind set.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {

      /**** subquery : payments by business ****/
      BusinessReportQueryParts.BsiPaymentsByBusinessSubquery_aliased paymentsByBusiness = new BusinessReportQueryParts.BsiPaymentsByBusinessSubquery_aliased(getBuilder().newAlias("pbb"));

      /**** subquery : resources by business ****/
      BusinessReportQueryParts.BsiResourceByBusinessSubquery_aliased resourcesByBusiness = new BusinessReportQueryParts.BsiResourceByBusinessSubquery_aliased(getBuilder().newAlias("rbb"));

      // hourlyRateBillable is turnover per billable hour and hourlyRate is turnover per booked
      // hour; both are null when the divisor is 0 or null. Example: turnover 5000 over 40 billable
      // and 50 total hours gives 125 and 100. The where clause keeps businesses whose customer key
      // type is the person key descriptor, or whose customer company has intern = 0.
      IContribution contrib = QL.select(
          QL.col(getBusiness().key, "businessKey"),
          QL.col(getBusiness().displayName, "business"),
          QL.col(getBusiness().customerKey, "customer"),
          QL.col(getBusiness().businessManagerUserKey, "projectManager"),
          QL.col(getBusiness().evtStart, "startDate"),
          QL.col(getBusiness().evtEnd, "endDate"),
          QL.col(QL.divideDec(getBusiness().netPrice, getCurrency().exchangeRate), "netPrice"),
          QL.col(paymentsByBusiness.invoiceAmountTotal, "turnover"),
          QL.col(resourcesByBusiness.durationBillable, "hoursBillable"),
          QL.col(QL.caseWhen(QL.coalesce(resourcesByBusiness.durationBillable, "0"))
              .when("0", QL.NULL_DOUBLE)
              .otherwise(QL.divideDec(paymentsByBusiness.invoiceAmountTotal, resourcesByBusiness.durationBillable)), "hourlyRateBillable"),
          QL.col(resourcesByBusiness.durationTotal, "hours"),
          QL.col(QL.caseWhen(QL.coalesce(resourcesByBusiness.durationTotal, "0"))
              .when("0", QL.NULL_DOUBLE)
              .otherwise(QL.divideDec(paymentsByBusiness.invoiceAmountTotal, resourcesByBusiness.durationTotal)), "hourlyRate"))
          .from(getBusiness().TABLE)
          .leftOuterJoin(getCompany().TABLE,
              QL.eq(getCompany().key, getBusiness().customerKey))
          .leftOuterJoin(QL.as("(" + getQueryParts().createPayemntsByBusinessSubquery(getBuilder()) + ")", paymentsByBusiness.ALIAS),
              QL.eq(getBusiness().key, paymentsByBusiness.businessKey))
          .leftOuterJoin(QL.as("(" + getQueryParts().createResourcesByBusinessSubquery(getBuilder()) + ")", resourcesByBusiness.ALIAS),
              QL.eq(getBusiness().key, resourcesByBusiness.businessKey))
          .where(
              QL.or(
                  QL.eq(getBusiness().customerKey_typeId, getBinds().setDomainKeyDescriptor(PersonKey.DESCRIPTOR)),
                  QL.eq(getCompany().intern, "0")))

          .toContribution();
      return contrib;
    }

  }// end protected class DeliveryReportTablePageQuery

  /**** Project manager report ****/
  public AbstractTablePageData getProjectManagerReportTableData(ProjectManagerReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // query
    ProjectManagerReportTablePageQuery pageQuery = new ProjectManagerReportTablePageQuery(param, new BusinessReportQueryParts());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Aggregates the delivery report figures per business manager person, grouping on last and first
   * name.
   */
  protected static class ProjectManagerReportTablePageQuery extends AbstractTablePageQuery<ProjectManagerReportTablePageData> {
    private final ProjectManagerReportTablePageParam m_param;
    private final BusinessReportQueryParts m_queryParts;
    private final BusinessBuilderParts.IBusinessEntityPart m_entityPart;
    /**
     * Person alias reached through the business's business-manager join. Its formatted name is the
     * displayed projectManager value, and its name columns are the grouping key.
     */
    private final BsiPerson_aliased m_person;

    public ProjectManagerReportTablePageQuery(ProjectManagerReportTablePageParam param, BusinessReportQueryParts queryParts) {
      m_param = param;
      m_queryParts = queryParts;
      m_entityPart = getBuilder().newRootEntityPart(BusinessBuilderParts.IBusinessEntityPart.class);
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
    }

    public ProjectManagerReportTablePageParam getParam() {
      return m_param;
    }

    public BusinessReportQueryParts getQueryParts() {
      return m_queryParts;
    }

    @Override
    public BusinessBuilderParts.IBusinessEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiBusiness_aliased getBusiness() {
      return getRootEntityPart().getBusiness();
    }

    public BsiUcCurrency_aliased getCurrency() {
      return getRootEntityPart().getCurrency();
    }

    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (CoreAccess.quickCheck(ReadBusinessPermission.class, PartitionUid.get()) == false) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {

      /**** subquery : payments by business ****/
      BusinessReportQueryParts.BsiPaymentsByBusinessSubquery_aliased paymentsByBusiness = new BusinessReportQueryParts.BsiPaymentsByBusinessSubquery_aliased(getBuilder().newAlias("pbb"));

      /**** subquery : resources by business ****/
      BusinessReportQueryParts.BsiResourceByBusinessSubquery_aliased resourcesByBusiness = new BusinessReportQueryParts.BsiResourceByBusinessSubquery_aliased(getBuilder().newAlias("rbb"));

      // Every figure is summed across the manager's businesses before dividing, so rates are
      // weighted by hours. Example: A with 1000 over 10 hours and B with 3000 over 20 give 4000 /
      // 30 ≈ 133.33, not the per-business mean of 125. Because the person join is outer,
      // businesses without a manager fall into one group with null names.
      IContribution contrib = QL.select(
          QL.col(DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(getBinds(), getPerson()), "projectManager"),
          QL.col(QL.sum(QL.divideDec(getBusiness().netPrice, getCurrency().exchangeRate)), "netPrice", AggregationType.AGGREGATED),
          QL.col(QL.sum(paymentsByBusiness.invoiceAmountTotal), "turnover", AggregationType.AGGREGATED),
          QL.col(QL.sum(resourcesByBusiness.durationBillable), "hoursBillable", AggregationType.AGGREGATED),
          QL.col(QL.caseWhen(QL.coalesce(QL.sum(resourcesByBusiness.durationBillable), "0"))
              .when("0", QL.NULL_DOUBLE)
              .otherwise(QL.divideDec(QL.sum(paymentsByBusiness.invoiceAmountTotal), QL.sum(resourcesByBusiness.durationBillable))), "hourlyRateBillable", AggregationType.AGGREGATED),
          QL.col(QL.sum(resourcesByBusiness.durationTotal), "hours", AggregationType.AGGREGATED),
          QL.col(QL.caseWhen(QL.coalesce(QL.sum(resourcesByBusiness.durationTotal), "0"))
              .when("0", QL.NULL_DOUBLE)
              .otherwise(QL.divideDec(QL.sum(paymentsByBusiness.invoiceAmountTotal), QL.sum(resourcesByBusiness.durationTotal))), "hourlyRate", AggregationType.AGGREGATED))
          .from(getBusiness().TABLE)
          .leftOuterJoinImplicit(getBusiness().joinBusinessManagerPerson, getPerson().ALIAS)
          .leftOuterJoin(QL.as("(" + getQueryParts().createPayemntsByBusinessSubquery(getBuilder()) + ")", paymentsByBusiness.ALIAS),
              QL.eq(getBusiness().key, paymentsByBusiness.businessKey))
          .leftOuterJoin(QL.as("(" + getQueryParts().createResourcesByBusinessSubquery(getBuilder()) + ")", resourcesByBusiness.ALIAS),
              QL.eq(getBusiness().key, resourcesByBusiness.businessKey))
          .where(
              QL.eq("1", "1"))
          .groupBy(getPerson().lastName, getPerson().firstName)
          .toContribution();
      return contrib;
    }

  }// end protected class ProjectManagerReportTablePageQuery

  /**** Business Type report ****/
  public AbstractTablePageData getBusinessTypeReportTableData(BusinessTypeReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // query
    BusinessTypeReportTablePageQuery pageQuery = new BusinessTypeReportTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * One row per business type with count, average converted net price, and average order and
   * delivery times in days.
   */
  @SuppressWarnings("SqlResolve")
  protected static class BusinessTypeReportTablePageQuery extends AbstractTablePageQuery<BusinessTypeReportTablePageData> {
    private final BusinessTypeReportTablePageParam m_param;
    private final BusinessBuilderParts.IBusinessEntityPart m_entityPart;

    public BusinessTypeReportTablePageQuery(BusinessTypeReportTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(BusinessBuilderParts.IBusinessEntityPart.class);
    }

    public BusinessTypeReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public BusinessBuilderParts.IBusinessEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiBusiness_aliased getBusiness() {
      return getRootEntityPart().getBusiness();
    }

    public BsiUcCurrency_aliased getCurrency() {
      return getRootEntityPart().getCurrency();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (CoreAccess.quickCheck(ReadBusinessPermission.class, PartitionUid.get()) == false) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {

      // Each correlated subquery is rendered to text once and wrapped, so the identical expression
      // can appear both inside SUM and inside the null test of the counting case.
      CharSequence orderTime = ExpressionBuilderUtility.wrap(getOrderTime().toString());
      CharSequence deliveryTime = ExpressionBuilderUtility.wrap(getDeliveryTime().toString());

      // quantity counts businesses by summing 1 per row. The time averages divide by the number of
      // businesses that have a value: order times 4, null and 8 give sum 12, since SUM skips null,
      // over 1 + 0 + 1 = 2, so 6. avgNetPrice instead divides by all rows of the type. Rows with
      // type uid 0 are left out.
      IContribution contrib = QL.select(
          QL.col(getBusiness().typeUid, "type"),
          QL.col(QL.sum("1"), "quantity", AggregationType.AGGREGATED),
          QL.col(QL.divideDec(QL.sum(QL.divideDec(getBusiness().netPrice, getCurrency().exchangeRate)), QL.sum("1")), "avgNetPrice", AggregationType.AGGREGATED),
          QL.col(QL.divideDec(QL.sum(orderTime), QL.sum(QL.caseWhen().when(QL.isNull(orderTime), "0").otherwise("1"))), "avgOrderTime", AggregationType.AGGREGATED),
          QL.col(QL.divideDec(QL.sum(deliveryTime), QL.sum(QL.caseWhen().when(QL.isNull(deliveryTime), "0").otherwise("1"))), "avgDeliveryTime", AggregationType.AGGREGATED))
          .from(getBusiness().TABLE)
          .where(
              QL.ne(getBusiness().typeUid, "0"))
          .groupBy(getBusiness().typeUid)
          .toContribution();
      return contrib;
    }

    /**
     * Day difference between the latest status creation whose code value uid is 108446 and the
     * earliest whose value uid is 107844, over the business's status entries joined to their code
     * rows. Only statuses whose value uid is the BlueCode or GreenCode uid take part; the in-list
     * text is the two unwrapped uids joined by a comma. If either case finds no row, its MAX or
     * MIN is null, so the difference is null and the business drops out of the average.
     */
    protected QL.ISelectStatementAfterWhere getDeliveryTime() {
      BsiBusinessStatus_aliased businessStatus = new BsiBusinessStatus_aliased(getBuilder().newAlias("bsx"));
      BsiUc_aliased uc = new BsiUc_aliased(getBuilder().newAlias("buc"));

      QL.ISelectStatementAfterWhere subQuery = QL.select(
          QL.as(QL.datediff(
              QL.max(QL.caseWhen()
                  .when(QL.eq(uc.valueUid, 108446L), businessStatus.evtCreate)
                  .otherwise(QL.NULL_DATE)),
              QL.min(QL.caseWhen()
                  .when(QL.eq(uc.valueUid, 107844L), businessStatus.evtCreate)
                  .otherwise(QL.NULL_DATE))), "deliveryTimeInDays"))
          .from(businessStatus.TABLE)
          .join(uc.TABLE,
              QL.eq(uc.key, businessStatus.statusUid))
          .where(
              QL.eq(businessStatus.businessKey, getBusiness().key),
              QL.in(uc.valueUid, BusinessStatusReportColorCodeType.BlueCode.UID.unwrap() + ", " + BusinessStatusReportColorCodeType.GreenCode.UID.unwrap()));
      return subQuery;
    }

    /**
     * Day difference between the earliest creation among the business's status entries and the
     * earliest change time among its change records with change uid 75966. It is limited to
     * statuses whose selected value uid, looked up through getSelectValueUid, is 107844. Status
     * entries are joined to every change row on the business key, so both MIN values are taken
     * over that join.
     */
    protected QL.ISelectStatementAfterWhere getOrderTime() {
      BsiBusinessChange_aliased businessChange = new BsiBusinessChange_aliased(getBuilder().newAlias("bcx"));
      BsiBusinessStatus_aliased businessStatus = new BsiBusinessStatus_aliased(getBuilder().newAlias("bsx"));

      QL.ISelectStatementAfterWhere subQuery = QL.select(
          QL.as(QL.datediff(QL.min(businessStatus.evtCreate),
              QL.min(businessChange.evtChange)), "orderTimeInDays"))
          .from(businessChange.TABLE)
          .leftOuterJoin(businessStatus.TABLE,
              QL.eq(businessStatus.businessKey, businessChange.itemKey))
          .where(
              QL.eq(CodeBuilderParts.getSelectValueUid(businessStatus.statusUid), 107844L),
              QL.eq(businessChange.itemKey, getBusiness().key),
              QL.eq(businessChange.changeUid, 75966L));
      return subQuery;
    }

  }// end protected class BusinessTypeReportTablePageQuery

  /**
   * Builds grouped per-business derived tables for the delivery and project manager reports, plus
   * alias helpers naming their output columns. The caller passes its own builder, so aliases and
   * binds are registered on the outer query.
   */
  @SuppressWarnings("SqlResolve")
  protected static class BusinessReportQueryParts {
    /**
     * @return subQuery
     *         the query is grouped by the payment's business key
     */
    protected IContribution createPayemntsByBusinessSubquery(IQueryBuilder builder) {
      BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased(builder.newAlias("c"));
      BsiPayment_aliased payment = new BsiPayment_aliased(builder.newAlias("y"));
      BsiPaymentsByBusinessSubquery_aliased paymentsByBusinesSubquery = new BsiPaymentsByBusinessSubquery_aliased(null);

      // The helper built with a null alias has no prefix, so its fields are the bare names used
      // here as output column aliases. Amounts are made net of tax and converted, with tax and
      // rate used as stored: a null tax or rate gives a null term, which SUM skips. The currency
      // condition sits in WHERE, so only payments of type uid 8588 that have a rate row in the
      // session currency are summed.
      IContribution contrib = QL.select(
          QL.col(payment.businessKey, paymentsByBusinesSubquery.businessKey),
          QL.col(QL.sum(QL.divideDec(QL.divideDec(payment.invoiceAmount, QL.plusDec("1", payment.tax)), currency.exchangeRate)), paymentsByBusinesSubquery.invoiceAmountTotal, AggregationType.AGGREGATED))
          .from(payment.TABLE)
          .leftOuterJoin(currency.TABLE, QL.eq(currency.currencyDate, payment.currencyDate))
          .where(
              QL.eq(currency.currencyUid, builder.getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())),
              QL.eq(payment.paymentTypeUid, 8588L))
          .groupBy(payment.businessKey)
          .toContribution();
      return contrib;
    }

    /**
     * Names the payment subquery's columns: with an alias the fields are qualified, e.g. pbb gives
     * pbb.businessKey; with null they are bare names and ALIAS is null.
     */
    protected static class BsiPaymentsByBusinessSubquery_aliased {
      public final String ALIAS;
      public final String businessKey;
      public final String invoiceAmountTotal;

      public BsiPaymentsByBusinessSubquery_aliased(String alias) {
        final String attributePrefix = (alias != null ? alias + "." : "");
        ALIAS = alias;
        businessKey = attributePrefix + "businessKey";
        invoiceAmountTotal = attributePrefix + "invoiceAmountTotal";
      }
    }

    /**
     * @return subQuery
     *         the query is grouped by the project activity's business key
     */
    protected IContribution createResourcesByBusinessSubquery(IQueryBuilder builder) {
      BsiBusiness_aliased business = new BsiBusiness_aliased(builder.newAlias("b"));
      BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased(builder.newAlias("c"));
      BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased(builder.newAlias("pa"));
      BsiResource_aliased resource = new BsiResource_aliased(builder.newAlias("r"));
      BsiResourceByBusinessSubquery_aliased resourcesByBusinessSubquery = new BsiResourceByBusinessSubquery_aliased(null);

      // durationBillable sums duration only for resources with billable = 1, others adding 0, and
      // durationTotal sums all durations; both are coalesced to 0. Example: billable 3 h and
      // non-billable 2 h give 3 and 5. The inner join to the business keeps only resources whose
      // activity belongs to a business. The currency filter in WHERE keeps only rows whose
      // business currency date has a rate in the session currency, though no currency column is
      // selected.
      IContribution contrib = QL.select(
          QL.col(projectActivity.businessKey, resourcesByBusinessSubquery.businessKey),
          QL.col(QL.coalesce(QL.sum(QL.caseWhen(resource.billable).when("1", resource.duration).otherwise("0")), "0"), resourcesByBusinessSubquery.durationBillable, AggregationType.AGGREGATED),
          QL.col(QL.coalesce(QL.sum(resource.duration), "0"), resourcesByBusinessSubquery.durationTotal, AggregationType.AGGREGATED))
          .from(resource.TABLE)
          .leftOuterJoinImplicit(resource.joinActivity, projectActivity.ALIAS)
          .joinImplicit(projectActivity.joinBusiness, business.ALIAS)
          .leftOuterJoin(currency.TABLE,
              QL.eq(currency.currencyDate, business.currencyDate))
          .where(
              QL.eq(currency.currencyUid, builder.getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .groupBy(projectActivity.businessKey)
          .toContribution();
      return contrib;
    }

    /**
     * Column names for the resources subquery, qualified by the alias when one is given and bare
     * when it is null.
     */
    protected static class BsiResourceByBusinessSubquery_aliased {
      public final String ALIAS;
      public final String businessKey;
      public final String durationBillable;
      public final String durationTotal;

      public BsiResourceByBusinessSubquery_aliased(String alias) {
        final String attributePrefix = (alias != null ? alias + "." : "");
        ALIAS = alias;
        businessKey = attributePrefix + "businessKey";
        durationBillable = attributePrefix + "durationBillable";
        durationTotal = attributePrefix + "durationTotal";
      }
    }
  }

  /**** ProductReport table ****/
  public AbstractTablePageData getProductReportTableData(ProductReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The base query receives the param so it can keep it; the same factory also serves the
    // sub-product page.
    ProductReportTablePageQuery pageQuery = new ProductReportTablePageQuery(param,
        execCreateProductReportBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Top-level product page: the shared product base query restricted to codes whose parent uid is
   * 0.
   */
  protected static class ProductReportTablePageQuery extends AbstractTablePageQueryWrapper<ProductReportTablePageData, ProductReportTablePageBaseQuery> {

    private final ProductReportTablePageParam m_param;

    public ProductReportTablePageQuery(ProductReportTablePageParam param, ProductReportTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ProductReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(
          QL.eq(getTablePageBaseQuery().getCode().parentUid, 0L));
    }
  }// end protected class ProductReportTablePageQuery

  /**** SubProductReport table ****/
  public AbstractTablePageData getSubProductReportTableData(SubProductReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    SubProductReportTablePageQuery pageQuery = new SubProductReportTablePageQuery(param,
        execCreateProductReportBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Sub-product page: the same base query restricted to children of the param's parent product
   * uid, which is passed as a bind.
   */
  protected static class SubProductReportTablePageQuery extends AbstractTablePageQueryWrapper<SubProductReportTablePageData, ProductReportTablePageBaseQuery> {

    private final SubProductReportTablePageParam m_param;

    public SubProductReportTablePageQuery(SubProductReportTablePageParam param, ProductReportTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public SubProductReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(
          QL.eq(getTablePageBaseQuery().getCode().parentUid, getBinds().setUid(getParam().getParentProductUid())));
    }
  }// end protected class SubProductReportTablePageQuery

  /**
   * Overridable factory for the product base query. It takes the abstract param type so both
   * product pages can call it.
   */
  protected ProductReportTablePageBaseQuery execCreateProductReportBaseQuery(AbstractProductReportTablePageParam param) {
    return new ProductReportTablePageBaseQuery(param);
  }

  /**
   * Lists product codes that are active for the partition, with their text in the session
   * language; the wrapper queries add the parent filter.
   */
  @SuppressWarnings("SqlResolve")
  protected static class ProductReportTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractProductReportTablePageData> {

    private final AbstractProductReportTablePageParam m_param;
    private final CodeBuilderParts.ICodeEntityPart m_codeEntityPart;
    /**
     * Product alias left-joined on the code key, so codes without a product row still appear with
     * a null productUid.
     */
    private final BsiUcProduct_aliased m_product;

    public ProductReportTablePageBaseQuery(AbstractProductReportTablePageParam param) {
      m_param = param;
      m_codeEntityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
      m_product = new BsiUcProduct_aliased(getBuilder().newAlias("p"));
    }

    public AbstractProductReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
      return m_codeEntityPart;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }

    public BsiUcProduct_aliased getProduct() {
      return m_product;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Product pages check ReadBusinessProductPermission rather than the business read
      // permission.
      if (CoreAccess.quickCheck(ReadBusinessProductPermission.class, PartitionUid.get()) == false) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() {
      // Only codes of code type 71094 for which ucActive returns 1 in the current partition are
      // listed. ucText resolves each code's text for the session language uid, which is passed as
      // a bind.
      IContribution contrib = QL.select(
          QL.col(getProduct().key, "productUid"),
          QL.col(getCode().parentUid, "parentUid"),
          QL.col(bsiutl_.ucText(getCode().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "product"))
          .from(getCode().TABLE)
          .leftOuterJoin(getProduct().TABLE, QL.eq(getProduct().key, getCode().key))
          .where(
              QL.eq(getCode().codeType, 71094L),
              QL.eq(bsiutl_.ucActive(getCode().key, getBinds().setUid(PartitionUid.get())), 1L))
          .toContribution();
      return contrib;
    }
  }// end protected class ProductReportTablePageBaseQuery
}
