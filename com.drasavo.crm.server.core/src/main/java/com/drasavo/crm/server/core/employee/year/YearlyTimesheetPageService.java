/*
 * Serves three server-side table pages of yearly timesheet figures: a count of employee-year rows
 * per year, the employee-year rows of one employee, and a per-employee detail for one chosen year.
 * Each page has a nested query class that checks a permission, builds a QL select as a query
 * contribution and, for the detail page, fills extra columns after loading. The detail query joins
 * each employee's year row with three derived subqueries built from the same year range: booked
 * activity sums (W), planned and paid-out hours (L) and positive monthly overtime (M). The service
 * methods only create the matching query object from the page parameter and call its execute
 * method.
 */
package com.drasavo.crm.server.core.employee.year;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.parameter.BsiParameterPartition_aliased;
import com.drasavo.crm.server.core.configuration.parameter.BsiParameter_aliased;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.employee.EmployeeBuilderParts;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.employee.course.BsiCoursePerson_aliased;
import com.drasavo.crm.server.core.employee.course.BsiCourse_aliased;
import com.drasavo.crm.server.core.employee.month.BsiEmployeeMonth_aliased;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.ReadEmployeePermission;
import com.drasavo.crm.shared.core.employee.month.ReadTimesheetAdminPermission;
import com.drasavo.crm.shared.core.employee.year.IYearlyTimesheetPageService;
import com.drasavo.crm.shared.core.employee.year.ReadYearlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.year.YearlyTimesheetDetailTablePageData;
import com.drasavo.crm.shared.core.employee.year.YearlyTimesheetDetailTablePageParam;
import com.drasavo.crm.shared.core.employee.year.YearlyTimesheetEmployeeTablePageData;
import com.drasavo.crm.shared.core.employee.year.YearlyTimesheetEmployeeTablePageParam;
import com.drasavo.crm.shared.core.employee.year.YearlyTimesheetTablePageData;
import com.drasavo.crm.shared.core.employee.year.YearlyTimesheetTablePageParam;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * Stateless entry point; all per-request state (parameters, binds, aliases) lives in the query
 * object that each method creates.
 */
public class YearlyTimesheetPageService extends AbstractService implements IYearlyTimesheetPageService {
  /**
   * Used both as the inner column alias and as the name summed in the positive-overtime subquery,
   * and read by the detail select as "M." plus this value; the inner select also writes the same
   * text as a literal, so both must change together.
   */
  protected static final String ALIAS_WORKED_WITH_PLANNED_POSITIVE = "WORKED_WITH_PLANNED_POSITIVE";

  /**
   * Builds the per-employee detail of one year, rooted on the employee entity part, with the
   * figures computed from monthly and resource rows within the half-open year range [yearFrom,
   * yearTo).
   */
  protected static class YearlyTimesheetDetailTablePageQuery extends AbstractTablePageQuery<YearlyTimesheetDetailTablePageData> {
    private final YearlyTimesheetDetailTablePageParam m_param;
    /**
     * Root entity part supplying the employee and person aliases that the select and where clauses
     * use.
     */
    private final EmployeeBuilderParts.IEmployeeEntityPart m_entityPart;

    public YearlyTimesheetDetailTablePageQuery(YearlyTimesheetDetailTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(EmployeeBuilderParts.IEmployeeEntityPart.class);
    }

    public YearlyTimesheetDetailTablePageParam getParam() {
      return m_param;
    }

    @Override
    public EmployeeBuilderParts.IEmployeeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiEmployee_aliased getEmployee() {
      return getRootEntityPart().getEmployee();
    }

    public BsiPerson_aliased getPerson() {
      return getRootEntityPart().getPerson();
    }

    /**
     * Any user holding ReadEmployeePermission in the current partition may load the whole detail
     * list; otherwise a VetoException ends the request.
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadEmployeePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * Builds the first day of the parameter year by parsing day 01, month 01 and the year digits
     * with the ddMMyyyy pattern.
     */
    protected Date getYearFrom() {
      int year = getParam().getYear();
      return DateUtility.parse("0101" + year, "ddMMyyyy");
    }

    /**
     * Exclusive upper bound: exactly one year after getYearFrom, so every range check below uses
     * ge on the start and lt on this value.
     */
    protected Date getYearTo() {
      return DateUtility.addYears(getYearFrom(), 1);
    }

    /**
     * Rows come from the employee table, left-joined to its employee-year rows and to the W, L and
     * M subqueries on the employee key, so an employee without bookings still appears with null
     * sums. The where clause requires the employee-year row for the requested year, so employees
     * without such a row are dropped despite the outer join.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      Date yearFrom = getYearFrom();
      Date yearTo = getYearTo();
      QL.ISelectStatement fromW = getFromW(yearFrom, yearTo);
      QL.ISelectStatement fromL = getFromL(yearFrom, yearTo);
      QL.ISelectStatement fromPositiveOvertime = getMonthlyTimesheetUserTableFromPositiveOvertime(yearFrom, yearTo);

      // Fixed alias "ey"; it must not clash with the aliases used inside the subqueries.
      BsiEmployeeYear_aliased employeeYear = new BsiEmployeeYear_aliased("ey");

      // Row-level constraints are switched off for the employee-year and person aliases of this
      // query only.
      enableRowLevelConstraintForTableAlias(employeeYear.ALIAS, false);
      enableRowLevelConstraintForTableAlias(getPerson().ALIAS, false);
      // Overtime is carried overtime (0 if null) plus worked hours minus planned plus paid-out
      // hours, e.g. 10 carried, 1700 worked, 1680 planned, 5 paid out gives 10 + 1700 - 1685 = 25.
      // The second overtime column uses worked hours counted only in months with a plan, minus the
      // planned hours.
      return QL
          .select(
              col(getEmployee().key, "employeeKey"),
              col(getPerson().displayName, "displayName"),
              col(getPerson().lastName, "lastName"),
              col(getPerson().firstName, "firstName"),
              col(getPerson().companyDisplayNames, "company"),
              col(minusDec(
                  plusDec(coalesce(employeeYear.overtime, "0"), "W.worked"), plusDec(" L.planned", "L.payOut")),
                  "overtime"),
              col(minusDec("W.workedWithPlanned", "L.planned"),
                  "overtimeSince11"),
              col(employeeYear.holidays, "vacationDOn11"),
              col("W.vacation", "vacationsUsed"),
              col(employeeYear.courseDays, "courseDaysOn11"),
              col("W.course", "courseDaysUsed"),
              col(employeeYear.courseBudget, "courseCashOn11"),
              col("L.payOut", "overtimePayOffH"),
              col("W.illness", "illness"),
              col("W.shortAbsence", "shortAbsence"),
              col("W.military", "military"),
              col("W.unpaidVacation", "unpaidVacation"),
              col("W.accident", "accident"),
              col(employeeYear.evtPerformanceReview, "mATalk"),
              col("M." + ALIAS_WORKED_WITH_PLANNED_POSITIVE,
                  "positiveOvertime"))

          .from(getEmployee().TABLE)
          .leftOuterJoinImplicit(getEmployee().joinEmployeeYears, employeeYear.ALIAS)
          .leftOuterJoin(QL.as(fromW, "W"), eq(employeeYear.employeeKey, "W.employeeKey"))
          .leftOuterJoin(QL.as(fromL, "L"), eq(employeeYear.employeeKey, "L.employeeKey"))
          .leftOuterJoin(QL.as(fromPositiveOvertime, "M"), eq(employeeYear.employeeKey, "M.employeeKey"))
          .where(ne(getEmployee().key, QL.NULL_KEY), eq(employeeYear.year, getBinds().setInteger(getParam().getYear())),
              eq(getPerson().noPerson, FALSE))
          .toContribution();
    }

    /**
     * Runs after the rows are loaded, because course and expense money come from a separate
     * grouped query keyed by employee; rows whose key is not in the map keep their values
     * untouched.
     */
    @Override
    public void postProcessData(YearlyTimesheetDetailTablePageData tablePageData) throws ProcessingException {
      //course cash used
      Map<EmployeeKey, BigDecimal[]> employee2MoneyMap = getEmployee2MoneyMap(getYearFrom(), getYearTo());
      for (YearlyTimesheetDetailTablePageData.YearlyTimesheetDetailTableRowData row : tablePageData.getRows()) {
        BigDecimal[] money = employee2MoneyMap.get(row.getEmployeeKey());
        // The map always stores two-element arrays, index 0 the course money and index 1 the paid
        // expenses.
        if (money != null && money.length > 1) {
          row.setCourseCashUsed(money[0]);
          row.setExpensesPaid(money[1]);
        }
      }
    }

    /**
     * Returns, per employee key, the course money and the paid expenses of the year, built from a
     * UNION ALL of two grouped selects that each fill one money column with 0, then summed per
     * employee by the outer select.
     */
    protected Map<EmployeeKey, BigDecimal[]> getEmployee2MoneyMap(Date yearFrom, Date yearTo) throws ProcessingException {
      CoreBinds binds = new CoreBinds();
      BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased("sum");
      BsiResource_aliased resource = new BsiResource_aliased("sr");
      BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased("sx");
      BsiCourse_aliased course = new BsiCourse_aliased("cour");
      BsiCoursePerson_aliased coursePerson = new BsiCoursePerson_aliased("courpe");

      HashMap<EmployeeKey, BigDecimal[]> employee2money = new HashMap<EmployeeKey, BigDecimal[]>();
      // First branch: resource rows of type 24174 marked for payout within the year, only in
      // months whose employee-month timesheet is delivered, with costs divided by the exchange
      // rate of the session currency on the resource's currency date. Second branch: prices of
      // courses starting within the year, summed per course person, whose person key is cast to
      // the employee key type so both branches share one key column. An employee present in both
      // branches ends up with one row carrying both sums.
      for (Object[] o : JPAOutline.applyMaxRowCount(
          binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
              QL.select("W.employeeKey", sum("W.courseMoney"), sum("W.expenseMoney"))
                  .from(QL.as(QL.select(
                      col(resource.employeeKey, "employeeKey"),
                      col(castBigDecimal("0"), "courseMoney"),
                      col(castBigDecimal(sum(divideDec(resource.costs, currency.exchangeRate))),
                          "expenseMoney", AggregationType.AGGREGATED))
                      .from(resource.TABLE)
                      .join(employeeMonth.TABLE, eq(resource.employeeKey, employeeMonth.employeeKey),
                          eq(dateTruncMonth(resource.evtWork), employeeMonth.month),
                          eq(employeeMonth.timeSheetDelivered, TRUE))
                      .join(currency.TABLE, eq(resource.currencyDate, currency.currencyDate),
                          eq(currency.currencyUid, binds.setUid(AbstractCoreServerSession.get().getCurrencyUid())))
                      .where(ge(resource.evtWork, binds.setDate(yearFrom)), lt(resource.evtWork, binds.setDate(yearTo)),
                          eq(resource.typeUid, 24174L), eq(resource.payout, TRUE))
                      .groupBy(resource.employeeKey)
                      .unionAllSelect(
                          col(cast(coursePerson.personKey, EmployeeKey.class.getName()), "employeeKey"),
                          col(sum(course.price), "courseMoney", AggregationType.AGGREGATED),
                          col(castBigDecimal("0"), "expenseMoney"))
                      .from(course.TABLE)
                      .joinImplicit(course.joinCoursePersons, coursePerson.ALIAS)
                      .where(ge(course.evtStart, binds.setDate(yearFrom)), lt(course.evtStart, binds.setDate(yearTo)))
                      .groupBy(coursePerson.personKey),
                      "W"))
                  .groupBy("W.employeeKey"))))
          .list()) {
        // Column order follows the outer select: key, course money sum, expense money sum.
        BigDecimal courseCashUsed = (BigDecimal) o[1];
        BigDecimal expensesPaid = (BigDecimal) o[2];
        BigDecimal[] money = new BigDecimal[]{courseCashUsed, expensesPaid};
        employee2money.put((EmployeeKey) o[0], money);
      }
      return employee2money;
    }

    /**
     * Sums planned work hours and overtime paid out per employee over the delivered employee-month
     * rows of the year; exposed to the detail select as L.planned and L.payOut.
     */
    protected QL.ISelectStatement getFromL(Date yearFrom, Date yearTo) {
      BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased("lu");
      enableRowLevelConstraintForTableAlias(employeeMonth.ALIAS, false);
      return QL
          .select(
              QL.as(employeeMonth.employeeKey, "employeeKey"),
              QL.as(sum(employeeMonth.plaWorkHours), "planned"),
              QL.as(sum(employeeMonth.overtimePayoutH), "payOut"))
          .from(employeeMonth.TABLE)
          .where(
              ge(employeeMonth.month, getBinds().setDate(yearFrom)),
              lt(employeeMonth.month, getBinds().setDate(yearTo)),
              eq(employeeMonth.timeSheetDelivered, TRUE))
          .groupBy(employeeMonth.employeeKey);
    }

    /**
     * Produces the W subquery: per employee, sums over resource rows of type 24172 within the
     * year, joined to the employee's month data UM. The where condition on UM.monthId keeps only
     * resource rows whose truncated work month matches a delivered month row of an employee
     * counted by the filter below.
     */
    protected QL.ISelectStatement getFromW(Date yearFrom, Date yearTo) {
      BsiParameter_aliased defaultValue = new BsiParameter_aliased("wd");
      enableRowLevelConstraintForTableAlias(defaultValue.ALIAS, false);
      BsiParameterPartition_aliased defaultValuePartition = new BsiParameterPartition_aliased("wdp");
      enableRowLevelConstraintForTableAlias(defaultValuePartition.ALIAS, false);
      BsiEmployee_aliased employee = new BsiEmployee_aliased("wu");
      enableRowLevelConstraintForTableAlias(employee.ALIAS, false);
      BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased("wum");
      enableRowLevelConstraintForTableAlias(employeeMonth.ALIAS, false);
      BsiEmployeeMonth_aliased employeeMonthX = new BsiEmployeeMonth_aliased("wumx");
      enableRowLevelConstraintForTableAlias(employeeMonthX.ALIAS, false);
      BsiProjectActivity_aliased activity = new BsiProjectActivity_aliased("wa");
      enableRowLevelConstraintForTableAlias(activity.ALIAS, false);
      BsiResource_aliased resource = new BsiResource_aliased("wr");
      enableRowLevelConstraintForTableAlias(resource.ALIAS, false);

      // One shared bind set, so values bound here belong to the outer query that embeds this
      // subquery.
      CoreBinds binds = getBinds();
      // workedWithPlanned adds a resource's duration only when part time plus planned hours is
      // non-null and non-zero: a null sum contributes null, which SUM ignores, and a zero sum
      // contributes 0. UM also carries the default working day length, taken from the
      // partition-specific parameter of the employee's partition and falling back to the global
      // parameter through coalesce.
      return QL
          .select(
              as(resource.employeeKey, "employeeKey"),
              as(getActivitySumColumn(24771, activity, resource, binds),
                  "vacation"),
              as(getActivitySumColumn(24772, activity, resource, binds),
                  "course"),
              as(getActivitySumColumn(26635, activity, resource, binds),
                  "illness"),
              as(getActivitySumColumn(26637, activity, resource, binds),
                  "shortAbsence"),
              as(getActivitySumColumn(26638, activity, resource, binds),
                  "military"),
              as(getActivitySumColumn(26639, activity, resource, binds),
                  "unpaidVacation"),
              as(getActivitySumColumn(26852, activity, resource, binds),
                  "accident"),
              as(sum(resource.duration), "worked"),
              as(sum(caseWhen()
                  .when(isNull(plusDec("UM.partTime", "UM.plaWorkHours")), NULL_LONG)
                  .when(eq(plusDec("UM.partTime", "UM.plaWorkHours"), "0"), "0")
                  .otherwise(resource.duration)), "workedWithPlanned"))
          .from(resource.TABLE)
          .leftOuterJoinImplicit(resource.joinActivity, activity.ALIAS)
          .leftOuterJoin(as(
              QL
                  .select(

                      as(employeeMonth.employeeKey, "employeeKey"),
                      as(employeeMonth.month, "monthId"),
                      as(employeeMonth.parttime, "partTime"),
                      as(employeeMonth.plaWorkHours, "plaWorkHours"),
                      as(coalesce(
                          QL.select(defaultValuePartition.valueDecimal).from(defaultValuePartition.TABLE).where(
                              eq(defaultValuePartition.parameterKey, binds.setParameterKey(ParameterKey.create("default_working_day"))),
                              eq(defaultValuePartition.partitionUid, employee.partitionUid)),
                          QL.select(defaultValue.valueDecimal).from(defaultValue.TABLE).where(
                              eq(defaultValue.key, binds.setParameterKey(ParameterKey.create("default_working_day"))))),
                          "workingDay"))
                  .from(employeeMonth.TABLE)
                  .leftOuterJoinImplicit(employeeMonth.joinEmployee, employee.ALIAS)
                  .where(ge(employeeMonth.month, binds.setDate(yearFrom)),
                      lt(employeeMonth.month, binds.setDate(yearTo)),
                      eq(employeeMonth.timeSheetDelivered, TRUE),
                      // only employees whose timesheets are delivered for every month of the year they have
                      in(employeeMonth.employeeKey,
                          QL.select(employeeMonthX.employeeKey).from(employeeMonthX.TABLE)
                              .where(ge(employeeMonthX.month, binds.setDate(yearFrom)),
                                  lt(employeeMonthX.month, binds.setDate(yearTo)))
                              .groupBy(employeeMonthX.employeeKey)
                              .having(eq(countDistinct(employeeMonthX.month), countDistinct(
                                  caseWhen(employeeMonthX.timeSheetDelivered)
                                      .when(TRUE, employeeMonthX.month)
                                      .otherwise(NULL_DATE))))))
                  , "UM"),
              eq(resource.employeeKey, "UM.employeeKey"))
          .where(eq(resource.typeUid, 24172L), ge(resource.evtWork, binds.setDate(yearFrom)),
              lt(resource.evtWork, binds.setDate(yearTo)), eq(dateTruncMonth(resource.evtWork), "UM.monthId"))
          .groupBy(resource.employeeKey);
    }

    /**
     * Sums, for resource rows whose activity has the given type, the duration scaled by 100 / part
     * time and divided by the working day length, turning hours into days. For example 4 hours at
     * 50 percent part time with an 8 hour working day give 4 × 2 / 8 = 1 day; a null part time
     * uses factor 1, a zero part time counts 0, and other activity types contribute null.
     */
    protected String getActivitySumColumn(int activityId, BsiProjectActivity_aliased activity, BsiResource_aliased resource, CoreBinds binds) {
      return sum(caseWhen(activity.typeUid)
          .when(activityId, multiplyDec(resource.duration,
              divideDec(caseWhen()
                  .when(isNull("UM.partTime"), castBigDecimal("1"))
                  .when(eq("UM.partTime", "0"), castBigDecimal("0"))
                  .otherwise(divideDec("100", "UM.partTime")), "UM.workingDay")))
          .otherwise(NULL_LONG));
    }

    /**
     * Produces the M subquery: for each employee and month, hours booked on resource type 24172
     * minus the month's planned hours, floored at 0, then summed per employee. For example a month
     * with 170 worked and 160 planned adds 10, one with 150 worked and 160 planned adds 0, giving
     * 10.
     */
    protected QL.ISelectStatement getMonthlyTimesheetUserTableFromPositiveOvertime(Date yearFrom, Date yearTo) {
      // Aliases come from the builder here rather than being fixed strings like in getFromW.
      BsiResource_aliased resource = new BsiResource_aliased(getBuilder().newAlias("rx"));
      enableRowLevelConstraintForTableAlias(resource.ALIAS, false);
      BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased(getBuilder().newAlias("emx"));
      enableRowLevelConstraintForTableAlias(employeeMonth.ALIAS, false);
      // The having clause keeps an employee only when the number of distinct months equals the
      // number of distinct delivered months; undelivered months map to null, which COUNT DISTINCT
      // skips, so 12 months with 11 delivered compare 12 with 11 and the employee is excluded.
      BsiEmployeeMonth_aliased employeeMonthX = new BsiEmployeeMonth_aliased("wumx");
      enableRowLevelConstraintForTableAlias(employeeMonthX.ALIAS, false);

      CoreBinds binds = getBinds();
      // The inner select groups by employee, month and planned hours, so each month's duration sum
      // is compared against that month's single plan value before the outer sum.
      return QL
          .select(
              col("employeeKey", "employeeKey"),
              col(sum(ALIAS_WORKED_WITH_PLANNED_POSITIVE), ALIAS_WORKED_WITH_PLANNED_POSITIVE, AggregationType.AGGREGATED))
          .from(QL
              .select(
                  col(employeeMonth.employeeKey, "employeeKey"),
                  col(employeeMonth.month, employeeMonth.month),
                  col(caseWhen()
                      .when(gt(minusDec(
                          sum(resource.duration),
                          employeeMonth.plaWorkHours), "0"), minusDec(
                          sum(resource.duration),
                          employeeMonth.plaWorkHours))
                      .otherwise(castBigDecimal("0")), "WORKED_WITH_PLANNED_POSITIVE", AggregationType.AGGREGATED))
              .from(employeeMonth.TABLE)
              .join(resource.TABLE,
                  eq(employeeMonth.employeeKey, resource.employeeKey),
                  eq(employeeMonth.month, dateTruncMonth(resource.evtWork)))
              .where(
                  ge(employeeMonth.month, binds.setDate(yearFrom)),
                  lt(employeeMonth.month, binds.setDate(yearTo)),
                  in(employeeMonth.employeeKey,
                      QL.select(employeeMonthX.employeeKey).from(employeeMonthX.TABLE)
                          .where(ge(employeeMonthX.month, binds.setDate(yearFrom)),
                              lt(employeeMonthX.month, binds.setDate(yearTo)))
                          .groupBy(employeeMonthX.employeeKey)
                          .having(eq(countDistinct(employeeMonthX.month), countDistinct(
                              caseWhen(employeeMonthX.timeSheetDelivered)
                                  .when(TRUE, employeeMonthX.month)
                                  .otherwise(NULL_DATE))))),
                  eq(resource.typeUid, 24172L),
                  ge(resource.evtWork, binds.setDate(yearFrom)),
                  lt(resource.evtWork, binds.setDate(yearTo)))
              .groupBy(resource.employeeKey, employeeMonth.month, employeeMonth.plaWorkHours))
          .groupBy("employeeKey");
    }
  }

  /**
   * Lists every employee-year row of the employee given in the page parameter, with the yearly
   * carried-over values stored on those rows.
   */
  protected static class YearlyTimesheetEmployeeTablePageQuery extends
      AbstractTablePageQuery<YearlyTimesheetEmployeeTablePageData> {
    private final YearlyTimesheetEmployeeTablePageParam m_param;
    private final YearlyTimesheetBuilderParts.IYearlyTimesheetEntityPart m_entityPart;

    public YearlyTimesheetEmployeeTablePageQuery(YearlyTimesheetEmployeeTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(YearlyTimesheetBuilderParts.IYearlyTimesheetEntityPart.class);
    }

    public YearlyTimesheetEmployeeTablePageParam getParam() {
      return m_param;
    }

    @Override
    public YearlyTimesheetBuilderParts.IYearlyTimesheetEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiEmployeeYear_aliased getEmployeeYear() {
      return getRootEntityPart().getEmployeeYear();
    }

    /**
     * The permission is checked against the specific employee key of the parameter, not only
     * against the partition.
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadYearlyTimesheetPermission(getParam().getEmployeeKey()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * A single table read filtered by the bound employee key; no aggregation or joins are
     * involved.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return QL
          .select(
              col(getEmployeeYear().compositeKey, "employeeYearKey"),
              col(getEmployeeYear().year, "year"),
              col(getEmployeeYear().holidays, "vacationDOn11"),
              col(getEmployeeYear().overtime, "overtimeHOn11"),
              col(getEmployeeYear().courseDays, "courseDaysOn11"),
              col(getEmployeeYear().courseBudget, "courseCashOn11"),
              col(getEmployeeYear().evtPerformanceReview, "mATalk"))
          .from(getEmployeeYear().TABLE)
          .where(eq(getEmployeeYear().employeeKey, getBinds().setEmployeeKey(getParam().getEmployeeKey())))
          .toContribution();
    }
  }

  /**
   * Overview page that reports, per year, how many employee-year rows exist, counted by summing
   * the constant 1 as an aggregated column.
   */
  protected static class YearlyTimesheetTablePageQuery extends AbstractTablePageQuery<YearlyTimesheetTablePageData> {
    private final YearlyTimesheetTablePageParam m_param;
    private final YearlyTimesheetBuilderParts.IYearlyTimesheetEntityPart m_entityPart;

    public YearlyTimesheetTablePageQuery(YearlyTimesheetTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(YearlyTimesheetBuilderParts.IYearlyTimesheetEntityPart.class);
    }

    public YearlyTimesheetTablePageParam getParam() {
      return m_param;
    }

    @Override
    public YearlyTimesheetBuilderParts.IYearlyTimesheetEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiEmployeeYear_aliased getEmployeeYear() {
      return getRootEntityPart().getEmployeeYear();
    }

    /**
     * Requires ReadTimesheetAdminPermission in the current partition, since the counts span all
     * employees.
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadTimesheetAdminPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * The aggregated column makes year the only non-aggregated column, so each result row stands
     * for one distinct year.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return QL
          .select(
              col(getEmployeeYear().year, "year"),
              col(sum("1"), "employee", AggregationType.AGGREGATED))
          .from(getEmployeeYear().TABLE)
          .toContribution();
    }

    /**
     * Row-level constraints are switched off for the whole query, so the counts include
     * employee-year rows outside the user's row-level scope.
     */
    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      return super.createQuery(contrib, formData, customColumns).enableRowLevelConstraints(false);
    }
  }

  //
  // IYearlyTimesheetPageService methods
  //

  @Override
  public AbstractTablePageData getYearlyTimesheetTableData(YearlyTimesheetTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // A new query object per call keeps parameters and binds from leaking between requests.
    YearlyTimesheetTablePageQuery pageQuery = new YearlyTimesheetTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getYearlyTimesheetEmployeeTableData(YearlyTimesheetEmployeeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // The employee key in the parameter drives both the permission check and the where clause.
    YearlyTimesheetEmployeeTablePageQuery pageQuery = new YearlyTimesheetEmployeeTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getYearlyTimesheetDetailTableData(YearlyTimesheetDetailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // The year in the parameter sets the range used by every subquery and by the money map filled
    // after loading.
    YearlyTimesheetDetailTablePageQuery pageQuery = new YearlyTimesheetDetailTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }
}
