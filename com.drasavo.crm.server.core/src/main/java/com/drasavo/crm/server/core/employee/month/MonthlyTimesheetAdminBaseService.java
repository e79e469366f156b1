/*
 * Maintains a company's planned monthly work hours and the matching per-employee month rows, and
 * rolls employee year records into a new year. load reads the planned hours and a locked flag for
 * one month and company. store refuses to save once any employee of the company has delivered that
 * month's timesheet; otherwise it upserts the monthly work row and then pushes the hours into
 * employee-month rows through storeEmployeeMonth. remove and removeYear delete rows only when no
 * delivered timesheet or resource entry blocks them. createNewYear builds next-year rows from
 * previous-year aggregates made by helper queries joined as W, S and L.
 */
package com.drasavo.crm.server.core.employee.month;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.parameter.BsiParameterPartition_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.employee.course.BsiCoursePerson_aliased;
import com.drasavo.crm.server.core.employee.course.BsiCourse_aliased;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.employee.year.BsiEmployeeYear_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.CoreResults;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.employee.DefaultWorkingDayParameter;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetAdminFormData;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetAdminFormParam;
import com.drasavo.crm.shared.core.employee.month.MonthlyWorkKey;

import java.math.BigDecimal;
import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

/**
 * Holds no fields: every method builds its own table aliases and its own CoreBinds, so nothing is
 * shared between calls.
 */
public class MonthlyTimesheetAdminBaseService extends AbstractService implements IMonthlyTimesheetAdminBaseService {

  /**
   * Reads planned hours and the locked flag for the month and company taken from param. The flag
   * column wraps the availability subquery in coalesce with "0". Aggregating over no matching rows
   * yields null, so a month with no delivered timesheet reads as false rather than null.
   */
  @Override
  public void load(MonthlyTimesheetAdminFormParam param, AbstractFormData abstractFormData) {

    MonthlyTimesheetAdminFormData formData = (MonthlyTimesheetAdminFormData) abstractFormData;

    // Month and company are copied into the form even when the method returns early, so the form
    // always shows what was asked for.
    formData.getMonth().setValue(param.getMonth());
    formData.getCompany().setValue(param.getCompanyKey());

    // Both values form the key of the monthly work row; with either missing the planned-hours and
    // lock fields are left unset.
    if (formData.getCompany().getValue() == null || formData.getMonth().getValue() == null) {
      return;
    }

    // planned work hours and timesheet delivered property
    BsiMonthlyWork_aliased m = new BsiMonthlyWork_aliased("m");
    // Bind values are registered as setDate and setCompanyKey are called while the query is built;
    // applyQueryParameters then attaches them, so building must come before applying.
    CoreBinds b = new CoreBinds();
    // The month bind is truncated to its first day to match stored month values, and
    // setMaxResults(1) limits the scroll to one row.
    CoreResults res = new CoreResults(b.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(col(m.plaWorkHours),
            col(castBoolean(QL.coalesce(
                getIsEmployeeTimeSheetAvailable(m.month, m.companyKey),
                "0")))).
            from(m.TABLE).
            where(
                eq(m.month, dateTruncMonth(b.setDate(formData.getMonth()))),
                eq(m.companyKey, b.setCompanyKey(formData.getCompany().getValue()))))).setMaxResults(1).scroll());
    // The finally block closes the scroll cursor even when reading a column fails.
    try {
      // Runs at most once because of setMaxResults(1), and zero times when the company has no
      // monthly work row for that month, leaving both fields empty.
      while (res.next()) {
        formData.getPlannedWorkHours().setValue(res.getBigDecimal(0));
        formData.getLockedProperty().setValue(res.getBoolean(1));
      }
    }
    finally {
      res.close();
    }
  }

  /**
   * Selects 1 if any employee assigned to this company (with a role used for the display name) has delivered the
   * timesheet of the month, otherwise nothing.
   */
  protected ISelectStatementAfterWhere getIsEmployeeTimeSheetAvailable(String month, String companyKey) {
    // Month and company arrive as SQL expressions, not values. load passes the outer row's
    // columns, making this a correlated subquery, while store passes bind names so it runs on its
    // own. Only company-person links whose role has useForDisplayName set count as employees of
    // the company.
    BsiEmployeeMonth_aliased u = new BsiEmployeeMonth_aliased("u");
    BsiCompanyPerson_aliased cp = new BsiCompanyPerson_aliased("cp");
    BsiUcCompanyPersonRole_aliased r = new BsiUcCompanyPersonRole_aliased("r");
    // min over a constant returns one row holding 1 when something matches and null otherwise.
    // Callers therefore test for null or coalesce instead of checking for an empty result.
    return
        select(min("1")).
            from(u.TABLE).
            join(cp.TABLE,
                eq(u.employeeKey, cp.personKey)).
            joinImplicit(cp.joinUcRole, r.ALIAS).
            where(
                eq(u.month, month),
                eq(u.timeSheetDelivered, 1L),
                eq(cp.companyKey, companyKey),
                eq(r.useForDisplayName, 1L));
  }

  /**
   * Order matters: the delivered-timesheet check runs before anything is written, so a veto leaves
   * both the monthly work row and the employee-month rows untouched.
   */
  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    MonthlyTimesheetAdminFormData formData = (MonthlyTimesheetAdminFormData) abstractFormData;

    // Timesheets already delivered?
    CoreBinds b = new CoreBinds();
    // The month bind is truncated to the first of the month, as in load, because the subquery
    // compares it directly with u.month.
    Long data = b.applyQueryParameters(JPA.createSQL92Query(Long.class,
        getIsEmployeeTimeSheetAvailable(
            dateTruncMonth(b.setDate(formData.getMonth())),
            b.setCompanyKey(formData.getCompany().getValue())))).uniqueResult();
    // A non-null result means at least one display-role employee of the company has a delivered
    // timesheet for the month.
    if (data != null) {
      throw new VetoException(TEXTS.get("EditingIsNotPossibleCorrespondingMonthlyTi2de470eb"));
    }

    // The key uses the month truncated to its first day, so any date inside the same month selects
    // the same monthly work row.
    MonthlyWorkKey m = MonthlyWorkKey.createEx(DateUtility.truncDateToMonth(formData.getMonth().getValue()), formData.getCompany().getValue());
    BsiMonthlyWork monthlyWork = JPA.get(BsiMonthlyWork.class, m);
    // Upsert: a missing row is created and persisted first, so the hour change below goes to a
    // managed entity in both branches.
    if (monthlyWork == null) {
      monthlyWork = ServerDomainRegistry.newJPAEntity(BsiMonthlyWork.class);
      monthlyWork.setCompositeKey(m);
      JPA.persist(monthlyWork); // entity is now managed by the context in order to persist further changes
    }

    monthlyWork.setPlaWorkHours(formData.getPlannedWorkHours().getValue());
    // Runs after the monthly work row is updated so employee-month rows receive the same planned
    // hours value.
    storeEmployeeMonth(formData);
  }

  /**
   * For every pair of month and company, two guarded deletes run. The return value counts the
   * pairs visited, not the rows deleted: 2 months and 3 companies return 6 even if nothing was
   * removed. Empty arrays run no statement and return 0.
   */
  @Override
  public int remove(Date[] months, CompanyKey[] companies) throws ProcessingException {
    int retVal = 0;
    for (Date m : months) {
      for (CompanyKey c : companies) {

        // BsiMonthlyWork
        // delete monthly work only in the case that no timesheet is delivered for that company
        // and if there are no resources for that company in that month
        BsiMonthlyWork_aliased m2 = new BsiMonthlyWork_aliased("m");
        // The same company-person and role aliases appear in both NOT EXISTS subqueries and in the
        // second delete; each subquery scopes them separately.
        BsiCompanyPerson_aliased cp3 = new BsiCompanyPerson_aliased("cp");
        BsiUcCompanyPersonRole_aliased r3 = new BsiUcCompanyPersonRole_aliased("r");
        BsiResource_aliased ts = new BsiResource_aliased("re");
        BsiEmployeeMonth_aliased u3 = new BsiEmployeeMonth_aliased("x");
        CoreBinds b = new CoreBinds();
        // The monthly work row is kept if any display-role employee of the company delivered that
        // month or has a resource entry dated from the first of the month up to, but excluding,
        // the first of the next month. For March, that means entries from the first of March to
        // before the first of April.
        b.applyQueryParameters(JPA.createSQL92Query(Object[].class,
            deleteFrom(m2.TABLE).
                where(
                    eq(m2.month, dateTruncMonth(b.setDate(m))),
                    eq(m2.companyKey, b.setCompanyKey(c)),
                    notExistsInTable(u3.TABLE).
                        join(cp3.TABLE,
                            eq(u3.employeeKey, cp3.personKey)).
                        joinImplicit(cp3.joinUcRole, r3.ALIAS).
                        where(
                            eq(u3.month, m2.month),
                            eq(cp3.companyKey, m2.companyKey),
                            eq(u3.timeSheetDelivered, 1L),
                            eq(r3.useForDisplayName, 1)),
                    notExistsInTable(ts.TABLE).
                        join(cp3.TABLE,
                            eq(ts.employeeKey, cp3.personKey)).
                        joinImplicit(cp3.joinUcRole, r3.ALIAS).
                        where(
                            ge(ts.evtWork, m2.month),
                            lt(ts.evtWork, addMonths(m2.month, 1)),
                            eq(cp3.companyKey, m2.companyKey),
                            eq(r3.useForDisplayName, 1))))).
            enableRowLevelConstraintForTableAlias(ts.ALIAS, false). // Timesheet belongs to another company
            executeUpdate();
        // Incremented whether or not the delete matched a row.
        retVal++;

        // BsiEmployeeMonth
        // delete timesheets for the selected company, only if they are not already delivered
        // and if the employee has no resources in that month
        b.clear();
        // Deletes undelivered employee-month rows of the company's display-role employees. Here
        // the resource check matches on employee key alone, so a resource entry under any company
        // keeps the row.
        b.applyQueryParameters(JPA.createSQL92Query(Object[].class,
            deleteFrom(u3.TABLE).
                where(
                    eq(u3.month, dateTruncMonth(b.setDate(m))),
                    in(u3.employeeKey,
                        select(cp3.personKey).
                            from(cp3.TABLE).
                            joinImplicit(cp3.joinUcRole, r3.ALIAS).
                            where(
                                eq(cp3.companyKey, b.setCompanyKey(c)),
                                eq(r3.useForDisplayName, 1))),
                    ne(u3.timeSheetDelivered, 1L),
                    notExistsInTable(ts.TABLE).
                        where(
                            ge(ts.evtWork, u3.month),
                            lt(ts.evtWork, addMonths(u3.month, 1)),
                            eq(ts.employeeKey, u3.employeeKey))))).
            enableRowLevelConstraintForTableAlias(ts.ALIAS, false). // Timesheet belongs to another company
            executeUpdate();
      }
    }
    return retVal;
  }

  /**
   * Step one updates existing undelivered rows; step two inserts rows for employees who have none
   * yet. Both use the same formula: planned hours × parttime / 100, with a null parttime counting
   * as factor 1 and salaryUid 455844 giving 0. For example, 160 planned hours at parttime 80 gives
   * 160 × 0.8 = 128.
   */
  protected void storeEmployeeMonth(MonthlyTimesheetAdminFormData formData) {
    // Update all non-delivered timesheets of the company's employees with the planned hours
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    BsiCompanyPerson_aliased cp2 = new BsiCompanyPerson_aliased("cp");
    BsiUcCompanyPersonRole_aliased r2 = new BsiUcCompanyPersonRole_aliased("r");
    BsiEmployeeMonth_aliased u = new BsiEmployeeMonth_aliased("w");
    CoreBinds b = new CoreBinds();
    // Only rows with timeSheetDelivered 0 are updated, so delivered months keep their hours. Only
    // employees linked to the company through a display-name role are affected.
    b.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        update(u.TABLE).
            set(u.plaWorkHours, caseWhen(u.salaryUid).
                when(455844L, "0").
                otherwise(
                    multiplyDec(
                        coalesce(
                            divideDec(
                                u.parttime,
                                "100"), "1"),
                        b.setBigDecimal(formData.getPlannedWorkHours())))).
            where(
                eq(u.month, dateTruncMonth(b.setDate(formData.getMonth()))),
                eq(u.timeSheetDelivered, "0"),
                in(u.employeeKey,
                    select(cp2.personKey).
                        from(cp2.TABLE).
                        joinImplicit(cp2.joinUcRole, r2.ALIAS).
                        where(
                            eq(cp2.companyKey, b.setCompanyKey(formData.getCompany().getValue())),
                            eq(r2.useForDisplayName, 1L)))))).
        executeUpdate();

    // Insert all missing timesheets for the active employees of the company
    BsiEmployee_aliased y = new BsiEmployee_aliased("e");
    // The update's binds are discarded; the insert registers the month bind again at each place it
    // uses it.
    b.clear();
    // Inserts a row for each active, real person linked to the company who has no row for the
    // month yet. Employment must cover the first day of the month: the end date is later or null,
    // and the start date is earlier, equal, or null. A start on the 15th excludes that month.
    // Parttime is stored with null replaced by 100, and timeSheetDelivered is stored as 0.
    b.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        insertInto("BsiEmployeeMonth").
            columns("month",
                "employeeKey",
                "plaWorkHours",
                "timeSheetDelivered",
                "parttime",
                "salaryUid").
            selectDistinct(
                dateTruncMonth(b.setDate(formData.getMonth())),
                cp2.personKey,
                caseWhen(y.salaryUid).
                    when(455844L, "0").
                    otherwise(
                        multiplyDec(
                            coalesce(
                                divideDec(
                                    y.parttime,
                                    "100"), "1"),
                            b.setBigDecimal(formData.getPlannedWorkHours()))),
                "0",
                coalesce(
                    y.parttime,
                    "100"),
                y.salaryUid).
            from(y.TABLE).
            join(cp2.TABLE,
                eq(y.key, cp2.personKey)).
            joinImplicit(cp2.joinPerson, p.ALIAS).
            joinImplicit(cp2.joinUcRole, r2.ALIAS).
            where(
                eq(cp2.companyKey, b.setCompanyKey(formData.getCompany().getValue())),
                eq(r2.useForDisplayName, 1L),
                eq(p.active, 1L),
                eq(p.noPerson, 0L),
                or(
                    gt(y.evtEnd, dateTruncMonth(b.setDate(formData.getMonth()))),
                    isNull(y.evtEnd)),
                or(
                    le(y.evtStart, dateTruncMonth(b.setDate(formData.getMonth()))),
                    isNull(y.evtStart)),
                notExistsInTable(u.TABLE).
                    where(
                        eq(u.month, dateTruncMonth(b.setDate(formData.getMonth()))),
                        eq(cp2.personKey, u.employeeKey))))).
        enableRowLevelConstraintForTableAlias(cp2.ALIAS, false). // The employee of the other company
        enableRowLevelConstraintForTableAlias(p.ALIAS, false).   // in case the user does NOT have the business partners roles to see the BsiPerson table
        enableRowLevelConstraintForTableAlias(r2.ALIAS, false).
        executeUpdate();

  }

  // PROJECT YEAR:

  @Override
  public void prepareCreateNewYear() throws ProcessingException {
  }

  /**
   * Three steps in a fixed order. First, employees with a previous-year row get carried-over
   * balances. Second, active employees still without a row get fresh defaults; their NOT EXISTS
   * skips rows from step one. Third, new-year rows of employees without an active employee record
   * are deleted, including any step one just inserted for them.
   */
  @Override
  public void createNewYear(Long year) throws ProcessingException {
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    BsiEmployee_aliased y = new BsiEmployee_aliased("e");
    BsiEmployeeYear_aliased y1 = new BsiEmployeeYear_aliased("ey");
    BsiEmployeeYear_aliased y2 = new BsiEmployeeYear_aliased("y");
    CoreBinds b = new CoreBinds();

    // The session currency is the target for converting resource costs in the S aggregate.
    String currencyUidBind = b.setUid(AbstractCoreServerSession.get().getCurrencyUid());
    Long previousYear = year - 1;

    // For year N, binds 1 January of N-1 and 1 January of N. Every helper filters on the half-open
    // range [N-1, N), so 31 December of N-1 is included and 1 January of N is not.
    String prevYearBind = b.setDate(DateUtility.parse(new StringBuilder().append("0101").append(previousYear).toString(),"ddMMyyyy"));
    String yearBind = b.setDate(DateUtility.parse(new StringBuilder().append("0101").append(year).toString(),"ddMMyyyy"));

    // Fallback working-day length, used in selectEmployeeWorkInfo when the employee's partition
    // has no default_working_day value.
    BigDecimal defaultWorkingDay = PARAMETERS.getValue(DefaultWorkingDayParameter.class);
    String defaultWorkingDayBind = b.setBigDecimal(defaultWorkingDay);

    // All three helpers receive the same bind names, so they share the binds registered in b and
    // need no binds of their own.
    ISelectStatementAfterGroupBy w = selectSumHourWorkVacationPerEmployee(prevYearBind, yearBind, defaultWorkingDayBind);
    ISelectStatementAfterGroupBy s = selectSumCostsPerEmployee(currencyUidBind, prevYearBind, yearBind);
    ISelectStatementAfterGroupBy l = selectSumHourPlannedPayoutPerEmployee(prevYearBind, yearBind);
    // Holidays = total holidays + previous balance − vacation days from W, and carryover =
    // previous balance − vacation. For salaryUid 455843, overtime is carried only when previous
    // overtime + worked − planned − payout is negative, otherwise 0. With 10 + 1500 − 1600 − 0 =
    // −90, the value −90 is carried; with 1700 worked, 0 is carried. Other salary types carry the
    // full balance.
    b.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        insertInto("BsiEmployeeYear").
            columns("employeeKey",
                "year",
                "holidays",
                "overtime",
                "evtPerformanceReview",
                "holidaysRegular",
                "holidaysCarryover",
                "holidaysCorrection",
                "courseDays",
                "courseBudget",
                "textLob").
            select(y.key,
                b.setLong(year),
                new StringBuilder().append(coalesce(y.totalHolidays, "0")).append("+").append(coalesce(y2.holidays, "0")).append("-").append(coalesce("W.vacation", "0")).toString(),
                caseWhen(y.salaryUid).
                    when(455843L,
                        caseWhen().
                            when(lt(
                                minusDec(
                                    plusDec(
                                        coalesce(y2.overtime, "0"),
                                        "W.worked"),
                                    plusDec("L.planned", "L.payout")),
                                "0"),
                                new StringBuilder().append(coalesce("Y.OVERTIME", "0")).append("+W.worked-L.planned-L.payout").toString()).
                            otherwise("0")).
                    otherwise(
                        new StringBuilder().append(coalesce("Y.OVERTIME", "0")).append("+W.worked-L.planned-L.payout").toString()),
                NULL_STRING,
                y.totalHolidays,
                new StringBuilder().append(coalesce(y2.holidays, "0")).append("-").append(coalesce("W.vacation", "0")).toString(),
                "0",
                y.courseDays,
                y.courseBudget,
                NULL_STRING).
            from(y.TABLE).
            joinImplicit(y.joinPerson, p.ALIAS).
            joinImplicit(y.joinEmployeeYears, y2.ALIAS).
            leftOuterJoin(as(w, "W"), eq(y2.employeeKey, "W.employeeKey")).
            leftOuterJoin(as(s, "S"), eq(y2.employeeKey, "S.employeeKey")).
            leftOuterJoin(as(l, "L"), eq(y2.employeeKey, "L.employeeKey")).
            where(
                eq(p.noPerson, 0L),
                eq(y2.year, b.setLong(previousYear)),
                notExistsInTable(y1.TABLE).
                    where(
                        eq(y1.employeeKey, y2.employeeKey),
                        eq(y1.year, b.setLong(year)))).
            orderBy("1"))).
        executeUpdate();

    // Fresh rows: full total holidays, with overtime, carryover and correction at 0. Only active
    // employees whose person is not a noPerson and who have no row for the year are included.
    b.clear();
    b.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        insertInto("BsiEmployeeYear").
          columns(
              "employeeKey",
              "year",
              "holidays",
              "overtime",
              "evtPerformanceReview",
              "holidaysRegular",
              "holidaysCarryover",
              "holidaysCorrection",
              "courseDays",
              "courseBudget",
              "textLob").
          select(y.key,
              b.setLong(year),
              y.totalHolidays,
              "0",
              NULL_DATE,
              y.totalHolidays,
              "0",
              "0",
              y.courseDays,
              y.courseBudget,
              NULL_STRING).
          from(y.TABLE).
          joinImplicit(y.joinPerson, p.ALIAS,
              eq(p.noPerson, 0)).
          where(
              notExistsInTable(y1.TABLE).
                where(
                    eq(y1.employeeKey, y.key),
                    eq(y1.year, b.setLong(year))),
              eq(y.active, 1L)).
            orderBy("1"))).
        executeUpdate();

    // Removes new-year rows for employees with no active employee record, whether those rows were
    // pre-existing or were inserted by the first step.
    b.clear();
    b.applyQueryParameters(JPA.createSQL92Query(
        deleteFrom(y2.TABLE).
          where(
              eq(y2.year,b.setLong(year)),
              notExistsInTable(y.TABLE).
                where(
                  eq(y.key,y2.employeeKey),
                  eq(y.active,TRUE)))
          )).
        executeUpdate();
  }

  /**
   * L: for each employee, sums planned hours and overtime payout hours over the month rows of the
   * previous year.
   */
  protected ISelectStatementAfterGroupBy selectSumHourPlannedPayoutPerEmployee(String prevYearBind, String yearBind) {
    BsiEmployeeMonth_aliased m = new BsiEmployeeMonth_aliased("m");
    return
    // L:
    select(as(m.employeeKey,"employeeKey"), as(sum(m.plaWorkHours),"planned"), as(sum(m.overtimePayoutH),"payout")).
        from(m.TABLE).
        where(
            ge(m.month,prevYearBind),
            lt(m.month,yearBind)).
        groupBy(m.employeeKey);
  }

  /**
   * S: the inner union W has one branch summing resource costs converted by the exchange rate of
   * the session currency on the cost's currency date, limited to typeUid 24174 and the payout
   * flag. The other branch sums course prices per participant by course start. Each branch pads
   * the other's column with 0, so the outer sum merges them. For example, expenses 200 plus a
   * course at 500 give one row with courseMoney 500 and expenseMoney 200.
   */
  protected ISelectStatementAfterGroupBy selectSumCostsPerEmployee(String currencyUidBind, String prevYearBind, String yearBind) {
    BsiResource_aliased r = new BsiResource_aliased("r");
    BsiUcCurrency_aliased x = new BsiUcCurrency_aliased("x");
    BsiCourse_aliased cour = new BsiCourse_aliased("cour");
    BsiCoursePerson_aliased courpe = new BsiCoursePerson_aliased("courpe");
    return
      // S:
      select(
          col("W.employeeKey","employeeKey"), col(sum(castBigDecimal("W.courseMoney")),"courseMoney", AggregationType.AGGREGATED), col(sum(castBigDecimal("W.expenseMoney")),"expenseMoney", AggregationType.AGGREGATED)).
          from(
          // W:
          as(select(
                col(r.employeeKey,"employeeKey"), col(castBigDecimal("0"),"courseMoney"),col(sum(divideDec(r.costs,x.exchangeRate)), "expenseMoney", AggregationType.AGGREGATED)).
                from(r.TABLE).
                //@formatter:off // compact
                join( x.TABLE,
                      eq(x.currencyDate,r.currencyDate),
                      eq(x.currencyUid,currencyUidBind)).
                //@formatter:on
                where(
                    ge(r.evtWork,prevYearBind),
                    lt(r.evtWork,yearBind),
                    eq(r.typeUid,24174L),
                    eq(r.payout,1L)).
                groupBy(r.employeeKey).
           unionAllSelect(
                col(cast(courpe.personKey, EmployeeKey.class.getName()),"employeeKey"), col(sum(cour.price),"courseMoney", AggregationType.AGGREGATED),col(castBigDecimal("0"), "expenseMoney")).
                from(cour.TABLE).
                joinImplicit(cour.joinCoursePersons, courpe.ALIAS).
                where(
                    ge(cour.evtStart,prevYearBind),
                    lt(cour.evtStart,yearBind)).
                groupBy(courpe.personKey),
           "W")).
            groupBy("W.employeeKey");
  }

  /**
   * W: uses resource entries of typeUid 24172 in the previous year, each joined to its
   * employee-month info by employee and month. Vacation counts only activities of type 24771:
   * duration × 100 / parttime, with null parttime counting as 1 and 0 as 0, divided by the working
   * day. 4 hours at parttime 50 with an 8-hour working day gives 4 × 2 / 8 = 1 day.
   */
  protected ISelectStatementAfterGroupBy selectSumHourWorkVacationPerEmployee(String prevYearBind, String yearBind, String defaultWorkingDayBind) {
    BsiProjectActivity_aliased a = new BsiProjectActivity_aliased("a");
    BsiResource_aliased r = new BsiResource_aliased("r");
    ISelectStatementAfterWhere UM = selectEmployeeWorkInfo(prevYearBind, yearBind, defaultWorkingDayBind);

    // W:
    return
      select(
          as(r.employeeKey,"employeeKey"),
          as(sum(
              divideDec(
                caseWhen(a.typeUid).
                  when(24771L,
                     multiplyDec(r.duration,new StringBuilder().append("(").append(caseWhen().
                              when(isNull("UM.parttime"), "1").
                              when(eq("UM.parttime", "0"), "0").
                              otherwise(divideDec("100","UM.parttime"))).append(")").toString())).
                  otherwise(NULL_LONG),
                	"UM.workingDay"
                )
              ),
              "vacation"
          ),
          as(sum(r.duration), "worked"),
          as(
                sum (caseWhen( plusDec("UM.parttime", "UM.plaWorkHours")).
                		when("0", NULL_LONG)
                		.otherwise(r.duration)), "workedWithPlanned"
          	)
        ).
        from(r.TABLE).
        joinImplicit(r.joinActivity, a.ALIAS).
        join( as(UM,"UM"),
            eq(r.employeeKey,"UM.employeeKey"),
            eq(dateTruncMonth(r.evtWork),"UM.monthId")).
        where(
            eq(r.typeUid, 24172L),
            ge(r.evtWork, prevYearBind),
            lt(r.evtWork, yearBind)
        ).
        groupBy(r.employeeKey, "UM.workingDay");
  }

  /**
   * UM: one row per employee-month in the previous year. The working-day value comes from the
   * employee's partition parameter default_working_day, falling back to the bound default.
   */
  protected ISelectStatementAfterWhere selectEmployeeWorkInfo(String prevYearBind, String yearBind, String defaultWorkingDayBind) {
    BsiParameterPartition_aliased dp = new BsiParameterPartition_aliased("dp");
    BsiEmployee_aliased u2 = new BsiEmployee_aliased("u2");
    BsiEmployeeMonth_aliased p2 = new BsiEmployeeMonth_aliased("p2");
    return select(
      as(p2.employeeKey,"employeeKey"),
      as(p2.month,"monthId"),
      as(p2.parttime,"parttime"),
      as(p2.plaWorkHours,"plaWorkHours"),
      as(
          coalesce(
              select(dp.valueDecimal).from(dp.TABLE).where(
                  eq(dp.parameterKey,"'default_working_day'"),
                  eq(dp.partitionUid,u2.partitionUid)),
              defaultWorkingDayBind
          ),
          "workingDay"
        )
      ).from(p2.TABLE).
        joinImplicit(p2.joinEmployee, u2.ALIAS).
        where(
            ge(p2.month,prevYearBind),
            lt(p2.month,yearBind));
  }

  /**
   * Returns 0 without running any statement for a null or zero year, or an empty list of
   * employees. Otherwise it returns the total number of year rows deleted across all employees.
   */
  @Override
  public int removeYear(Integer year, EmployeeKey... employees) throws ProcessingException {
    if (year == null || year.intValue() == 0 || employees == null || employees.length == 0) {
      return 0;
    }
    int retVal = 0;
    BsiEmployeeYear_aliased y1 = new BsiEmployeeYear_aliased("y");
    BsiEmployeeMonth_aliased y2 = new BsiEmployeeMonth_aliased("x");
    BsiResource_aliased y3 = new BsiResource_aliased("r");
    CoreBinds b = new CoreBinds();

    // The range is the calendar year, from 1 January up to, but excluding, 1 January of the
    // following year.
    Date dateFrom=DateUtility.parse(new StringBuilder().append("0101").append(year.intValue()).toString(),"ddMMyyyy");
    Date dateTo=DateUtility.addYears(dateFrom,1);

    for (EmployeeKey e : employees) {
      // Binds accumulate across statements, so they are cleared for each employee and again before
      // the month delete.
      b.clear();
      // delete the employee year only if the employee has neither delivered timesheets nor resources in that year
      int count = b.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          deleteFrom(y1.TABLE).
              //@formatter:off // compact
              where(
                eq(y1.year, b.setInteger(year)),
                eq(y1.employeeKey, b.setEmployeeKey(e)),
                notExistsInTable(y2.TABLE).
                  where(
                    ge(y2.month,b.setDate(dateFrom)),
                    lt(y2.month,b.setDate(dateTo)),
                    eq(y2.timeSheetDelivered, 1L),
                    eq(y2.employeeKey, y1.employeeKey)),
                notExistsInTable(y3.TABLE).
                  where(
                    ge(y3.evtWork,b.setDate(dateFrom)),
                    lt(y3.evtWork,b.setDate(dateTo)),
                    eq(y3.employeeKey, y1.employeeKey))))).
                    //@formatter:on
          enableRowLevelConstraintForTableAlias(y2.ALIAS, false).
          // Tabelle ohne Companykey hat keine Zeilenkonstruktion
          enableRowLevelConstraintForTableAlias(y3.ALIAS, false).
          executeUpdate();

      // Months are deleted only when the year row was actually removed. Undelivered months are
      // deleted, unless a resource entry in the year blocks the delete.
      if (count > 0) {
        // delete the corresponding timesheets for the employee which were not delivered
        b.clear();
        b.applyQueryParameters(JPA.createSQL92Query(Object[].class,
            deleteFrom(y2.TABLE).
                where(
                    ge(y2.month, b.setDate(dateFrom)),
                    lt(y2.month, b.setDate(dateTo)),
                    ne(y2.timeSheetDelivered, 1L),
                    eq(y2.employeeKey, b.setEmployeeKey(e)),
                    notExistsInTable(y3.TABLE).
                        where(
                            ge(y3.evtWork, b.setDate(dateFrom)),
                            lt(y3.evtWork, b.setDate(dateTo)),
                            eq(y3.employeeKey, y2.employeeKey))))).
            enableRowLevelConstraintForTableAlias(y3.ALIAS, false).
            // Tabelle ohne Companykey hat keine Zeilenkonstruktion
            executeUpdate();
      }
      retVal += count;
    }

    return retVal;
  }

}
