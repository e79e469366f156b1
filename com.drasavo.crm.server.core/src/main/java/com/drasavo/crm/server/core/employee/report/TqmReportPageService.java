/*
 * Serves three report tables that show what share of recorded hours went to three activity type
 * codes, for the report date's year and the two years before it. The tables are grouped by
 * calendar month, by weekday or by active employee, and the employee table also shows the
 * deviation from planned hours. Each public service method builds a fresh nested query object from
 * its param and calls execute with the search form and custom columns. Every query object gates
 * access on ReadTQMPermission in the current partition. Each builds a two-level QL statement in
 * which an inner select aggregates per period and an outer select spreads the years into columns.
 * The month and weekday queries then fill sort and label values in postProcessData.
 */
package com.drasavo.crm.server.core.employee.report;

import static org.eclipse.scout.ql.QL.castBigDecimal;
import static org.eclipse.scout.ql.QL.divideDec;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.ge;
import static org.eclipse.scout.ql.QL.gt;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.le;
import static org.eclipse.scout.ql.QL.lt;
import static org.eclipse.scout.ql.QL.minusDec;
import static org.eclipse.scout.ql.QL.multiplyDec;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.year;

import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.employee.month.BsiEmployeeMonth_aliased;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.employee.tqm.MonthTqmReportTablePageData;
import com.drasavo.crm.shared.core.employee.tqm.MonthTqmReportTablePageData.MonthTqmReportTableRowData;
import com.drasavo.crm.shared.core.employee.tqm.MonthTqmReportTablePageParam;
import com.drasavo.crm.shared.core.employee.tqm.PersonTqmReportTablePageData;
import com.drasavo.crm.shared.core.employee.tqm.PersonTqmReportTablePageParam;
import com.drasavo.crm.shared.core.employee.tqm.WeekDayTqmReportTablePageData;
import com.drasavo.crm.shared.core.employee.tqm.WeekDayTqmReportTablePageData.WeekDayTqmReportTableRowData;
import com.drasavo.crm.shared.core.employee.tqm.WeekDayTqmReportTablePageParam;
import com.drasavo.crm.shared.core.report.ITqmReportPageService;
import com.drasavo.crm.shared.core.report.ReadTQMPermission;

import java.text.DateFormatSymbols;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ISelectStatementAfterGroupBy;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class TqmReportPageService extends AbstractService implements ITqmReportPageService {

  /**
   * Month-of-year report: the inner select yields one row per calendar month of recorded work, and
   * the outer select turns those rows into percentage columns for the report year and the two
   * preceding years.
   */
  protected static class MonthTqmReportTablePageQuery extends AbstractTablePageQuery<MonthTqmReportTablePageData> {
    /**
     * Supplies the report date, which createQueryContribution reads to bind every date bound of
     * the statement.
     */
    private final MonthTqmReportTablePageParam m_param;

    public MonthTqmReportTablePageQuery(MonthTqmReportTablePageParam param) {
      m_param = param;
    }

    public MonthTqmReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Fails the request with a VetoException unless the caller holds ReadTQMPermission in the
      // partition of the current context.
      if (!CoreAccess.quickCheck(ReadTQMPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @SuppressWarnings("deprecation")
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Each entity gets its own alias from the shared builder, so the inner select, its join and
      // the IN subquery can name their tables apart.
      BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("a"));
      BsiResource_aliased resource = new BsiResource_aliased(getBuilder().newAlias("r"));
      BsiEmployee_aliased employee = new BsiEmployee_aliased(getBuilder().newAlias("e"));
      // These names label inner-select columns, and the outer select and getSumCodeDurationMonth
      // read them back as M.<name>, so renaming a constant changes both sides together.
      final String MONTH = "MONTH";
      final String DURATION = "WORKED";
      final String ILLNESS = "Illness";
      final String ACCIDENT = "Accident";
      final String COURSE = "Course";
      // from is the SQL fragment bound to the report date; every date bound below is derived from
      // it with addMonths and date truncation.
      String from = getBinds().setDate(getParam().getReportDate());

      // The outer select groups the inner rows M by month number, so a result row covers one month
      // of the year across up to three years. month is the latest truncated month in the group,
      // and each percentage column sums only the M row whose year matches the report year shifted
      // by 0, -12 or -24 months. M keeps type 24172 resources of active employees dated after the
      // start of the year two years back and before the report month. For each month it sums all
      // hours and, by activity typeUid, the hours of 26635, 26852 and 24772.
      return QL.select(
          QL.col(QL.max("M." + MONTH), "month", AggregationType.AGGREGATED),
          QL.col(getSumCodeDurationMonth(MONTH, DURATION, ILLNESS, from, 0), "illness", AggregationType.AGGREGATED),
          QL.col(getSumCodeDurationMonth(MONTH, DURATION, ILLNESS, from, -12), "illness2", AggregationType.AGGREGATED),
          QL.col(getSumCodeDurationMonth(MONTH, DURATION, ILLNESS, from, -24), "illness3", AggregationType.AGGREGATED),
          QL.col(getSumCodeDurationMonth(MONTH, DURATION, ACCIDENT, from, 0), "accident", AggregationType.AGGREGATED),
          QL.col(getSumCodeDurationMonth(MONTH, DURATION, ACCIDENT, from, -12), "accident2", AggregationType.AGGREGATED),
          QL.col(getSumCodeDurationMonth(MONTH, DURATION, ACCIDENT, from, -24), "accident3", AggregationType.AGGREGATED),
          QL.col(getSumCodeDurationMonth(MONTH, DURATION, COURSE, from, 0), "course", AggregationType.AGGREGATED),
          QL.col(getSumCodeDurationMonth(MONTH, DURATION, COURSE, from, -12), "course2", AggregationType.AGGREGATED),
          QL.col(getSumCodeDurationMonth(MONTH, DURATION, COURSE, from, -24), "course3", AggregationType.AGGREGATED))
          .from(
              QL.as(
                  QL.select(
                      QL.as(QL.dateTruncMonth(resource.evtWork), MONTH),
                      QL.as(QL.sum(resource.duration), DURATION),
                      QL.as(QL.sum(QL.caseWhen(projectActivity.typeUid).when(26635L, resource.duration).otherwise("0")), ILLNESS),
                      QL.as(QL.sum(QL.caseWhen(projectActivity.typeUid).when(26852L, resource.duration).otherwise("0")), ACCIDENT),
                      QL.as(QL.sum(QL.caseWhen(projectActivity.typeUid).when(24772L, resource.duration).otherwise("0")), COURSE))
                      .from(resource.TABLE)
                      .leftOuterJoinImplicit(resource.joinActivity, projectActivity.ALIAS)
                      .where(
                          in(resource.employeeKey, "(" + QL.select(employee.key).from(employee.TABLE).where(
                              eq(employee.active, "1")) + ")"),
                          eq(resource.typeUid, 24172L),
                          gt(resource.evtWork, QL.dateTruncYear(QL.addMonths(from, -24L))),
                          lt(resource.evtWork, QL.dateTruncMonth(from)))
                      .groupBy(QL.dateTruncMonth(resource.evtWork)), "M"))
          .groupBy(QL.month("M." + MONTH))
          .toContribution();
    }

    @Override
    public void postProcessData(MonthTqmReportTablePageData tablePageData) throws ProcessingException {
      // Derives the sort key from the month's two-digit number, e.g. a month value in March
      // formats as "03" and casts to 3, so rows order January to December; rows without a month
      // keep their sort unset.
      for (MonthTqmReportTableRowData row : tablePageData.getRows()) {
        if (row.getMonth() != null) {
          row.setSort(TypeCastUtility.castValue(DateUtility.format(row.getMonth(), "MM"), Long.class));
        }
      }
    }

    /**
     * Builds one year-pivoted percentage column: an M row adds code hours / worked hours * 100
     * when year(M.MONTH) equals the year of the report date plus plusMonths, else 0. Example:
     * Illness 8 and WORKED 160 in the matching year give 8 / 160 * 100 = 5. Since M has one row
     * per calendar month, the sum holds that single month's value.
     */
    protected String getSumCodeDurationMonth(String outerMonthAlias, String outerDurationAlias, String outerCodeAlias, String from, int plusMonths) {
      return QL.sum(QL.caseWhen(year("M." + outerMonthAlias))
          .when(year(QL.addMonths(from, plusMonths)), multiplyDec(divideDec("M." + outerCodeAlias, "M." + outerDurationAlias), "100"))
          .otherwise("0"));
    }
  }

  /**
   * Weekday report: the inner select groups recorded work by year and day of week, and the outer
   * select spreads the years into the same nine percentage columns as the month report.
   */
  protected static class WeekDayTqmReportTablePageQuery extends AbstractTablePageQuery<WeekDayTqmReportTablePageData> {
    /**
     * Supplies the report date read by createQueryContribution.
     */
    private final WeekDayTqmReportTablePageParam m_param;

    public WeekDayTqmReportTablePageQuery(WeekDayTqmReportTablePageParam param) {
      m_param = param;
    }

    public WeekDayTqmReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Same ReadTQMPermission gate as the month query, vetoing the request without it.
      if (!CoreAccess.quickCheck(ReadTQMPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Separate aliases per entity, as in the month query, so the IN subquery and the activity
      // join do not collide.
      BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("a"));
      BsiResource_aliased resource = new BsiResource_aliased(getBuilder().newAlias("r"));
      BsiEmployee_aliased employee = new BsiEmployee_aliased(getBuilder().newAlias("e"));
      // YEAR and DAY_NUMBER replace the month key of the month query; the other names again link
      // inner columns to M.<name> in the outer select.
      final String YEAR = "YEAR";
      final String DAY_NUMBER = "DAY_NUMBER";
      final String DURATION = "WORKED";
      final String ILLNESS = "Illness";
      final String ACCIDENT = "Accident";
      final String COURSE = "Course";
      // Bound report date fragment; all date bounds and year comparisons below derive from it.
      String from = getBinds().setDate(getParam().getReportDate());

      // sort carries M.DAY_NUMBER without aggregation, and postProcessData turns it into the
      // weekday label; the percentage columns come from getSumCodeDurationDay. Here the inner
      // window ends before the start of the report day rather than the report month. Active
      // employees are selected with a nested select statement compared against 1L.
      return QL.select(
          QL.col("M." + DAY_NUMBER, "sort"),
          QL.col(getSumCodeDurationDay(YEAR, DURATION, ILLNESS, from, 0), "illness", AggregationType.AGGREGATED),
          QL.col(getSumCodeDurationDay(YEAR, DURATION, ILLNESS, from, -12), "illness2", AggregationType.AGGREGATED),
          QL.col(getSumCodeDurationDay(YEAR, DURATION, ILLNESS, from, -24), "illness3", AggregationType.AGGREGATED),
          QL.col(getSumCodeDurationDay(YEAR, DURATION, ACCIDENT, from, 0), "accident", AggregationType.AGGREGATED),
          QL.col(getSumCodeDurationDay(YEAR, DURATION, ACCIDENT, from, -12), "accident2", AggregationType.AGGREGATED),
          QL.col(getSumCodeDurationDay(YEAR, DURATION, ACCIDENT, from, -24), "accident3", AggregationType.AGGREGATED),
          QL.col(getSumCodeDurationDay(YEAR, DURATION, COURSE, from, 0), "course", AggregationType.AGGREGATED),
          QL.col(getSumCodeDurationDay(YEAR, DURATION, COURSE, from, -12), "course2", AggregationType.AGGREGATED),
          QL.col(getSumCodeDurationDay(YEAR, DURATION, COURSE, from, -24), "course3", AggregationType.AGGREGATED))
          .from(
              QL.as(
                  QL.select(
                      QL.as(QL.year(resource.evtWork), YEAR),
                      QL.as(QL.dayOfWeek(resource.evtWork), DAY_NUMBER),
                      QL.as(QL.sum(resource.duration), DURATION),
                      QL.as(QL.sum(QL.caseWhen(projectActivity.typeUid).when(26635L, resource.duration).otherwise("0")), ILLNESS),
                      QL.as(QL.sum(QL.caseWhen(projectActivity.typeUid).when(26852L, resource.duration).otherwise("0")), ACCIDENT),
                      QL.as(QL.sum(QL.caseWhen(projectActivity.typeUid).when(24772L, resource.duration).otherwise("0")), COURSE))
                      .from(resource.TABLE)
                      .leftOuterJoinImplicit(resource.joinActivity, projectActivity.ALIAS)
                      .where(
                          in(resource.employeeKey, QL.select(employee.key).from(employee.TABLE).where(
                              eq(employee.active, 1L))),
                          eq(resource.typeUid, 24172L),
                          gt(resource.evtWork, QL.dateTruncYear(QL.addMonths(from, -24L))),
                          lt(resource.evtWork, QL.dateTruncDay(from)))
                      .groupBy(QL.year(resource.evtWork), QL.dayOfWeek(resource.evtWork)), "M"))
          .toContribution();
    }

    @Override
    public void postProcessData(WeekDayTqmReportTablePageData tablePageData) throws ProcessingException {
      // getWeekdays is indexed by the Calendar day constants, 1 for Sunday through 7 for Saturday,
      // with an empty entry at 0. The day number from the query is therefore used directly as the
      // index, which requires sort values from 1 to 7; the names follow the caller's locale.
      String days[] = new DateFormatSymbols(LocaleThreadLocal.get()).getWeekdays();
      for (WeekDayTqmReportTableRowData row : tablePageData.getRows()) {
        // Rows with a null day number are skipped and get no weekday label.
        Long cal = row.getSort();

        if (cal != null) {
          row.setWeekDay(days[cal.intValue()]);
          // sort Sunday after Saturday
          if (cal.intValue() == 1) {
            // Example: Sunday arrives as 1 and becomes 8, after Saturday's 7; days 2 to 7 keep
            // their number, so rows run from Monday to Sunday.
            row.setSort(cal + 7L);
          }
        }
      }
    }

    /**
     * Same pivot as the month query, except that the CASE compares M.YEAR, which already holds a
     * year, with the shifted report year; an M row contributes its percentage only when its year
     * matches.
     */
    protected String getSumCodeDurationDay(String outerYearAlias, String outerDurationAlias, String outerCodeAlias, String from, int plusMonths) {
      return QL.sum(QL.caseWhen("M." + outerYearAlias)
          .when(year(QL.addMonths(from, plusMonths)), multiplyDec(divideDec("M." + outerCodeAlias, "M." + outerDurationAlias), "100"))
          .otherwise("0"));
    }
  }

  /**
   * Builds a fresh query per call because the query object owns its param and its employee alias;
   * execute receives the search form and custom columns.
   */
  public AbstractTablePageData getPersonTqmReportTableData(PersonTqmReportTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonTqmReportTablePageQuery pageQuery = new PersonTqmReportTablePageQuery(param);
    return pageQuery.execute(searchFormData, customColumns);
  }

  /**
   * Per-employee report over all active employees. subM reads planned hours and part-time from the
   * monthly table up to the last month with a delivered time sheet. subW sums recorded hours per
   * year and type up to that month. The outer select turns both into percentages.
   */
  @SuppressWarnings("deprecation")
  protected static class PersonTqmReportTablePageQuery extends AbstractTablePageQuery<PersonTqmReportTablePageData> {
    private final PersonTqmReportTablePageParam m_param;
    /**
     * Alias of the root employee table of the outer select; getEmployee exposes it there.
     */
    private final BsiEmployee_aliased m_employee;

    public PersonTqmReportTablePageQuery(PersonTqmReportTablePageParam param) {
      m_param = param;
      // The alias "e" is taken from the builder at construction, before createQueryContribution
      // adds the others.
      m_employee = new BsiEmployee_aliased(getBuilder().newAlias("e"));
    }

    public PersonTqmReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    public BsiEmployee_aliased getEmployee() {
      return m_employee;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadTQMPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @SuppressWarnings("deprecation")
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // e2 differs from the constructor's e, so the active-employee IN subquery does not clash
      // with the outer employee table. l and x separate the grouped employee months from the
      // correlated delivered-month lookup.
      BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("a"));
      BsiResource_aliased resource = new BsiResource_aliased(getBuilder().newAlias("r"));
      BsiEmployee_aliased activeEmployee = new BsiEmployee_aliased(getBuilder().newAlias("e2"));
      BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased(getBuilder().newAlias("l"));
      BsiEmployeeMonth_aliased deliveredMonth = new BsiEmployeeMonth_aliased(getBuilder().newAlias("x"));
      // Suffixes 0, 1 and 2 mark the report year, the year before and the year two years back,
      // matching plusMonths 0, -12 and -24 in the helper calls.
      final String MONTH = "MONTH";
      final String PLA_WORK_HOURS0 = "PLA_WORK_HOURS0";
      final String PLA_WORK_HOURS1 = "PLA_WORK_HOURS1";
      final String PLA_WORK_HOURS2 = "PLA_WORK_HOURS2";
      final String PARTTIME0 = "PARTTIME0";
      final String PARTTIME1 = "PARTTIME1";
      final String PARTTIME2 = "PARTTIME2";
      final String DURATION0 = "WORKED0";
      final String DURATION1 = "WORKED1";
      final String DURATION2 = "WORKED2";
      final String ILLNESS0 = "Illness0";
      final String ILLNESS1 = "Illness1";
      final String ILLNESS2 = "Illness2";
      final String ACCIDENT0 = "Accident0";
      final String ACCIDENT1 = "Accident1";
      final String ACCIDENT2 = "Accident2";
      final String COURSE0 = "Course0";
      final String COURSE1 = "Course1";
      final String COURSE2 = "Course2";
      // Bound report date fragment shared by subM, subW and all helpers.
      String from = getBinds().setDate(getParam().getReportDate());

      // subM has one row per employee: MONTH is the latest employee month kept, planned hours are
      // summed per year, and part-time is averaged per year. The correlated subquery caps months
      // at that employee's latest month with timeSheetDelivered "1". The lower bound is the start
      // of the year two years before the report date. An employee with no delivered month gets a
      // null cap, so none of their months pass and they have no row.
      ISelectStatementAfterGroupBy subM = QL.select(
          QL.as(employeeMonth.employeeKey, "key"),
          QL.as(QL.max(employeeMonth.month), MONTH),
          QL.as(getSumPlaWorkHours(employeeMonth, from, 0), PLA_WORK_HOURS0),
          QL.as(getSumPlaWorkHours(employeeMonth, from, -12), PLA_WORK_HOURS1),
          QL.as(getSumPlaWorkHours(employeeMonth, from, -24), PLA_WORK_HOURS2),
          QL.as(getSumParttime(employeeMonth, from, 0), PARTTIME0),
          QL.as(getSumParttime(employeeMonth, from, -12), PARTTIME1),
          QL.as(getSumParttime(employeeMonth, from, -24), PARTTIME2))
          .from(employeeMonth.TABLE)
          .where(
              ge(employeeMonth.month, QL.dateTruncYear(QL.addMonths(from, "-24"))),
              le(employeeMonth.month, "(" + QL.select(QL.max(deliveredMonth.month)).from(deliveredMonth.TABLE).where(
                  eq(employeeMonth.employeeKey, deliveredMonth.employeeKey),
                  eq(deliveredMonth.timeSheetDelivered, "1")) + ")"))
          .groupBy(employeeMonth.employeeKey);

      // subW has one row per employee: recorded hours of resource type 24172 per year, and per
      // year the hours of activity types 26635, 26852 and 24772, with subM's columns carried
      // through. The inner join to subM drops employees without a subM row. The upper bound of
      // M.MONTH plus one month stops counting after the last delivered month. The subM columns
      // appear in the group by so they can be selected, and they hold one value per employee.
      ISelectStatementAfterGroupBy subW = QL.select(
          QL.as(resource.employeeKey, "key"),
          QL.as(getSumDurationWork(resource, from, 0), DURATION0),
          QL.as(getSumDurationWork(resource, from, -12), DURATION1),
          QL.as(getSumDurationWork(resource, from, -24), DURATION2),
          QL.as(getSumDuration(projectActivity, resource, 26635, from, 0), ILLNESS0),
          QL.as(getSumDuration(projectActivity, resource, 26635, from, -12), ILLNESS1),
          QL.as(getSumDuration(projectActivity, resource, 26635, from, -24), ILLNESS2),
          QL.as(getSumDuration(projectActivity, resource, 26852, from, 0), ACCIDENT0),
          QL.as(getSumDuration(projectActivity, resource, 26852, from, -12), ACCIDENT1),
          QL.as(getSumDuration(projectActivity, resource, 26852, from, -24), ACCIDENT2),
          QL.as(getSumDuration(projectActivity, resource, 24772, from, 0), COURSE0),
          QL.as(getSumDuration(projectActivity, resource, 24772, from, -12), COURSE1),
          QL.as(getSumDuration(projectActivity, resource, 24772, from, -24), COURSE2),
          QL.as("M." + PLA_WORK_HOURS0, PLA_WORK_HOURS0),
          QL.as("M." + PLA_WORK_HOURS1, PLA_WORK_HOURS1),
          QL.as("M." + PLA_WORK_HOURS2, PLA_WORK_HOURS2),
          QL.as("M." + PARTTIME0, PARTTIME0),
          QL.as("M." + PARTTIME1, PARTTIME1),
          QL.as("M." + PARTTIME2, PARTTIME2))
          .from(resource.TABLE)
          .leftOuterJoinImplicit(resource.joinActivity, projectActivity.ALIAS)
          .join(QL.as(subM, "M"), eq(resource.employeeKey, "M.key"))
          .where(
              in(resource.employeeKey, "(" + QL.select(activeEmployee.key).from(activeEmployee.TABLE).where(
                  eq(activeEmployee.active, "1")) + ")"),
              eq(resource.typeUid, 24172L),
              gt(resource.evtWork, QL.dateTruncYear(QL.addMonths(from, -24L))),
              lt(resource.evtWork, QL.addMonths("M." + MONTH, 1L))
          )
          .groupBy(
              resource.employeeKey,
              "M." + PLA_WORK_HOURS0,
              "M." + PLA_WORK_HOURS1,
              "M." + PLA_WORK_HOURS2,
              "M." + PARTTIME0,
              "M." + PARTTIME1,
              "M." + PARTTIME2);

      // The outer select lists every active employee; the left outer join leaves W columns null
      // for employees without a W row, so their values come out null. Each share is type hours *
      // 100 / worked hours, with a worked total of 0 replaced by 1.00 as divisor, e.g. Illness0 16
      // over WORKED0 800 gives 2. Overtime is (worked - planned) * 100 / planned, and 0 when
      // planned is 0, e.g. 1760 worked against 1600 planned gives 10.
      return QL.select(
          QL.col(getEmployee().key, "person"),
          QL.col(castBigDecimal(
              divideDec(
                  multiplyDec("W." + ILLNESS0, "100"),
                  QL.caseWhen("W." + DURATION0).when("0", "1.00").otherwise("W." + DURATION0))),
              "illness"),
          QL.col(castBigDecimal(
              divideDec(
                  multiplyDec("W." + ILLNESS1, "100"),
                  QL.caseWhen("W." + DURATION1).when("0", "1.00").otherwise("W." + DURATION1))),
              "illness2"),
          QL.col(castBigDecimal(
              divideDec(
                  multiplyDec("W." + ILLNESS2, "100"),
                  QL.caseWhen("W." + DURATION2).when("0", "1.00").otherwise("W." + DURATION2))),
              "illness3"),
          QL.col(castBigDecimal(
              divideDec(
                  multiplyDec("W." + ACCIDENT0, "100"),
                  QL.caseWhen("W." + DURATION0).when("0", "1.00").otherwise("W." + DURATION0))),
              "accident"),
          QL.col(castBigDecimal(
              divideDec(
                  multiplyDec("W." + ACCIDENT1, "100"),
                  QL.caseWhen("W." + DURATION1).when("0", "1.00").otherwise("W." + DURATION1))),
              "accident2"),
          QL.col(castBigDecimal(
              divideDec(
                  multiplyDec("W." + ACCIDENT2, "100"),
                  QL.caseWhen("W." + DURATION2).when("0", "1.00").otherwise("W." + DURATION2))),
              "accident3"),
          QL.col(castBigDecimal(
              divideDec(
                  multiplyDec("W." + COURSE0, "100"),
                  QL.caseWhen("W." + DURATION0).when("0", "1.00").otherwise("W." + DURATION0))),
              "course"),
          QL.col(castBigDecimal(
              divideDec(
                  multiplyDec("W." + COURSE1, "100"),
                  QL.caseWhen("W." + DURATION1).when("0", "1.00").otherwise("W." + DURATION1))),
              "course2"),
          QL.col(castBigDecimal(
              divideDec(
                  multiplyDec("W." + COURSE2, "100"),
                  QL.caseWhen("W." + DURATION2).when("0", "1.00").otherwise("W." + DURATION2))),
              "course3"),
          QL.col(
              castBigDecimal(
                  QL.caseWhen("W." + PLA_WORK_HOURS0)
                      .when("0", "0")
                      .otherwise(divideDec(
                          multiplyDec(minusDec("W." + DURATION0, "W." + PLA_WORK_HOURS0), "100"),
                          "W." + PLA_WORK_HOURS0))),
              "overtime"),
          QL.col(
              castBigDecimal(
                  QL.caseWhen("W." + PLA_WORK_HOURS1)
                      .when("0", "0")
                      .otherwise(divideDec(
                          multiplyDec(minusDec("W." + DURATION1, "W." + PLA_WORK_HOURS1), "100"),
                          "W." + PLA_WORK_HOURS1))),
              "overtime2"),
          QL.col(
              castBigDecimal(
                  QL.caseWhen("W." + PLA_WORK_HOURS2)
                      .when("0", "0")
                      .otherwise(divideDec(
                          multiplyDec(minusDec("W." + DURATION2, "W." + PLA_WORK_HOURS2), "100"),
                          "W." + PLA_WORK_HOURS2))),
              "overtime3"))
          .from(getEmployee().TABLE)
          .leftOuterJoin(QL.as(subW, "W"), eq(getEmployee().key, "W.key"))
          .where(
              eq(getEmployee().active, "1"))
          .toContribution();
    }

    /**
     * Hours of one activity type in the year selected by plusMonths. When the activity is missing,
     * its null typeUid does not match eq(), so the row contributes 0. COALESCE
     * turns an empty sum into 0.
     */
    protected CharSequence getSumDuration(BsiProjectActivity_aliased projectActivity, BsiResource_aliased resource, int typeUid, String from, int plusMonths) {
      // subW calls this with plusMonths 0, -12 and -24, so each type yields one column for the
      // report year and one for each of the two years before.
      return QL.coalesce(
          QL.sum(
              QL.caseWhen()
                  .when(eq(projectActivity.typeUid, typeUid),
                      QL.caseWhen(QL.dateTruncYear(resource.evtWork))
                          .when(QL.dateTruncYear(QL.addMonths(from, plusMonths)), resource.duration)
                          .otherwise("0"))
                  .otherwise("0")),
          "0");
    }

    /**
     * Total recorded hours in the year of from plus plusMonths, over every activity type and over
     * rows without an activity; the outer select divides the type hours by it. Rows from other
     * years add 0.
     */
    protected String getSumDurationWork(BsiResource_aliased resource, String from, int plusMonths) {
      return QL.sum(
          QL.caseWhen(QL.dateTruncYear(resource.evtWork))
              .when(QL.dateTruncYear(QL.addMonths(from, plusMonths)), resource.duration)
              .otherwise("0"));
    }

    /**
     * Planned hours of the employee months in the year of from plus plusMonths; months of other
     * years add 0, and only months up to subM's delivered cap reach this sum.
     */
    protected String getSumPlaWorkHours(BsiEmployeeMonth_aliased employeeMonth, String from, int plusMonths) {
      return QL.sum(QL.caseWhen(QL.dateTruncYear(employeeMonth.month))
          .when(QL.dateTruncYear(QL.addMonths(from, plusMonths)), employeeMonth.plaWorkHours)
          .otherwise("0"));
    }

    /**
     * Average part-time over the employee months of the selected year. The first CASE counts those
     * months and returns 0 when there are none; otherwise the part-time sum is divided by that
     * count. Example: six months at 80 and six at 100 give (480 + 600) / 12 = 90. The zero-count
     * branch keeps an empty year from dividing by zero.
     */
    protected String getSumParttime(BsiEmployeeMonth_aliased employeeMonth, String from, int plusMonths) {
      return QL.caseWhen(QL.sum(QL.caseWhen(QL.dateTruncYear(employeeMonth.month))
          .when(QL.dateTruncYear(QL.addMonths(from, plusMonths)), "1")
          .otherwise("0")))
          .when("0", "0")
          .otherwise("(" + QL.sum(QL.caseWhen(QL.dateTruncYear(employeeMonth.month))
              .when(QL.dateTruncYear(QL.addMonths(from, plusMonths)), employeeMonth.parttime)
              .otherwise("0")) + ")/(" + QL.sum(QL.caseWhen(QL.dateTruncYear(employeeMonth.month))
                  .when(QL.dateTruncYear(QL.addMonths(from, plusMonths)), "1")
                  .otherwise("0")) + ")")
          .toString();
    }
  }

  /**
   * Builds a fresh month query for this param and executes it with the search form and custom
   * columns.
   */
  public AbstractTablePageData getMonthTqmReportTableData(MonthTqmReportTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    MonthTqmReportTablePageQuery pageQuery = new MonthTqmReportTablePageQuery(param);
    return pageQuery.execute(searchFormData, customColumns);
  }

  /**
   * Builds a fresh weekday query for this param and executes it with the search form and custom
   * columns.
   */
  public AbstractTablePageData getWeekDayTqmReportTableData(WeekDayTqmReportTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    WeekDayTqmReportTablePageQuery pageQuery = new WeekDayTqmReportTablePageQuery(param);
    return pageQuery.execute(searchFormData, customColumns);
  }
}
