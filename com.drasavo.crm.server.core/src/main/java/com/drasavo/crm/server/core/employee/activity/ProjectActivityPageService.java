/*
 * Serves three project activity table pages by building query contributions over the code, project
 * activity, business, customer and resource tables. Each public service method creates a new
 * nested query object from its page param and returns what that object's execute yields. The query
 * classes supply the permission checks and the select contribution, and two of them add a step
 * over the fetched rows. The code table lists activity codes of one parent with their planned
 * values. The report table lists activities of every business with customer names. The activity
 * table shows one business's activities with worked hours and costs summed from resources,
 * followed by a bold total row.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.activity.IProjectActivityPageService;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityCodeTablePageData;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityCodeTablePageParam;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityReportTablePageData;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityReportTablePageParam;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityTablePageData;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityTablePageParam;
import com.drasavo.crm.shared.core.employee.activity.ReadProjectActivityPermission;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

/**
 * Holds no state of its own; every call builds a fresh query object, so separate calls share no
 * query instances.
 */
public class ProjectActivityPageService extends AbstractService implements IProjectActivityPageService {

  /**
   * Lists codes whose code type is the literal 109714 and whose parent is the param's parent uid.
   * The project activity code data is left-joined, so a code without such data still appears, with
   * null planned values.
   */
  protected static class ProjectActivityCodeTablePageQuery extends AbstractTablePageQuery<ProjectActivityCodeTablePageData> {
    /**
     * Supplies the parent uid for the filter and the code type class used to rebuild each row's
     * code uid.
     */
    private final ProjectActivityCodeTablePageParam m_param;
    private final CodeBuilderParts.ICodeEntityPart m_entityPart;
    
    public ProjectActivityCodeTablePageQuery(ProjectActivityCodeTablePageParam param) {
      super();
      m_param = param;
      // The root entity part is created once from the query's builder, and getCode reads the code
      // alias from it.
      m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
    }
    
    public ProjectActivityCodeTablePageParam getParam() {
      return m_param;
    }
    
    @Override
    public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
      return m_entityPart;
    }
    
    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }
    
    @Override
    public void checkPermissions() throws ProcessingException {
      // Only read access to codes in the current partition is checked here, not project activity
      // permission.
      if(!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())){
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }
    
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Alias ua differs from the builder's root aliases, so the joined project activity code
      // table can be referenced next to the code table. The name column is computed with the
      // session's language uid and the active column with the partition uid, both passed as binds.
      // Billable becomes 1 or null: a stored 1 yields 1, and anything else, including a missing
      // joined row, yields null.
      BsiUcProjectActivity_aliased projectActivity = new BsiUcProjectActivity_aliased(getBuilder().newAlias("ua"));
      IContribution contrib = QL.select(
          QL.col(getCode().key, "codeUid"),
          QL.col(getCode().builtin, "protected"),
          QL.col(bsiutl_.ucText(getCode().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
          QL.col(projectActivity.typeUid, "type"),
          QL.col(projectActivity.plaHours, "plannedH"),
          QL.col(projectActivity.plaCosts, "plannedCosts"),
          QL.col(projectActivity.netPriceRate, "hourlyRate"),
          QL.col(projectActivity.currencyUid, "currency"),
          QL.col(QL.caseWhen(projectActivity.billable).when("1", "1").otherwise(QL.NULL_LONG), "billable"),
          QL.col(getCode().text, "description"),
          QL.col(getCode().sortcode,"orderBy"),
          QL.col(getCode().extKey, "extKey"),
          QL.col(getCode().valueDecimal, "calcValue"),
          QL.col(getCode().valueUid, "calcSmart"),
          QL.col(bsiutl_.ucActive(getCode().key, getBinds().setUid(PartitionUid.get())), "active")
          )
        .from(getCode().TABLE).leftOuterJoin(projectActivity.TABLE, QL.eq(projectActivity.key, getCode().key)).where(
            QL.eq(getCode().codeType, getBinds().setLong(109714L)),
            QL.eq(getCode().parentUid, getBinds().setUid(getParam().getParentUid()))
            )
          .toContribution();
      
      return contrib;
    }
    
    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Row-level constraints are switched off on the query the base class builds, so whatever
      // such constraints would add is not applied to this code list.
      return super.createQuery(contrib, formData, customColumns).enableRowLevelConstraints(false);
    }
    
    @Override
    public void postProcessData(ProjectActivityCodeTablePageData tablePageData) throws ProcessingException {
      // Each row's code uid is rewrapped with the param's code type class around the same raw
      // value, so later code sees a uid of the specific code type.
      for(ProjectActivityCodeTablePageData.ProjectActivityCodeTableRowData row : tablePageData.getRows()) {
        row.setCodeUid(Uid.create(row.getCodeUid().unwrap(), getParam().getCodeTypeClass()));
      }
    }

  }

  /**
   * Lists every project activity that has a business, with the business name, the customer name,
   * and costs divided by the exchange rate of the root part's currency.
   */
  protected static class ProjectActivityReportTablePageQuery extends AbstractTablePageQuery<ProjectActivityReportTablePageData> {
    private final ProjectActivityReportTablePageParam m_param;
    private final ProjectActivityBuilderParts.IProjectActivityEntityPart m_entityPart;
    
    /**
     * Aliases b, cc and cp are built once per query, so the select and its joins refer to the same
     * business, company and person tables.
     */
    private final BsiBusiness_aliased m_business;
    private final BsiCompany_aliased m_company;
    private final BsiPerson_aliased m_person;
    
    public ProjectActivityReportTablePageQuery(ProjectActivityReportTablePageParam param) {
      super();
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(ProjectActivityBuilderParts.IProjectActivityEntityPart.class);
      
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
      m_company = new BsiCompany_aliased(getBuilder().newAlias("cc"));
      m_person = new BsiPerson_aliased(getBuilder().newAlias("cp"));
    }
    
    public ProjectActivityReportTablePageParam getParam() {
      return m_param;
    }
    
    @Override
    public ProjectActivityBuilderParts.IProjectActivityEntityPart getRootEntityPart() {
      return m_entityPart;
    }
    
    public BsiProjectActivity_aliased getProjectActivity() {
      return getRootEntityPart().getProjectActivity();
    }
    public BsiUcCurrency_aliased getCurrency() {
      return getRootEntityPart().getCurrency();
    }
    
    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }
    public BsiCompany_aliased getCompany() {
      return m_company;
    }
    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Requires project activity read permission in the current partition; without it the page is
      // vetoed with a localized message.
      if(!CoreAccess.quickCheck(ReadProjectActivityPermission.class, PartitionUid.get())){
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }
    
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The business's customer key is left-joined to both the person and the company tables. The
      // case picks the company display name when the customer key type id equals 318594, and the
      // person display name otherwise. Planned costs and hourly rate are divided by the exchange
      // rate; for example, costs of 1200 at rate 1.2 give 1000. The where clause drops activities
      // whose business key is null.
      return QL.select(
        QL.col(getProjectActivity().key, "activityKey"),
        QL.col(getProjectActivity().sortcode, "sort"),
        QL.col(getBusiness().displayName, "business"),
        QL.col(QL.caseWhen(getBusiness().customerKey_typeId).when(318594L, getCompany().displayName).otherwise(getPerson().displayName), "customer"),
        QL.col(getProjectActivity().displayName, "activity"),
        QL.col(getProjectActivity().typeUid, "type"),
        QL.col(getProjectActivity().evtStart, "start"),
        QL.col(getProjectActivity().evtEnd, "end"),
        QL.col(getProjectActivity().plaHours, "plannedH"),
        QL.col(QL.divideDec(getProjectActivity().plaCosts, getCurrency().exchangeRate), "plannedCosts"),
        QL.col(QL.divideDec(getProjectActivity().netPriceRate, getCurrency().exchangeRate), "hourlyRate"),
        QL.col(getProjectActivity().billable, "billable")
        )
      .from(getProjectActivity().TABLE)
      .joinImplicit(getProjectActivity().joinBusiness, getBusiness().ALIAS)
      .leftOuterJoin(getPerson().TABLE, QL.eq(getBusiness().customerKey, getPerson().key))
      .leftOuterJoin(getCompany().TABLE, QL.eq(getBusiness().customerKey, getCompany().key))
      .where(
        QL.ne(getProjectActivity().businessKey, QL.NULL_KEY)
      )
      .toContribution();
    }

  }

  /**
   * Shows the activities of the param's business in the session currency. Worked hours and costs
   * are aggregated from each activity's resources, and a total row is appended after loading.
   */
  protected static class ProjectActivityTablePageQuery extends AbstractTablePageQuery<ProjectActivityTablePageData> {
    private final ProjectActivityTablePageParam m_param;
    private final ProjectActivityBuilderParts.IProjectActivityEntityPart m_entityPart;
    
    private final BsiBusiness_aliased m_business;
    /**
     * Joined to the business on its currency date and filtered to the session currency uid in the
     * outer where clause.
     */
    private final BsiUcCurrency_aliased m_businessCurrency;
    
    public ProjectActivityTablePageQuery(ProjectActivityTablePageParam param) {
      super();
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(ProjectActivityBuilderParts.IProjectActivityEntityPart.class);
      
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
      m_businessCurrency = new BsiUcCurrency_aliased(getBuilder().newAlias("bc"));
    }
    
    public ProjectActivityTablePageParam getParam() {
      return m_param;
    }
    
    @Override
    public ProjectActivityBuilderParts.IProjectActivityEntityPart getRootEntityPart() {
      return m_entityPart;
    }
    
    public BsiProjectActivity_aliased getProjectActivity() {
      return getRootEntityPart().getProjectActivity();
    }
    public BsiUcCurrency_aliased getCurrency() {
      return getRootEntityPart().getCurrency();
    }
    
    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }
    public BsiUcCurrency_aliased getBusinessCurrency() {
      return m_businessCurrency;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The subquery uses its own aliases ay2, ayc2, r and rc, so its tables do not collide with
      // the outer activity, currency and business aliases.
      BsiProjectActivity_aliased innerProjectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("ay2"));
      // The outer businessStatusPercent divides R.duration by planned hours and yields null when
      // planned hours are 0; for example, 30 worked of 40 planned gives 0.75. Because R is
      // left-joined, an activity without resources still appears, with workedH coalesced to 0
      // while its cost columns stay null.
      BsiUcCurrency_aliased innerCurrency = new BsiUcCurrency_aliased(getBuilder().newAlias("ayc2"));
      // Subquery R groups the resources of the param's business by activity key. Work sums
      // duration times the activity's net price rate divided by its exchange rate, for work-type
      // resources only. Expense and material sum costs divided by the resource currency's rate,
      // each for its own type. Cost adds the work values plus the divided costs of every other
      // type. For example, 10 work hours at rate 120 with exchange rate 1.2 add 1000 to work and
      // to cost; a material cost of 60 at rate 1.2 adds 50 to material and to cost.
      BsiResource_aliased innerResource = new BsiResource_aliased(getBuilder().newAlias("r"));
      // Both currency joins inside R are inner joins matched on currency date and restricted to
      // the session currency uid. A resource or activity without a matching rate row for that date
      // therefore drops out of R.
      BsiUcCurrency_aliased innerResourceCurrency = new BsiUcCurrency_aliased(getBuilder().newAlias("rc"));
      
      // Read once, so the outer filters and the subquery filters all bind the same currency uid.
      Uid sessionCurrencyUid = AbstractCoreServerSession.get().getCurrencyUid();
      
      // resource type codes: 24172 work, 24173 material, 24174 expense
      return QL.select(
          QL.col(getProjectActivity().key, "activityKey"),
          QL.col(QL.NULL_LONG, "font"),
          QL.col(getProjectActivity().displayName, "activity"),
          QL.col(QL.coalesce(getProjectActivity().sortcode, "0"), "sortCode"),
          QL.col(getProjectActivity().evtStart, "start"),
          QL.col(getProjectActivity().evtEnd, "end"),
          QL.col(getProjectActivity().plaHoursInitial, "initialPlannedH"),
          QL.col(getProjectActivity().plaHours, "plannedH"),
          QL.col(QL.coalesce("R.duration", "0"), "workedH"),
          QL.col(QL.castBigDecimal(QL.caseWhen(getProjectActivity().plaHours).when("0", QL.NULL_LONG).otherwise(QL.divideDec("R.duration", getProjectActivity().plaHours))), "businessStatusPercent"),
          QL.col(QL.divideDec(getProjectActivity().plaCosts, getCurrency().exchangeRate), "plannedCosts"),
          QL.col("R.work", "laborCosts"),
          QL.col("R.expense", "expenses"),
          QL.col("R.material", "materialCosts"),
          QL.col("R.cost", "totalCosts"),
          QL.col(QL.caseWhen(getProjectActivity().billable).when("1", "1").otherwise(QL.NULL_LONG), "billable")
          )
        .from(getProjectActivity().TABLE)
        .joinImplicit(getProjectActivity().joinBusiness, getBusiness().ALIAS)
        .join(getBusinessCurrency().TABLE, QL.eq(getBusiness().currencyDate, getBusinessCurrency().currencyDate))
        .leftOuterJoin(QL.as(
            QL.select(
                QL.col(innerResource.activityKey, "activityKey"),
                QL.col(QL.sum(innerResource.duration), "duration", AggregationType.AGGREGATED),
                QL.col(QL.sum(QL.caseWhen(innerResource.typeUid).when(String.valueOf(24172), QL.multiplyDec(QL.coalesce(innerResource.duration, "0"), QL.divideDec(innerProjectActivity.netPriceRate, innerCurrency.exchangeRate))).otherwise("0")), "work", AggregationType.AGGREGATED),
                QL.col(QL.sum(QL.caseWhen(innerResource.typeUid).when(String.valueOf(24174), QL.divideDec(QL.coalesce(innerResource.costs, "0"), innerResourceCurrency.exchangeRate)).otherwise("0")), "expense", AggregationType.AGGREGATED),
                QL.col(QL.sum(QL.caseWhen(innerResource.typeUid).when(String.valueOf(24173), QL.divideDec(QL.coalesce(innerResource.costs, "0"), innerResourceCurrency.exchangeRate)).otherwise("0")), "material", AggregationType.AGGREGATED),
                QL.col(QL.sum(QL.caseWhen(innerResource.typeUid)
                    .when(String.valueOf(24172), QL.multiplyDec(QL.coalesce(innerResource.duration, "0"), QL.divideDec(innerProjectActivity.netPriceRate, innerCurrency.exchangeRate)))
                    .otherwise(QL.divideDec(QL.coalesce(innerResource.costs, "0"), innerResourceCurrency.exchangeRate))), "cost", AggregationType.AGGREGATED)
                )
              .from(innerProjectActivity.TABLE)
              .join(innerCurrency.TABLE,
                  QL.eq(innerProjectActivity.currencyDate, innerCurrency.currencyDate),
                  QL.eq(innerCurrency.currencyUid, getBinds().setUid(sessionCurrencyUid))
                  )
              .joinImplicit(innerProjectActivity.joinResources, innerResource.ALIAS)
              .join(innerResourceCurrency.TABLE,
                  QL.eq(innerResource.currencyDate, innerResourceCurrency.currencyDate),
                  QL.eq(innerResourceCurrency.currencyUid, getBinds().setUid(sessionCurrencyUid))
                  )
              .where(QL.eq(innerProjectActivity.businessKey, getBinds().setBusinessKey(getParam().getBusinessKey())))
              .groupBy(innerResource.activityKey)
            , "R"),
              QL.eq(getProjectActivity().key, "R.activityKey"))
            
        .where(
            QL.eq(getBusiness().key, getBinds().setBusinessKey(getParam().getBusinessKey())),
            QL.eq(getBusinessCurrency().currencyUid, getBinds().setUid(sessionCurrencyUid)),
            QL.eq(getCurrency().currencyUid, getBinds().setUid(sessionCurrencyUid))
        )
        .orderBy("1")
        .toContribution();
    }

    @Override
    public void postProcessData(ProjectActivityTablePageData tablePageData) throws ProcessingException {
      // With no rows there is nothing to total, so no total row is added on its own.
      if(tablePageData.getRowCount() == 0) {
        return;
      }
      
      // The total row is added to the same page data, so the loop below must skip it by identity
      // to avoid adding it to itself.
      ProjectActivityTablePageData.ProjectActivityTableRowData summaryRow = tablePageData.addRow();
      summaryRow.setFont("bold");
      summaryRow.setActivity(TEXTS.get("Total"));
      
      for (ProjectActivityTablePageData.ProjectActivityTableRowData row : tablePageData.getRows()) {
        if (row != summaryRow) {
          // Start takes the earliest date across the rows and end takes the latest.
          summaryRow.setStart(DateUtility.min(summaryRow.getStart(), row.getStart()));
          summaryRow.setEnd(DateUtility.max(summaryRow.getEnd(), row.getEnd()));
          // Numeric columns are summed with nulls counted as zero through nvl, so rows whose cost
          // columns are null from the left join add nothing.
          summaryRow.setInitialPlannedH(DECIMAL.add(DECIMAL.nvl(summaryRow.getInitialPlannedH()), DECIMAL.nvl(row.getInitialPlannedH())));
          summaryRow.setPlannedH(DECIMAL.add(DECIMAL.nvl(summaryRow.getPlannedH()), DECIMAL.nvl(row.getPlannedH())));
          summaryRow.setWorkedH(DECIMAL.add(DECIMAL.nvl(summaryRow.getWorkedH()), DECIMAL.nvl(row.getWorkedH())));
          // Per-row percentages are summed here, but the step after the loop replaces that sum
          // whenever total planned hours are nonzero.
          summaryRow.setBusinessStatusPercent(DECIMAL.add(DECIMAL.nvl(summaryRow.getBusinessStatusPercent()), DECIMAL.nvl(row.getBusinessStatusPercent())));
          summaryRow.setPlannedCosts(DECIMAL.add(DECIMAL.nvl(summaryRow.getPlannedCosts()), DECIMAL.nvl(row.getPlannedCosts())));
          summaryRow.setLaborCosts(DECIMAL.add(DECIMAL.nvl(summaryRow.getLaborCosts()), DECIMAL.nvl(row.getLaborCosts())));
          summaryRow.setExpenses(DECIMAL.add(DECIMAL.nvl(summaryRow.getExpenses()), DECIMAL.nvl(row.getExpenses())));
          summaryRow.setMaterialCosts(DECIMAL.add(DECIMAL.nvl(summaryRow.getMaterialCosts()), DECIMAL.nvl(row.getMaterialCosts())));
          summaryRow.setTotalCosts(DECIMAL.add(DECIMAL.nvl(summaryRow.getTotalCosts()), DECIMAL.nvl(row.getTotalCosts())));
        }
      }
      // The total percentage is recomputed from the totals rather than by adding ratios. For
      // example, rows with 30 of 40 and 20 of 60 hours give 50 over 100, which is 0.5, where
      // adding the ratios would give about 1.08. With null or zero planned hours, the summed value
      // from the loop stays.
      if (summaryRow.getPlannedH() != null && !DECIMAL.ZERO.equals(summaryRow.getPlannedH())) {
        summaryRow.setBusinessStatusPercent(DECIMAL.div(summaryRow.getWorkedH(), summaryRow.getPlannedH()));
      }
    }

  }

  /**
   * Builds a new code query from the param and returns the rows from its execute, using the given
   * form data and custom columns.
   */
  public AbstractTablePageData getProjectActivityCodeTableData(ProjectActivityCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ProjectActivityCodeTablePageQuery pageQuery = new ProjectActivityCodeTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Builds a new report query from the param and returns its execute result for the given form
   * data and custom columns.
   */
  public AbstractTablePageData getProjectActivityReportTableData(ProjectActivityReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ProjectActivityReportTablePageQuery pageQuery = new ProjectActivityReportTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Builds a new activity query for the param's business and returns its execute result, which
   * carries the appended total row whenever there are rows.
   */
  public AbstractTablePageData getProjectActivityTableData(ProjectActivityTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ProjectActivityTablePageQuery pageQuery = new ProjectActivityTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }
}
