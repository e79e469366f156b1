package com.drasavo.crm.server.core.employee.month;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.parameter.BsiParameterPartition_aliased;
import com.drasavo.crm.server.core.configuration.parameter.BsiParameter_aliased;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.employee.EmployeeBuilderParts.IEmployeeEntityPart;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.employee.course.BsiCoursePerson_aliased;
import com.drasavo.crm.server.core.employee.course.BsiCourse_aliased;
import com.drasavo.crm.server.core.employee.month.MonthlyTimesheetBuilderParts.IMonthlyTimesheetEntityPart;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.employee.resource.ResourceBuilderParts.IResourceEntityPart;
import com.drasavo.crm.server.core.employee.year.BsiEmployeeYear_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.DefaultWorkingDayParameter;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.ReadTimesheetPermission;
import com.drasavo.crm.shared.core.employee.ReadTimesheetReportPermission;
import com.drasavo.crm.shared.core.employee.month.AbstractTimesheetTablePageData;
import com.drasavo.crm.shared.core.employee.month.IMonthlyTimesheetPageService;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetTablePageData;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetTablePageParam;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetUserTablePageData;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetUserTablePageParam;
import com.drasavo.crm.shared.core.employee.month.PersonAllTimesheetTablePageData;
import com.drasavo.crm.shared.core.employee.month.PersonAllTimesheetTablePageParam;
import com.drasavo.crm.shared.core.employee.month.PersonTimesheetTablePageData;
import com.drasavo.crm.shared.core.employee.month.PersonTimesheetTablePageParam;
import com.drasavo.crm.shared.core.employee.month.ReadMonthlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.month.ReadTimesheetAdminPermission;
import com.drasavo.crm.shared.core.employee.month.TimesheetReportStatisticTablePageData;
import com.drasavo.crm.shared.core.employee.month.TimesheetReportStatisticTablePageParam;

import java.math.BigDecimal;
import java.util.List;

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

public class MonthlyTimesheetPageService extends AbstractService implements IMonthlyTimesheetPageService {

  protected final BsiEmployeeMonth_aliased m_employeeMonth = new BsiEmployeeMonth_aliased("M");
  protected final BsiEmployee_aliased m_employee = new BsiEmployee_aliased("e");
  protected final BsiPerson_aliased m_person = new BsiPerson_aliased("p");
  protected final BsiCompany_aliased m_company = new BsiCompany_aliased("c");

  protected static final String ALIAS_PLANNED_YEAR = "PLANNED_YEAR";
  protected static final String ALIAS_PLANNED_MONTH = "PLANNED_MONTH";
  protected static final String ALIAS_PAYOUT_YEAR = "PAYOUT_YEAR";
  protected static final String ALIAS_PAYOUT_MONTH = "PAYOUT_MONTH";
  protected static final String ALIAS_PAYOUT_EXPENSE = "PAYOUT_EXPENSE";
  protected static final String ALIAS_COURSE_CASH = "COURSE_CASH";
  protected static final String ALIAS_VACATION_YEAR = "VACATION_YEAR";
  protected static final String ALIAS_VACATION_MONTH = "VACATION_MONTH";
  protected static final String ALIAS_COURSE_MONTH = "COURSE_MONTH";
  protected static final String ALIAS_ILLNESS_MONTH = "ILLNESS_MONTH";
  protected static final String ALIAS_SHORT_ABSENCE_MONTH = "SHORT_ABSENCE_MONTH";
  protected static final String ALIAS_MILITARY_MONTH = "MILITARY_MONTH";
  protected static final String ALIAS_UNPAID_VACATION_MONTH = "UNPAID_VACATION_MONTH";
  protected static final String ALIAS_ACCIDENT_MONTH = "ACCIDENT_MONTH";
  protected static final String ALIAS_WORKED_YEAR = "WORKED";
  protected static final String ALIAS_WORKED_MONTH = "WORKED_MONTH";
  protected static final String ALIAS_WORKED_WITH_PLANNED = "WORKED_WITH_PLANNED";
  protected static final String ALIAS_WORKED_WITH_PLANNED_POSITIVE = "WORKED_WITH_PLANNED_POSITIVE";
  protected static final String ALIAS_WORKING_DAY = "WORKING_DAY";

  @Override
  public AbstractTablePageData getPersonAllTimesheetTableData(PersonAllTimesheetTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonAllTimesheetTablePageQuery pageQuery = new PersonAllTimesheetTablePageQuery(param, execCreateBaseQuery());

    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPersonTimesheetTableData(PersonTimesheetTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonTimesheetTablePageQuery pageQuery = new PersonTimesheetTablePageQuery(param, execCreateBaseQuery());

    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getMonthlyTimesheetTableData(MonthlyTimesheetTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    MonthlyTimesheetTablePageQuery pageQuery = new MonthlyTimesheetTablePageQuery(param);

    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getMonthlyTimesheetUserTableData(MonthlyTimesheetUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    MonthlyTimesheetUserTablePageQuery pageQuery = new MonthlyTimesheetUserTablePageQuery(param);

    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getTimesheetReportStatisticTableData(TimesheetReportStatisticTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TimesheetReportStatisticTablePageQuery pageQuery = new TimesheetReportStatisticTablePageQuery(param);

    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Subclasses can override this to supply a different base query for both person pages.
   */
  protected TimesheetTablePageBaseQuery execCreateBaseQuery() {
    return new TimesheetTablePageBaseQuery();
  }

  protected static class PersonAllTimesheetTablePageQuery extends AbstractTablePageQueryWrapper<PersonAllTimesheetTablePageData, TimesheetTablePageBaseQuery> {

    private final PersonAllTimesheetTablePageParam m_param;

    public PersonAllTimesheetTablePageQuery(PersonAllTimesheetTablePageParam param, TimesheetTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonAllTimesheetTablePageParam getParam() {
      return m_param;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // The per-employee permission is checked before the query runs. A refusal raises a
      // VetoException instead of returning an empty table.
      if (!CoreAccess.check(new ReadMonthlyTimesheetPermission(getParam().getEmployeeKey()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The employee key is registered as a bind rather than inlined. The same restriction is
      // applied on top of the shared base query.
      contrib.where(
          eq(
              getTablePageBaseQuery().getEmployee().key,
              getBinds().setEmployeeKey(getParam().getEmployeeKey())));
    }
  }

  protected static class PersonTimesheetTablePageQuery extends AbstractTablePageQueryWrapper<PersonTimesheetTablePageData, TimesheetTablePageBaseQuery> {

    private final PersonTimesheetTablePageParam m_param;

    public PersonTimesheetTablePageQuery(PersonTimesheetTablePageParam param, TimesheetTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonTimesheetTablePageParam getParam() {
      return m_param;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadTimesheetPermission(getParam().getEmployeeKey()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Rows start at January of the previous year. Taking today, going back 12 months and
      // truncating to the year gives, in May, the January of last year.
      contrib.where(
          and(
              ge(
                  getTablePageBaseQuery().getEmployeeMonth().month,
                  QL.dateTruncYear(QL.addMonths(QL.currentDate(), "-12"))),
              eq(
                  getTablePageBaseQuery().getEmployee().key,
                  getBinds().setEmployeeKey(getParam().getEmployeeKey()))));
    }
  }

  protected static class MonthlyTimesheetTablePageQuery extends AbstractTablePageQuery<MonthlyTimesheetTablePageData> {

    private final MonthlyTimesheetTablePageParam m_param;
    private final IMonthlyTimesheetEntityPart m_entityPart;

    public MonthlyTimesheetTablePageQuery(MonthlyTimesheetTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(IMonthlyTimesheetEntityPart.class);
    }

    public MonthlyTimesheetTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IMonthlyTimesheetEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiEmployeeMonth_aliased getEmployeeMonth() {
      return getRootEntityPart().getEmployeeMonth();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Admin permission is checked for the current partition only. No per-employee check is done,
      // matching the disabled row-level constraints below.
      if (!CoreAccess.quickCheck(ReadTimesheetAdminPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return select(
          col(getEmployeeMonth().month, "month"),
          col(minusDec(count(getEmployeeMonth().month), sum(caseWhen(getEmployeeMonth().timeSheetDelivered).when(1L, 1L).otherwise(0L))), "missing", AggregationType.AGGREGATED),
          col(sum(caseWhen(getEmployeeMonth().timeSheetDelivered).when(1L, 1L).otherwise(0L)), "submitted", AggregationType.AGGREGATED),
          col(count(getEmployeeMonth().month), "total", AggregationType.AGGREGATED)).
          from(getEmployeeMonth().TABLE).
          toContribution();
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Row-level constraints are switched off for the whole query. Access is gated only by the
      // admin permission in checkPermissions, so that check must stay.
      return super.createQuery(contrib, formData, customColumns)
          .enableRowLevelConstraints(false);
    }
  }

  protected static class MonthlyTimesheetUserTablePageQuery extends AbstractTablePageQuery<MonthlyTimesheetUserTablePageData> {

    private final MonthlyTimesheetUserTablePageParam m_param;
    private final IEmployeeEntityPart m_entityPart;
    private final BsiEmployeeMonth_aliased m_employeeMonth;
    private final BsiEmployeeYear_aliased m_employeeYear;

    public MonthlyTimesheetUserTablePageQuery(MonthlyTimesheetUserTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(IEmployeeEntityPart.class);
      m_employeeMonth = new BsiEmployeeMonth_aliased(getBuilder().newAlias("em"));
      m_employeeYear = new BsiEmployeeYear_aliased(getBuilder().newAlias("a"));
    }

    public MonthlyTimesheetUserTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEmployeeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiEmployee_aliased getEmployee() {
      return getRootEntityPart().getEmployee();
    }

    public BsiPerson_aliased getPerson() {
      return getRootEntityPart().getPerson();
    }

    public BsiEmployeeMonth_aliased getEmployeeMonth() {
      return m_employeeMonth;
    }

    public BsiEmployeeYear_aliased getEmployeeYear() {
      return m_employeeYear;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadTimesheetAdminPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      String monthBindName = getBinds().setDate(getParam().getMonth());

      ISelectStatement subS = getMonthlyTimesheetUserTableFromS(monthBindName);
      ISelectStatement subPositive = getMonthlyTimesheetUserTableFromPositiveOvertime(monthBindName);
      ISelectStatement subW = getMonthlyTimesheetUserTableFromFromW(monthBindName);
      ISelectStatement subH = getMonthlyTimesheetUserTableFromH(monthBindName);

      return select(
          col(getEmployeeMonth().compositeKey, "employeeMonthKey"),
          col(castTimestamp(monthBindName), "month"),
          col(getEmployeeMonth().employeeKey, "employee"),
          col(DomainRegistry.getDomain(IPersonServerDomain.class).getDefaultCompanyKeySelect(getPerson()), "company"),
          col(caseWhen(getEmployeeMonth().timeSheetDelivered).when(1L, 1L).otherwise(NULL_LONG), "submitted"),
          col(getEmployeeMonth().parttime, "parttime"),
          col(getEmployeeMonth().salaryUid, "salaryType"),
          col(minusDec(plusDec(coalesce(getEmployeeYear().overtime, "0"), "W.WORKED"), plusDec(" H.PLANNED_YEAR", "H.PAYOUT_YEAR")), "overtimeYear"),
          col(minusDec("W.WORKED_WITH_PLANNED", "H.PLANNED_YEAR"), "overtimeSince11"),
          col(minusDec(getEmployeeYear().holidays, "W.VACATION_YEAR"), "vacationYear"),
          col("W.WORKED_MONTH", "workedMonth"),
          col(minusDec("W.WORKED_MONTH", "H.PLANNED_MONTH"), "overtimeMonth"),
          col("W.VACATION_MONTH", "vacationMonth"),
          col("H.PAYOUT_MONTH", "overtimePayOffH"),
          col("S.PAYOUT_EXPENSE", "expensesPaid"),
          col("W.COURSE_MONTH", "course"),
          col("W.ILLNESS_MONTH", "illness"),
          col("W.SHORT_ABSENCE_MONTH", "shortAbsence"),
          col("W.MILITARY_MONTH", "military"),
          col("W.UNPAID_VACATION_MONTH", "unpaidVacation"),
          col("W.ACCIDENT_MONTH", "accident"),
          col("M.WORKED_WITH_PLANNED_POSITIVE", "positiveOvertime")).
              from(getEmployee().TABLE).
              leftOuterJoinImplicit(getEmployee().joinEmployeeMonths, getEmployeeMonth().ALIAS).
              leftOuterJoin(getEmployeeYear().TABLE, eq(getEmployeeMonth().employeeKey, getEmployeeYear().employeeKey), eq(getEmployeeYear().year, year(castTimestamp(monthBindName)))).
              leftOuterJoin(as(subS, "S"), eq(getEmployeeMonth().employeeKey, "S.employeeKey")).
              leftOuterJoin(as(subPositive, "M"), eq(getEmployeeMonth().employeeKey, "M.employeeKey")).
              leftOuterJoin(as(subW, "W"), eq(getEmployeeMonth().employeeKey, "W.employeeKey")).
              leftOuterJoin(as(subH, "H"), eq(getEmployeeMonth().employeeKey, "H.employeeKey")).
              where(
                  eq(getEmployeeMonth().month, QL.dateTruncMonth(monthBindName))).
              toContribution();
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Row-level constraints are disabled only for these aliases. The root employee entity keeps
      // them, so the listed employees remain restricted to what the user may see.
      return super.createQuery(contrib, formData, customColumns)
          .enableRowLevelConstraintForTableAlias(getPerson().ALIAS, false)
          .enableRowLevelConstraintForTableAlias(getEmployeeMonth().ALIAS, false)
          .enableRowLevelConstraintForTableAlias(getEmployeeYear().ALIAS, false);
    }

    @SuppressWarnings("null")
    protected ISelectStatement getMonthlyTimesheetUserTableFromS(String monthBindName) {
      final BsiResource_aliased resource = new BsiResource_aliased(getBuilder().newAlias("rs"));
      // Row-level constraints are turned off on every alias of these subqueries. Visibility rests
      // on the admin permission check.
      enableRowLevelConstraintForTableAlias(resource.ALIAS, false);
      final BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased(getBuilder().newAlias("xs"));
      enableRowLevelConstraintForTableAlias(currency.ALIAS, false);
      // paid out expense resources (type 24174) of the month
      ISelectStatement select = select(
          resource.employeeKey,
          as(sum(divideDec(resource.costs, currency.exchangeRate)), ALIAS_PAYOUT_EXPENSE)).
              from(resource.TABLE).
              join(currency.TABLE, eq(resource.currencyDate, currency.currencyDate)).
              where(
                  eq(resource.typeUid, 24174L),
                  eq(resource.payout, 1L),
                  ge(resource.evtWork, QL.dateTruncMonth(monthBindName)),
                  lt(resource.evtWork, QL.dateTruncMonth(QL.addMonths(monthBindName, 1L))),
                  eq(currency.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())),
                  in(resource.employeeKey, getEmployeesForReport(monthBindName))).
              groupBy(resource.employeeKey);
      return select;
    }

    @SuppressWarnings("null")
    protected ISelectStatement getMonthlyTimesheetUserTableFromPositiveOvertime(String monthBindName) {
      final BsiResource_aliased resource = new BsiResource_aliased(getBuilder().newAlias("rx"));
      enableRowLevelConstraintForTableAlias(resource.ALIAS, false);
      final BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased(getBuilder().newAlias("emx"));
      enableRowLevelConstraintForTableAlias(employeeMonth.ALIAS, false);
      // Positive overtime is computed per month first, as worked hours minus planned hours clipped
      // at 0. The outer query then sums those monthly values per employee. A month with minus 5
      // therefore does not cancel a later plus 8; the year total is 8, not 3.
      ISelectStatement select = select(col("employeeKey", "employeeKey"),
          col(sum("WORKED_WITH_PLANNED_POSITIVE"), "WORKED_WITH_PLANNED_POSITIVE", AggregationType.AGGREGATED)).
              from(select(col(employeeMonth.employeeKey, "employeeKey"), col(employeeMonth.month, employeeMonth.month),
                  col(caseWhen().when(gt(minusDec(sum(resource.duration), employeeMonth.plaWorkHours), "0"), minusDec(sum(resource.duration), employeeMonth.plaWorkHours)).otherwise(castBigDecimal("0")), "WORKED_WITH_PLANNED_POSITIVE", AggregationType.AGGREGATED)).
                      from(employeeMonth.TABLE).
                      join(resource.TABLE, eq(employeeMonth.employeeKey, resource.employeeKey), eq(employeeMonth.month, dateTruncMonth(resource.evtWork))).
                      where(
                          ge(employeeMonth.month, QL.dateTruncYear(monthBindName)),
                          le(employeeMonth.month, monthBindName),
                          in(employeeMonth.employeeKey, getEmployeesForReport(monthBindName)),
                          ge(resource.evtWork, QL.dateTruncYear(monthBindName)),
                          lt(resource.evtWork, dateTruncMonth(addMonths(monthBindName, 1L)))).
                      groupBy(resource.employeeKey, employeeMonth.month, employeeMonth.plaWorkHours)).
              groupBy("employeeKey");
      return select;
    }

    protected ISelectStatementAfterHaving getEmployeesForReport(String monthBindName) {
      final BsiEmployeeMonth_aliased employeeMonthX = new BsiEmployeeMonth_aliased(getBuilder().newAlias("emumx"));
      enableRowLevelConstraintForTableAlias(employeeMonthX.ALIAS, false);
      // employees who delivered every timesheet from the start of the year up to the month
      ISelectStatementAfterHaving select = select(employeeMonthX.employeeKey).
          from(employeeMonthX.TABLE).
          where(ge(employeeMonthX.month, QL.dateTruncYear(monthBindName)),
              le(employeeMonthX.month, dateTruncMonth(monthBindName))).
          groupBy(employeeMonthX.employeeKey).
          having(eq(countDistinct(employeeMonthX.month), countDistinct(caseWhen(employeeMonthX.timeSheetDelivered).when(1L, employeeMonthX.month).otherwise(NULL_DATE))));
      return select;
    }

    @SuppressWarnings("null")
    protected ISelectStatement getMonthlyTimesheetUserTableFromFromW(String monthBindName) {
      final ISelectStatement subUm = getMonthlyTimesheetUserTableFromFromUM(monthBindName);
      final BsiProjectActivity_aliased activity = new BsiProjectActivity_aliased(getBuilder().newAlias("aw"));
      enableRowLevelConstraintForTableAlias(activity.ALIAS, false);
      final BsiResource_aliased resource = new BsiResource_aliased(getBuilder().newAlias("rw"));
      enableRowLevelConstraintForTableAlias(resource.ALIAS, false);
      // UM.parttime is already a fraction (percent / 100, see the UM subquery). This factor is its
      // inverse. A NULL part time counts as full time (factor 1), and a part time of 0 gives
      // factor 0. For example, 80 % gives 0.8 and a factor of 1.25. An 8 h vacation entry then
      // counts as 10 h, which is then divided by WORKING_DAY to give days.
      String parttime = caseWhen().when(eq("UM.parttime", 0L), castBigDecimal("0")).
          when(isNull("UM.parttime"), castBigDecimal("1")).otherwise("1/UM.parttime").toString();
      // activity types: 24771 vacation, 24772 course, 26635 illness, 26637 short absence,
      // 26638 military, 26639 unpaid vacation, 26852 accident
      ISelectStatement subW = select(
          as(resource.employeeKey, "employeeKey"),
          as(divideDec(sum(caseWhen(activity.typeUid).when(24771L, multiplyDec(resource.duration, parttime)).otherwise(castBigDecimal(NULL_DOUBLE))), "UM.WORKING_DAY"), ALIAS_VACATION_YEAR),
          as(sum(resource.duration), ALIAS_WORKED_YEAR),
          as(getActivitySumColumn(24771, monthBindName, activity, resource), ALIAS_VACATION_MONTH),
          as(getActivitySumColumn(24772, monthBindName, activity, resource), ALIAS_COURSE_MONTH),
          as(getActivitySumColumn(26635, monthBindName, activity, resource), ALIAS_ILLNESS_MONTH),
          as(getActivitySumColumn(26637, monthBindName, activity, resource), ALIAS_SHORT_ABSENCE_MONTH),
          as(getActivitySumColumn(26638, monthBindName, activity, resource), ALIAS_MILITARY_MONTH),
          as(getActivitySumColumn(26639, monthBindName, activity, resource), ALIAS_UNPAID_VACATION_MONTH),
          as(getActivitySumColumn(26852, monthBindName, activity, resource), ALIAS_ACCIDENT_MONTH),
          as(sum(caseWhen(monthBindName).when(dateTruncMonth(resource.evtWork), resource.duration).otherwise(castBigDecimal("0"))), ALIAS_WORKED_MONTH),
          as(sum(caseWhen(plusDec(coalesce("UM.parttime", "0"), coalesce("UM.plaWorkHours", "0")))
              .when(0L, castBigDecimal("0"))
              .otherwise(resource.duration)), ALIAS_WORKED_WITH_PLANNED)).
                  from(activity.TABLE).
                  joinImplicit(activity.joinResources, resource.ALIAS).
                  join(
                      as(subUm, "UM"),
                      eq(resource.employeeKey, "UM.employeeKey"),
                      eq(dateTruncMonth(resource.evtWork), "UM.month")).
                  where(
                      eq(resource.typeUid, 24172L),
                      ge(resource.evtWork, QL.dateTruncYear(monthBindName)),
                      lt(resource.evtWork, QL.addMonths(monthBindName, 1L))).
                  groupBy(resource.employeeKey, "UM.WORKING_DAY");
      return subW;
    }

    @SuppressWarnings("null")
    protected ISelectStatement getMonthlyTimesheetUserTableFromFromUM(String monthBindName) {
      final BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased(getBuilder().newAlias("emum"));
      enableRowLevelConstraintForTableAlias(employeeMonth.ALIAS, false);
      final BsiEmployee_aliased employee = new BsiEmployee_aliased(getBuilder().newAlias("emm"));
      enableRowLevelConstraintForTableAlias(employee.ALIAS, false);
      final BsiParameter_aliased defaultValue = new BsiParameter_aliased(getBuilder().newAlias("dum"));
      enableRowLevelConstraintForTableAlias(defaultValue.ALIAS, false);
      final BsiParameterPartition_aliased overrideValue = new BsiParameterPartition_aliased(getBuilder().newAlias("dpum"));
      enableRowLevelConstraintForTableAlias(overrideValue.ALIAS, false);

      ISelectStatement select = select(
          as(employeeMonth.employeeKey, "employeeKey"),
          as(employeeMonth.month, "month"),
          as(divideDec(employeeMonth.parttime, "100"), "parttime"),
          as(employeeMonth.plaWorkHours, "plaWorkHours"),
          as(coalesce(
              new CharSequence[]{
                  select(overrideValue.valueDecimal).
                      from(overrideValue.TABLE).
                      where(
                          eq(overrideValue.parameterKey, "'default_working_day'"),
                          eq(overrideValue.partitionUid, employee.partitionUid)),
                  select(defaultValue.valueDecimal).
                      from(defaultValue.TABLE).
                      where(
                          eq(defaultValue.key, "'default_working_day'"))
              }),
              ALIAS_WORKING_DAY)).
                  from(employee.TABLE).
                  joinImplicit(employee.joinEmployeeMonths, employeeMonth.ALIAS).
                  where(
                      in(employee.key, getEmployeesForReport(monthBindName)),
                      ge(employeeMonth.month, QL.dateTruncYear(monthBindName)),
                      le(employeeMonth.month, monthBindName));
      return select;
    }

    @SuppressWarnings("null")
    protected String getActivitySumColumn(int activityId, String monthBindName, BsiProjectActivity_aliased activity, BsiResource_aliased resource) {
      // Here duration is divided by the part-time fraction, and a NULL part time counts as 1. For
      // example, 8 h at 0.8 gives 10 h. The monthly sum is then divided by UM.WORKING_DAY, so 10 h
      // at an 8 h working day gives 1.25 days.
      String parttime = caseWhen().when(eq("UM.parttime", 0L), castBigDecimal(NULL_DOUBLE)).
          when(isNull("UM.parttime"), castBigDecimal("1")).otherwise("UM.parttime").toString();
      // Only resources whose truncated work month equals the bind value and whose activity type
      // matches are summed. Everything else is NULL and is ignored by SUM, so a month with no such
      // entries yields NULL, not 0.
      String sumColumn = divideDec(sum(
          caseWhen(monthBindName).when(QL.dateTruncMonth(resource.evtWork),
              caseWhen(activity.typeUid).when(activityId, divideDec(resource.duration, parttime)).otherwise(NULL_DOUBLE)).otherwise(NULL_DOUBLE)),
          "UM.WORKING_DAY");
      return sumColumn;
    }

    @SuppressWarnings("null")
    protected ISelectStatement getMonthlyTimesheetUserTableFromH(String monthBindName) {
      BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased(getBuilder().newAlias("emh"));
      enableRowLevelConstraintForTableAlias(employeeMonth.ALIAS, false);
      final ISelectStatement subH = select(
          as(employeeMonth.employeeKey, "employeeKey"),
          as(sum(employeeMonth.plaWorkHours), ALIAS_PLANNED_YEAR),
          as(sum(caseWhen(monthBindName).when(QL.dateTruncMonth(employeeMonth.month), employeeMonth.plaWorkHours).otherwise(castBigDecimal("0"))), ALIAS_PLANNED_MONTH),
          as(sum(employeeMonth.overtimePayoutH), ALIAS_PAYOUT_YEAR),
          as(sum(caseWhen(monthBindName).when(QL.dateTruncMonth(employeeMonth.month), employeeMonth.overtimePayoutH).otherwise(castBigDecimal("0"))), ALIAS_PAYOUT_MONTH)).
              from(employeeMonth.TABLE).
              where(
                  ge(employeeMonth.month, QL.dateTruncYear(monthBindName)),
                  le(employeeMonth.month, monthBindName),
                  in(employeeMonth.employeeKey, getEmployeesForReport(monthBindName))).
              groupBy(employeeMonth.employeeKey);
      return subH;
    }
  }

  protected static class TimesheetReportStatisticTablePageQuery extends AbstractTablePageQuery<TimesheetReportStatisticTablePageData> {

    private final TimesheetReportStatisticTablePageParam m_param;
    private final IResourceEntityPart m_entityPart;

    public TimesheetReportStatisticTablePageQuery(TimesheetReportStatisticTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(IResourceEntityPart.class);
    }

    public TimesheetReportStatisticTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IResourceEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiResource_aliased getResource() {
      return getRootEntityPart().getResource();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadTimesheetReportPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // work resources (type 24172) per month
      return select(
          col(QL.dateTruncMonth(getResource().evtWork), "month"),
          col(sum(getResource().duration), "hours", AggregationType.AGGREGATED),
          col(sum(caseWhen(getResource().billable).when(1L, getResource().duration).otherwise(castBigDecimal("0"))), "hoursBillable", AggregationType.AGGREGATED),
          col(divideDec(sum(caseWhen(getResource().billable).when(1L, getResource().duration).otherwise(castBigDecimal("0"))), sum(getResource().duration)), "quotaPercent", AggregationType.AGGREGATED)).
              from(getResource().TABLE).
              where(
                  eq(getResource().typeUid, 24172L)).
              toContribution();
    }
  }

  protected static class TimesheetTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractTimesheetTablePageData> {

    private final IEmployeeEntityPart m_employeeEntityPart;
    private final BsiEmployeeMonth_aliased m_employeeMonth;
    private final BsiExpensesSubquery_aliased m_expensesSubquery;
    private final BsiCourseExpensesSubquery_aliased m_courseExpensesSubquery;
    private final BsiWorkSubquery_aliased m_workSubquery;

    public TimesheetTablePageBaseQuery() {
      m_employeeEntityPart = getBuilder().newRootEntityPart(IEmployeeEntityPart.class);
      m_employeeMonth = new BsiEmployeeMonth_aliased(getBuilder().newAlias("em"));
      m_expensesSubquery = new BsiExpensesSubquery_aliased(getBuilder().newAlias("s"));
      m_courseExpensesSubquery = new BsiCourseExpensesSubquery_aliased(getBuilder().newAlias("g"));
      m_workSubquery = new BsiWorkSubquery_aliased(getBuilder().newAlias("w"));
    }

    @Override
    public IEmployeeEntityPart getRootEntityPart() {
      return m_employeeEntityPart;
    }

    public BsiEmployee_aliased getEmployee() {
      return getRootEntityPart().getEmployee();
    }

    public BsiEmployeeMonth_aliased getEmployeeMonth() {
      return m_employeeMonth;
    }

    public BsiExpensesSubquery_aliased getExpensesSubquery() {
      return m_expensesSubquery;
    }

    public BsiCourseExpensesSubquery_aliased getCourseExpensesSubquery() {
      return m_courseExpensesSubquery;
    }

    public BsiWorkSubquery_aliased getWorkSubquery() {
      return m_workSubquery;
    }

    @Override
    public IContribution createQueryContribution() {
      BsiEmployeeMonth_aliased employeeMonth = getEmployeeMonth();
      // In the per-person pages, parttime is a raw percentage, so the factor is 100 / parttime.
      // For example, 50 gives 2, NULL gives 1 and 0 gives 0. The absence day columns below are
      // multiplied by this factor.
      String parttime = caseWhen().when(eq(employeeMonth.parttime, 0L), castBigDecimal("0")).
          when(isNull(employeeMonth.parttime), castBigDecimal("1")).otherwise(divideDec("100", employeeMonth.parttime)).toString();

      return select(
          col(getEmployeeMonth().compositeKey, "employeeMonthKey"),
          col(employeeMonth.month, "month"),
          col(employeeMonth.parttime, "parttime"),
          col(employeeMonth.salaryUid, "salaryType"),
          col(employeeMonth.plaWorkHours, "plannedWorkHours"),
          col(getWorkSubquery().total, "workedH"),
          col(minusDec(coalesce(getWorkSubquery().total, "0"), coalesce(employeeMonth.plaWorkHours, "0")), "overtimeMonth"),
          col(caseWhen(employeeMonth.timeSheetDelivered).when(1L, 1L).otherwise(NULL_LONG), "delivered"),
          col(employeeMonth.overtimePayoutH, "overtimePayOffH"),
          col(getExpensesSubquery().payoutExpense, "expensesPaid"),
          col(multiplyDec(getWorkSubquery().vacation, parttime), "vacationsUsed"),
          col(multiplyDec(getWorkSubquery().course, parttime), "course"),
          col(multiplyDec(getWorkSubquery().illness, parttime), "illness"),
          col(multiplyDec(getWorkSubquery().shortAbsence, parttime), "shortAbsence"),
          col(multiplyDec(getWorkSubquery().military, parttime), "military"),
          col(multiplyDec(getWorkSubquery().unpaidVacation, parttime), "unpaidVacation"),
          col(multiplyDec(getWorkSubquery().accident, parttime), "accident"),
          col(getCourseExpensesSubquery().courseExpense, "courseExpense")).
              from(getEmployee().TABLE).
              joinImplicit(getEmployee().joinEmployeeMonths, employeeMonth.ALIAS).
              leftOuterJoin(
                  as(new StringBuilder("(").append(getWorkSubqueryContribution()).append(")").toString(), getWorkSubquery().ALIAS),
                  eq(employeeMonth.month, getWorkSubquery().month),
                  eq(getEmployee().key, getWorkSubquery().employeeKey)).
              leftOuterJoin(
                  as(new StringBuilder("(").append(getCourseExpensesSubqueryContribution()).append(")").toString(), getCourseExpensesSubquery().ALIAS),
                  eq(employeeMonth.month, getCourseExpensesSubquery().month),
                  eq(getEmployee().key, getCourseExpensesSubquery().employeeKey)).
              leftOuterJoin(
                  as(new StringBuilder("(").append(getExpensesSubqueryContribution()).append(")").toString(), getExpensesSubquery().ALIAS),
                  eq(employeeMonth.month, getExpensesSubquery().month),
                  eq(getEmployee().key, getExpensesSubquery().employeeKey)).
              where(
                  ne(getEmployee().key, NULL_KEY)).
              toContribution();
    }

    @SuppressWarnings("null")
    protected IContribution getWorkSubqueryContribution() {
      // The absence day columns here use the global default working day. No partition override is
      // applied, unlike the monthly user report.
      BigDecimal workingDay = PARAMETERS.getValue(DefaultWorkingDayParameter.class);
      String workingDayBind = getBinds().setBigDecimal(workingDay);
      BsiResource_aliased resource = new BsiResource_aliased(getBuilder().newAlias("r"));
      BsiProjectActivity_aliased activity = new BsiProjectActivity_aliased(getBuilder().newAlias("a"));
      // A null alias yields unprefixed names, which are used as the output column names of this
      // subquery.
      BsiWorkSubquery_aliased workSubquery = new BsiWorkSubquery_aliased(null);
      // absence days per activity type, based on the default working day
      return select(
          col(resource.employeeKey, workSubquery.employeeKey),
          col(QL.dateTruncMonth(resource.evtWork), workSubquery.month),
          col(sum(resource.duration), workSubquery.total, AggregationType.AGGREGATED),
          col(sum(caseWhen(activity.typeUid).when(24771L, divideDec(resource.duration, workingDayBind)).otherwise(NULL_DOUBLE)), workSubquery.vacation, AggregationType.AGGREGATED),
          col(sum(caseWhen(activity.typeUid).when(24772L, divideDec(resource.duration, workingDayBind)).otherwise(NULL_DOUBLE)), workSubquery.course, AggregationType.AGGREGATED),
          col(sum(caseWhen(activity.typeUid).when(26635L, divideDec(resource.duration, workingDayBind)).otherwise(NULL_DOUBLE)), workSubquery.illness, AggregationType.AGGREGATED),
          col(sum(caseWhen(activity.typeUid).when(26637L, divideDec(resource.duration, workingDayBind)).otherwise(NULL_DOUBLE)), workSubquery.shortAbsence, AggregationType.AGGREGATED),
          col(sum(caseWhen(activity.typeUid).when(26638L, divideDec(resource.duration, workingDayBind)).otherwise(NULL_DOUBLE)), workSubquery.military, AggregationType.AGGREGATED),
          col(sum(caseWhen(activity.typeUid).when(26639L, divideDec(resource.duration, workingDayBind)).otherwise(NULL_DOUBLE)), workSubquery.unpaidVacation, AggregationType.AGGREGATED),
          col(sum(caseWhen(activity.typeUid).when(26852L, divideDec(resource.duration, workingDayBind)).otherwise(NULL_DOUBLE)), workSubquery.accident, AggregationType.AGGREGATED)).
              from(resource.TABLE).
              joinImplicit(resource.joinActivity, activity.ALIAS).
              where(
                  eq(resource.typeUid, 24172L)).
              groupBy(resource.employeeKey, QL.dateTruncMonth(resource.evtWork)).
              toContribution();
    }

    protected static class BsiWorkSubquery_aliased {

      public final String ALIAS;
      public final String employeeKey;
      public final String month;
      public final String total;
      public final String vacation;
      public final String course;
      public final String illness;
      public final String shortAbsence;
      public final String military;
      public final String unpaidVacation;
      public final String accident;

      @SuppressWarnings("null")
      public BsiWorkSubquery_aliased(String ALIAS) {
        // A null alias means no prefix. For example, alias w gives "w.total", while null gives
        // "total".
        final String attributePrefix = (ALIAS != null ? ALIAS + "." : "");
        this.ALIAS = ALIAS;
        this.employeeKey = attributePrefix + "employeeKey";
        this.month = attributePrefix + "month";
        this.total = attributePrefix + "total";
        this.vacation = attributePrefix + "vacation";
        this.course = attributePrefix + "course";
        this.illness = attributePrefix + "illness";
        this.shortAbsence = attributePrefix + "shortAbsence";
        this.military = attributePrefix + "military";
        this.unpaidVacation = attributePrefix + "unpaidVacation";
        this.accident = attributePrefix + "accident";
      }
    }

    @SuppressWarnings("null")
    protected IContribution getCourseExpensesSubqueryContribution() {
      final BsiCourse_aliased course = new BsiCourse_aliased(getBuilder().newAlias("a"));
      final BsiCoursePerson_aliased coursePerson = new BsiCoursePerson_aliased(getBuilder().newAlias("b"));
      final BsiCourseExpensesSubquery_aliased courseExpenseSubquery = new BsiCourseExpensesSubquery_aliased(null);
      return select(
          col(cast(coursePerson.personKey, EmployeeKey.class.getName()), courseExpenseSubquery.employeeKey),
          col(QL.dateTruncMonth(course.evtStart), courseExpenseSubquery.month),
          col(sum(course.price), courseExpenseSubquery.courseExpense, AggregationType.AGGREGATED)).
              from(course.TABLE).
              joinImplicit(course.joinCoursePersons, coursePerson.ALIAS).
              groupBy(coursePerson.personKey, QL.dateTruncMonth(course.evtStart)).
              toContribution();
    }

    protected static class BsiCourseExpensesSubquery_aliased {

      public final String ALIAS;
      public final String employeeKey;
      public final String month;
      public final String courseExpense;

      @SuppressWarnings("null")
      public BsiCourseExpensesSubquery_aliased(String ALIAS) {
        final String attributePrefix = (ALIAS != null ? ALIAS + "." : "");
        this.ALIAS = ALIAS;
        this.employeeKey = attributePrefix + "employeeKey";
        this.month = attributePrefix + "month";
        this.courseExpense = attributePrefix + "courseExpense";
      }
    }

    @SuppressWarnings("null")
    protected IContribution getExpensesSubqueryContribution() {
      final BsiResource_aliased resource = new BsiResource_aliased(getBuilder().newAlias("r"));
      final BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
      final BsiExpensesSubquery_aliased expensesSubquery = new BsiExpensesSubquery_aliased(null);
      return select(
          col(resource.employeeKey, expensesSubquery.employeeKey),
          col(QL.dateTruncMonth(resource.evtWork), expensesSubquery.month),
          col(sum(divideDec(resource.costs, currency.exchangeRate)), expensesSubquery.payoutExpense, AggregationType.AGGREGATED)).
              from(resource.TABLE).
              join(currency.TABLE, eq(resource.currencyDate, currency.currencyDate), eq(currency.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid()))).
              where(
                  eq(resource.payout, TRUE),
                  eq(resource.typeUid, 24174L)).
              groupBy(resource.employeeKey, QL.dateTruncMonth(resource.evtWork)).toContribution();
    }

    protected static class BsiExpensesSubquery_aliased {

      public final String ALIAS;
      public final String employeeKey;
      public final String month;
      public final String payoutExpense;

      @SuppressWarnings("null")
      public BsiExpensesSubquery_aliased(String ALIAS) {
        final String attributePrefix = (ALIAS != null ? ALIAS + "." : "");
        this.ALIAS = ALIAS;
        this.employeeKey = attributePrefix + "employeeKey";
        this.month = attributePrefix + "month";
        this.payoutExpense = attributePrefix + "payoutExpense";
      }
    }
  }
}
