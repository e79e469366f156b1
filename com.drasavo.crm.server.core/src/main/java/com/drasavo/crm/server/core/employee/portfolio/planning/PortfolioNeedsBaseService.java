/*
 * Writes planned man-days for portfolios over an inclusive date range, either per employee and
 * week into BsiPortfolioEmployeeWeek rows or per portfolio and week into BsiPortfolioWeek rows.
 * The load methods only copy the selected keys and range from the parameter into the form data.
 * The store methods read the value type, percent and man-days fields and pick a strategy. The
 * employee strategies delete the range, fill up remaining capacity, set a percentage scaled by
 * part time, or spread a man-day total. The portfolio path deletes the range or writes one value
 * per week. The employee writes and the portfolio insert skip the total employee and total
 * portfolio keys.
 */
package com.drasavo.crm.server.core.employee.portfolio.planning;

import com.drasavo.crm.server.core.common.utility.BsiGlobalCounter_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.employee.month.BsiEmployeeMonth;
import com.drasavo.crm.server.core.employee.month.BsiEmployeeMonth_aliased;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolioEmployeeWeek;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolioEmployeeWeek_aliased;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolioWeek;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolioWeek_aliased;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolio_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.month.EmployeeMonthKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioEmployeeWeekKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.employee.portfolio.planning.IPortfolioPlanningProcessService;
import com.drasavo.crm.shared.core.employee.portfolio.planning.PortfolioNeedsFormData;
import com.drasavo.crm.shared.core.employee.portfolio.planning.PortfolioNeedsFormParam;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class PortfolioNeedsBaseService extends AbstractService implements IPortfolioNeedsBaseService {

  /**
   * Fills the form from the parameter alone, with no database read; loadPortfolio does the same.
   */
  @Override
  public void loadPerson(PortfolioNeedsFormParam param, AbstractFormData data) throws ProcessingException {
    PortfolioNeedsFormData formData = (PortfolioNeedsFormData) data;
    fromParamToFormData(param, formData);
  }

  @Override
  public void storePerson(AbstractFormData data) throws ProcessingException {
    PortfolioNeedsFormData formData = (PortfolioNeedsFormData) data;
    // Nothing is written unless at least one person and one portfolio are selected, because every
    // strategy below iterates both arrays.
    if (formData.getPersons() == null || formData.getPersons().length == 0 || formData.getPortfolios() == null || formData.getPortfolios().length == 0) {
      return;
    }
    // A null value type counts as 1, the percent mode, and any other value means man-days. In
    // percent mode, 0 clears the range, -1 fills up the remaining capacity and any other value is
    // written as a percentage per week.
    if (NumberUtility.nvl(formData.getValueType().getValue(), 1) == 1) {
      if (NumberUtility.nvl(formData.getPercent().getValue(), 0) == 0) {
        storePersonSetZero(formData);
      }
      else if (NumberUtility.nvl(formData.getPercent().getValue(), 0) == -1) {
        storePersonAutoFillUp(formData);
      }
      else {
        storePersonSetPercent(formData);
      }
    }
    else {
      if (NumberUtility.nvl(formData.getManDays().getValue(), 0) == 0) {
        storePersonSetZero(formData);
      }
      else {
        storePersonByWeeks(formData);
      }
    }
  }

  /**
   * Runs one delete per person and portfolio pair, covering every week date from start to end
   * inclusive, with both bounds truncated to midnight.
   */
  protected void storePersonSetZero(PortfolioNeedsFormData formData) throws ProcessingException {
    Date fromDate = DateUtility.truncDate(formData.getFrom().getValue());
    Date toDate = DateUtility.truncDate(formData.getTo().getValue());
    for (EmployeeKey employee : formData.getPersons()) {
      if (CompareUtility.equals(IPortfolioPlanningProcessService.TOTAL_EMPLOYEE_KEY, employee)) {
        continue;
      }
      for (PortfolioKey portfolio : formData.getPortfolios()) {
        if (CompareUtility.equals(IPortfolioPlanningProcessService.TOTAL_PORTFOLIO_KEY, portfolio)) {
          continue;
        }
        CoreBinds binds = new CoreBinds();
        binds.applyQueryParameters(JPA
            .createSQL92Query(QL
                .deleteFrom("BsiPortfolioEmployeeWeek")
                .where(new QL.ICondition[]{
                    QL.eq("portfolioKey", binds.setPortfolioKey(portfolio)),
                    QL.eq("employeeKey", binds.setEmployeeKey(employee)),
                    QL.ge("week", binds.setDate(fromDate)),
                    QL.le("week", binds.setDate(toDate))
                })))
            .executeUpdate();
      }
    }
  }

  protected void storePersonAutoFillUp(PortfolioNeedsFormData formData) throws ProcessingException {
    // Clearing the selected pairs first keeps their old values out of the planned sum and lets the
    // NOT EXISTS check pass for them, so remaining capacity reflects only other portfolios.
    storePersonSetZero(formData);
    BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased("um");
    BsiGlobalCounter_aliased counter = new BsiGlobalCounter_aliased("c");
    BsiPortfolio_aliased portfolio = new BsiPortfolio_aliased("p");
    BsiPortfolioEmployeeWeek_aliased portfolioEmployeeWeek = new BsiPortfolioEmployeeWeek_aliased("puw");
    BsiEmployee_aliased employee = new BsiEmployee_aliased("e");

    CoreBinds binds = new CoreBinds();
    Date from = DateUtility.truncDate(formData.getFrom().getValue());
    // Week rows come from counter keys as start plus 7 times the key, up to the end date. Planned
    // sums the employee's man-days across all portfolios for that week. Part time is taken from
    // the month record when it is non-null, otherwise from the employee, and a null or 0 counts as
    // 100. Example: part time 80 and 1.5 planned give 5/100 · 80 − 1.5 = 2.5. Rows with remaining
    // ≤ 0 are dropped. Planned is computed before any insert, so each selected portfolio gets the
    // same remaining amount.
    Date to = DateUtility.truncDate(formData.getTo().getValue());
    // remaining capacity per portfolio, employee and week: 5 days scaled by part time, minus what is already planned
    for (Object[] row : binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
        QL.select(portfolio.key, "W.week", "W.employeeKey",
            QL.castBigDecimal(QL.minusDec(
                QL.multiplyDec(
                    QL.divideDec("5", "100"),
                    QL.coalesce(
                        QL.caseWhen(employeeMonth.parttime).when("0", "100").otherwise(employeeMonth.parttime),
                        "W.parttime")),
                "W.planned")))
            .from(portfolio.TABLE)
            .crossJoin(QL.as(
                QL.select(
                    QL.as(employee.key, "employeeKey"),
                    QL.as(QL.addDays(binds.setDate(from), QL.multiplyDec(counter.key, "7")), "week"),
                    QL.as(QL.coalesce(
                        QL.select(QL.sum(portfolioEmployeeWeek.manDays)).from(portfolioEmployeeWeek.TABLE).where(new QL.ICondition[]{
                            QL.eq(portfolioEmployeeWeek.employeeKey, employee.key),
                            QL.eq(portfolioEmployeeWeek.week, QL.addDays(binds.setDate(from), QL.multiplyDec(counter.key, "7")))
                        }),
                        "0"), "planned"),
                    QL.as(
                        QL.caseWhen(QL.coalesce(employee.parttime, "0")).when("0", "100").otherwise(employee.parttime),
                        "parttime"))
                    .from(employee.TABLE)
                    .crossJoin(counter.TABLE)
                    .where(new QL.ICondition[]{
                        QL.in(employee.key, binds.setList(formData.getPersons(), EmployeeKey.class)),
                        QL.ne(employee.key, binds.setEmployeeKey(IPortfolioPlanningProcessService.TOTAL_EMPLOYEE_KEY)),
                        QL.le(QL.addDays(binds.setDate(from), QL.multiplyDec(counter.key, "7")), binds.setDate(to))
                    }), "W"))
            .leftOuterJoin(employeeMonth.TABLE, new QL.ICondition[]{
                QL.eq(employeeMonth.employeeKey, "W.employeeKey"),
                QL.eq(employeeMonth.month, QL.dateTruncMonth("W.week"))
            })
            .where(new QL.ICondition[]{
                QL.ne(portfolio.key, binds.setPortfolioKey(IPortfolioPlanningProcessService.TOTAL_PORTFOLIO_KEY)),
                QL.in(portfolio.key, binds.setList(formData.getPortfolios(), PortfolioKey.class)),
                QL.gt(
                    QL.castBigDecimal(QL.minusDec(
                        QL.multiplyDec(
                            QL.divideDec("5", "100"),
                            QL.coalesce(
                                QL.caseWhen(employeeMonth.parttime).when("0", "100").otherwise(employeeMonth.parttime),
                                "W.parttime")),
                        "W.planned")),
                    "0"),
                QL.notExistsInTable(portfolioEmployeeWeek.TABLE).where(new QL.ICondition[]{
                    QL.eq(portfolioEmployeeWeek.portfolioKey, portfolio.key),
                    QL.eq(portfolioEmployeeWeek.employeeKey, "W.employeeKey"),
                    QL.eq(portfolioEmployeeWeek.week, "W.week")
                })
            }))).list()) {
      // The select yields portfolio, week, employee and remaining in that order, so indexes 0 to 2
      // feed createEx in its portfolio, week, employee order, and TypeCastUtility turns the
      // remaining value into a BigDecimal.
      BsiPortfolioEmployeeWeek employeeWeek = ServerDomainRegistry.newJPAEntity(BsiPortfolioEmployeeWeek.class);
      employeeWeek.setCompositeKey(PortfolioEmployeeWeekKey.createEx(
          (PortfolioKey) row[0],
          (Date) row[1],
          (EmployeeKey) row[2]));
      employeeWeek.setManDays(TypeCastUtility.castValue(row[3], BigDecimal.class));
      JPA.persist(employeeWeek);
    }
  }

  /**
   * Builds a row in memory for every portfolio, person and week and writes it with
   * persistOrOverwrite, which replaces any row that has the same composite key.
   */
  protected void storePersonSetPercent(PortfolioNeedsFormData formData) throws ProcessingException {
    List<BsiPortfolioEmployeeWeek> datas = getPortfolioEmployeeWeekBeans(formData);
    for (BsiPortfolioEmployeeWeek data : datas) {
      if (CompareUtility.equals(IPortfolioPlanningProcessService.TOTAL_PORTFOLIO_KEY, data.getPortfolioKey()) ||
          CompareUtility.equals(IPortfolioPlanningProcessService.TOTAL_EMPLOYEE_KEY, data.getEmployeeKey())) {
        continue;
      }

      EmployeeMonthKey employeeMonthKey = EmployeeMonthKey.createEx(data.getEmployeeKey(), DateUtility.truncDateToMonth(data.getWeek()));
      BsiEmployeeMonth employeeMonth = JPA.get(BsiEmployeeMonth.class, employeeMonthKey);
      // A month record for the week's month takes precedence over the employee's part time. If
      // that record exists with a null part time, the value becomes 100 rather than falling back
      // to the employee.
      Long parttime;
      if (employeeMonth != null) {
        parttime = employeeMonth.getParttime();
      }
      else {
        parttime = data.getBsiEmployee().getParttime();
      }
      if (parttime == null || parttime == 0) {
        parttime = 100L;
      }

      BigDecimal hundredPercent = BigDecimal.valueOf(100);
      // The scale of 10 is set before the divisions by 100, which need no rounding mode because
      // dividing by 100 always terminates. Example: 50 percent at part time 80 gives 0.5 · 5 · 80
      // / 100 = 2 man-days.
      BigDecimal percent = BigDecimal.valueOf(formData.getPercent().getValue()).setScale(10, BigDecimal.ROUND_HALF_UP);
      BigDecimal manDays = percent.divide(hundredPercent).multiply(BigDecimal.valueOf(5)).multiply(BigDecimal.valueOf(parttime)).divide(hundredPercent);
      data.setManDays(manDays);
      JPA.persistOrOverwrite(data);
    }
  }

  /**
   * Every selected portfolio, person and week gets the same per-week amount, which is not shared
   * out among persons or portfolios. The caller reaches this method only when man-days is non-null
   * and non-zero.
   */
  protected void storePersonByWeeks(PortfolioNeedsFormData formData) throws ProcessingException {
    double mdWeek = 0;
    // The divisor counts calendar weeks touched, while rows step 7 days from the start. For
    // example, Friday to the following Monday divides by 2 (Monday first day) but writes one row.
    long weeks = countCalendarWeeks(formData.getFrom().getValue(), formData.getTo().getValue());

    // The range is counted in calendar weeks. For example, 20 man-days from week 10 to
    // week 13 gives 20 / 4 = 5 per week. A range crossing the year boundary counts the weeks
    // on both sides of it.
    mdWeek = (double) formData.getManDays().getValue() / weeks;

    List<BsiPortfolioEmployeeWeek> datas = getPortfolioEmployeeWeekBeans(formData);
    for (BsiPortfolioEmployeeWeek data : datas) {
      if (CompareUtility.equals(IPortfolioPlanningProcessService.TOTAL_PORTFOLIO_KEY, data.getPortfolioKey()) ||
          CompareUtility.equals(IPortfolioPlanningProcessService.TOTAL_EMPLOYEE_KEY, data.getEmployeeKey())) {
        continue;
      }
      data.setManDays(BigDecimal.valueOf(mdWeek));
      JPA.persistOrOverwrite(data);
    }
  }

  /**
   * Returns new, unsaved entities with no database read, nested as portfolio, then person, then
   * week. Total keys are included, so callers must filter them out.
   */
  protected List<BsiPortfolioEmployeeWeek> getPortfolioEmployeeWeekBeans(PortfolioNeedsFormData formData) {
    Date from = DateUtility.truncDate(formData.getFrom().getValue());
    Date to = DateUtility.truncDate(formData.getTo().getValue());
    SortedSet<Date> weeks = new TreeSet<Date>();
    // The loop is inclusive: start day 1 and end day 15 give weeks 1, 8 and 15, and an end of day
    // 14 gives 1 and 8. An end before the start gives no weeks and an empty list.
    while (from.before(to) || from.equals(to)) {
      weeks.add(from);
      from = DateUtility.addDays(from, 7);
    }

    List<BsiPortfolioEmployeeWeek> employeeWeeks = new ArrayList<BsiPortfolioEmployeeWeek>();
    for (PortfolioKey portfolioKey : formData.getPortfolios()) {
      for (EmployeeKey employeeKey : formData.getPersons()) {
        for (Date week : weeks) {
          BsiPortfolioEmployeeWeek employeeWeek = ServerDomainRegistry.newJPAEntity(BsiPortfolioEmployeeWeek.class);
          employeeWeek.setCompositeKey(PortfolioEmployeeWeekKey.createEx(portfolioKey, week, employeeKey));
          employeeWeeks.add(employeeWeek);
        }
      }
    }
    return employeeWeeks;
  }

  @Override
  public void loadPortfolio(PortfolioNeedsFormParam param, AbstractFormData data) throws ProcessingException {
    PortfolioNeedsFormData formData = (PortfolioNeedsFormData) data;
    fromParamToFormData(param, formData);
  }

  /**
   * Both percent and man-days null or 0 means delete. Otherwise one value is written per week. The
   * delete and update filter only by the selected keys, whereas the insert also excludes the total
   * portfolio key.
   */
  @Override
  public void storePortfolio(AbstractFormData data) throws ProcessingException {
    PortfolioNeedsFormData formData = (PortfolioNeedsFormData) data;

    Date from = DateUtility.truncDate(formData.getFrom().getValue());
    Date to = DateUtility.truncDate(formData.getTo().getValue());

    // nothing to plan: delete the weeks in range
    if (NumberUtility.nvl(formData.getPercent().getValue(), 0) == 0 && NumberUtility.nvl(formData.getManDays().getValue(), 0) == 0) {
      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(JPA.createSQL92Query(
          QL
              .deleteFrom("BsiPortfolioWeek")
              .where(new QL.ICondition[]{
                  QL.in("portfolioKey", binds.setList(formData.getPortfolios(), PortfolioKey.class)),
                  QL.ge("week", binds.setDate(from)),
                  QL.le("week", binds.setDate(to))
              }))).executeUpdate();
    }
    else {
      // calculate manDays
      double mdWeek = 0;
      // Without a man-day value the per-week amount stays 0, and it is used only when the value
      // type is 2.
      if (formData.getManDays().getValue() != null) {
        // Uses the same calendar-week count as the per-person path, so ranges spanning a year
        // end count the weeks on both sides of it.
        mdWeek = (double) formData.getManDays().getValue() / countCalendarWeeks(from, to);
      }
      // Value type 2 uses the man-day total per calendar week. Any other value, including a null
      // read as 1, uses a percent of a 5-day week with no part-time scaling, so 60 percent gives
      // 0.6 · 5 = 3.
      BigDecimal manDays = DECIMAL.create((NumberUtility.nvl(formData.getValueType().getValue(), 1) == 2) ? mdWeek : ((NumberUtility.nvl(formData.getPercent().getValue(), 0) / 100.0) * 5));

      // update where exists records
      CoreBinds binds = new CoreBinds();
      // The update rewrites existing rows for any week date in the range, even dates off the 7-day
      // grid from the start. The insert then adds only the grid weeks still missing, so every grid
      // week ends up with the new value.
      binds.applyQueryParameters(JPA.createSQL92Query(
          BsiPortfolioWeek.class,
          QL
              .update("BsiPortfolioWeek")
              .set("manDays", binds.setBigDecimal(manDays))
              .where(new QL.ICondition[]{
                  QL.in("portfolioKey", binds.setList(formData.getPortfolios(), PortfolioKey.class)),
                  QL.ge("week", binds.setDate(from)),
                  QL.le("week", binds.setDate(to))
              }))).executeUpdate();

      // insert where not exists records
      BsiGlobalCounter_aliased counter = new BsiGlobalCounter_aliased("c");
      BsiPortfolio_aliased portfolio = new BsiPortfolio_aliased("p");
      BsiPortfolioWeek_aliased portfolioWeek = new BsiPortfolioWeek_aliased("pw");

      // Clearing drops the parameters gathered for the update so the insert binds its own values
      // on the same object.
      binds.clear();
      // Each grid week, from start plus 7 times the counter key up to the end, is crossed with
      // every selected non-total portfolio, and NOT EXISTS skips pairs that already have a row.
      binds.applyQueryParameters(JPA.createSQL92Query(QL
          .insertInto("BsiPortfolioWeek")
          .columns("portfolioKey", "week", "manDays")
          .select(portfolio.key, "W.week", binds.setBigDecimal(manDays))
          .from(portfolio.TABLE)
          .crossJoin(QL.as(
              QL.select(QL.as(QL.addDays(binds.setDate(from), QL.multiplyDec(counter.key, "7")), "week"))
                  .from(counter.TABLE)
                  .where(new QL.ICondition[]{
                      QL.le(QL.addDays(binds.setDate(from), QL.multiplyDec(counter.key, "7")), binds.setDate(to))
                  }), "W"))
          .where(new QL.ICondition[]{
              QL.ne(portfolio.key, binds.setPortfolioKey(IPortfolioPlanningProcessService.TOTAL_PORTFOLIO_KEY)),
              QL.in(portfolio.key, binds.setList(formData.getPortfolios(), PortfolioKey.class)),
              QL.notExistsInTable(portfolioWeek.TABLE).where(new QL.ICondition[]{
                  QL.eq(portfolioWeek.portfolioKey, portfolio.key),
                  QL.eq(portfolioWeek.week, "W.week")
              })
          }))).executeUpdate();
    }
  }

  /**
   * Copies only the keys and the range; value type, percent and man-days keep whatever the new
   * form data holds.
   */
  protected void fromParamToFormData(PortfolioNeedsFormParam param, PortfolioNeedsFormData formData) {
    formData.setPersons(param.getEmployeeKeys());
    formData.setPortfolios(param.getPortfolioKeys());
    formData.getFrom().setValue(param.getFrom());
    formData.getTo().setValue(param.getTo());
  }

  /**
   * Counts the calendar weeks from start to end inclusive, using the default calendar's first day
   * of the week. Each date is moved back (day − first + 7) mod 7 days to its week start. The day
   * difference is rounded to absorb a daylight-saving hour, divided by 7 in integer arithmetic,
   * and increased by 1. Example with Monday first: Wednesday to the next Tuesday becomes Monday to
   * Monday, 7 days, 7/7 + 1 = 2, while two dates in the same week give 1.
   */
  private static long countCalendarWeeks(Date from, Date to) {
    Calendar calendar = GregorianCalendar.getInstance();
    calendar.setTime(DateUtility.truncDate(from));
    calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7));
    long fromWeekStart = calendar.getTimeInMillis();
    calendar.setTime(DateUtility.truncDate(to));
    calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7));
    return Math.round((calendar.getTimeInMillis() - fromWeekStart) / 86400000.0) / 7 + 1;
  }
}
