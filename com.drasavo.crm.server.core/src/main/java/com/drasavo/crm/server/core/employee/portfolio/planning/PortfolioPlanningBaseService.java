/*
 * Loads the grid data for portfolio planning: a per-employee and a per-portfolio activity matrix,
 * plus the row headers each matrix is shown against. Each method builds one SQL92 query through QL
 * with a fresh CoreBinds that collects its bind values, runs it via JPA and returns an Object[][]
 * of rows. The activity queries union detail rows with total rows keyed by TOTAL_PORTFOLIO_KEY and
 * reformat some cells in a result transformer. They then pass the array to the inherited
 * adaptActivityMatrix. The header queries append a final "Total" row after the sorted query rows.
 */
package com.drasavo.crm.server.core.employee.portfolio.planning;

import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.employee.month.BsiEmployeeMonth_aliased;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolioEmployeeWeek_aliased;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolioWeek_aliased;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolio_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.employee.portfolio.planning.IPortfolioPlanningProcessService;
import com.drasavo.crm.shared.core.employee.portfolio.planning.PortfolioPlanningFormData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.hibernate.transform.BasicTransformerAdapter;

/**
 * Holds no fields, and every method creates its own binds and table aliases, so calls share no
 * state.
 */
public class PortfolioPlanningBaseService extends AbstractPlanningBaseService implements IPortfolioPlanningBaseService {

  /**
   * Returns nine-column rows: key, week as yyyyMMdd text, week as date, week plus five days,
   * booked man days, a booked/planned text, an always null column, a load ratio and a null string.
   * The union yields one row per listed employee and week in the portfolio, and one
   * TOTAL_PORTFOLIO_KEY row per booked week with the portfolio's summed days and its planned days
   * (0 if no portfolio week). It also adds one TOTAL_PORTFOLIO_KEY row with 0 booked and ratio 0
   * for each planned week nobody booked. A week counts when it starts on or after startDate and
   * less than five days after endDate.
   */
  @Override
  public Object[][] loadPersonsActivityMapData(PortfolioKey portfolioKey, EmployeeKey[] personKeyList, Date startDate, Date endDate) throws ProcessingException {

    // Collects every bind value of the query below; portfolioKey, personKeyList and the dates are
    // bound again at each place they appear.
    final CoreBinds binds = new CoreBinds();
    final BsiEmployee_aliased employee = new BsiEmployee_aliased("e");
    final BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased("em");
    final BsiPortfolioEmployeeWeek_aliased portfolioEmployeeWeek = new BsiPortfolioEmployeeWeek_aliased("puw");
    final BsiPortfolioWeek_aliased portfolioWeek = new BsiPortfolioWeek_aliased("pw");

    // The employee ratio divides subquery U's man days by a capacity of 5 times the part-time
    // fraction. U sums those days over all portfolios, not just this one, for that employee and
    // week. The fraction comes from the employee's month record for the week's month when one
    // exists, otherwise from the employee, and a null or 0 part-time counts as full time. For
    // example, 4 booked days for an employee at 80 gives 5 * 0.8 = 4 and a ratio of 1.0. Null or
    // zero divisors become 1, both here and in the total rows' sum divided by planned days.
    Object[][] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            portfolioEmployeeWeek.employeeKey,
            portfolioEmployeeWeek.week,
            portfolioEmployeeWeek.week,
            QL.addDays(portfolioEmployeeWeek.week, 5),
            portfolioEmployeeWeek.manDays,
            QL.NULL_DOUBLE,
            QL.NULL_DOUBLE,
            QL.castDouble(QL.divideDec(
                "U.manDaysAct",
                QL.caseWhen()
                    .when(QL.isNull("U.manDaysPla"), QL.castDouble("1"))
                    .when(QL.eq("U.manDaysPla", "0"), QL.castDouble("1"))
                    .otherwise("U.manDaysPla"))),
            QL.NULL_STRING)
        .from(portfolioEmployeeWeek.TABLE)
        .leftOuterJoin(
            QL.as(
                QL.select(
                    QL.col(portfolioEmployeeWeek.employeeKey, "employeeKey"),
                    QL.col(portfolioEmployeeWeek.week, "evtWeek"),
                    QL.col(QL.multiplyDec(
                        "5",
                        QL.caseWhen()
                            .when(
                                QL.isNull(employeeMonth.employeeKey),
                                QL.caseWhen()
                                    .when(QL.eq(QL.coalesce(employee.parttime, "0"), "0"), QL.castDouble("1"))
                                    .otherwise(QL.divideDec(employee.parttime, "100")))
                            .otherwise(
                                QL.caseWhen()
                                    .when(QL.eq(QL.coalesce(employeeMonth.parttime, "0"), "0"), QL.castDouble("1"))
                                    .otherwise(QL.divideDec(employeeMonth.parttime, "100")))), "manDaysPla"),
                    QL.col(QL.sum(portfolioEmployeeWeek.manDays), "manDaysAct", AggregationType.AGGREGATED))
                    .from(portfolioEmployeeWeek.TABLE)
                    .joinImplicit(portfolioEmployeeWeek.joinEmployee, employee.ALIAS)
                    .leftOuterJoin(
                        employeeMonth.TABLE,
                        QL.eq(portfolioEmployeeWeek.employeeKey, employeeMonth.employeeKey),
                        QL.eq(QL.dateTruncMonth(portfolioEmployeeWeek.week), employeeMonth.month))
                    .where(
                        QL.in(portfolioEmployeeWeek.employeeKey, binds.setList(personKeyList)),
                        QL.ge(portfolioEmployeeWeek.week, binds.setDate(startDate)),
                        QL.lt(QL.addDays(portfolioEmployeeWeek.week, -5), binds.setDate(endDate)))
                    .groupBy(
                        portfolioEmployeeWeek.employeeKey,
                        portfolioEmployeeWeek.week,
                        employeeMonth.employeeKey,
                        employee.parttime,
                        employeeMonth.parttime),
                "U"),
            QL.eq(portfolioEmployeeWeek.employeeKey, "U.employeeKey"),
            QL.eq(portfolioEmployeeWeek.week, "U.evtWeek"))
        .where(
            QL.eq(portfolioEmployeeWeek.portfolioKey, binds.setPortfolioKey(portfolioKey)),
            QL.in(portfolioEmployeeWeek.employeeKey, binds.setList(personKeyList)),
            QL.ge(portfolioEmployeeWeek.week, binds.setDate(startDate)),
            QL.lt(QL.addDays(portfolioEmployeeWeek.week, -5), binds.setDate(endDate)))
        .unionSelect(
            binds.setPortfolioKey(IPortfolioPlanningProcessService.TOTAL_PORTFOLIO_KEY),
            portfolioEmployeeWeek.week,
            portfolioEmployeeWeek.week,
            QL.addDays(portfolioEmployeeWeek.week, 5),
            QL.col(QL.sum(portfolioEmployeeWeek.manDays), "manDays", AggregationType.AGGREGATED),
            QL.coalesce(portfolioWeek.manDays, QL.castDouble("0")),
            QL.NULL_DOUBLE,
            QL.col(
                QL.divideDec(
                    QL.sum(portfolioEmployeeWeek.manDays),
                    QL.caseWhen()
                        .when(QL.isNull(portfolioWeek.manDays), QL.castDouble("1"))
                        .when(QL.eq(portfolioWeek.manDays, "0"), QL.castDouble("1"))
                        .otherwise(portfolioWeek.manDays)),
                "manDaysPla", AggregationType.AGGREGATED),
            QL.NULL_STRING)
        .from(portfolioEmployeeWeek.TABLE)
        .leftOuterJoinImplicit(portfolioEmployeeWeek.joinPortfolioWeek, portfolioWeek.ALIAS)
        .where(
            QL.eq(portfolioEmployeeWeek.portfolioKey, binds.setPortfolioKey(portfolioKey)),
            QL.ge(portfolioEmployeeWeek.week, binds.setDate(startDate)),
            QL.lt(QL.addDays(portfolioEmployeeWeek.week, -5), binds.setDate(endDate)))
        .groupBy(portfolioEmployeeWeek.week, portfolioWeek.manDays)
        .unionSelect(
            binds.setPortfolioKey(IPortfolioPlanningProcessService.TOTAL_PORTFOLIO_KEY),
            portfolioWeek.week,
            portfolioWeek.week,
            QL.addDays(portfolioWeek.week, 5),
            QL.castDouble("0"),
            portfolioWeek.manDays,
            QL.NULL_DOUBLE,
            QL.castDouble("0"),
            QL.NULL_STRING)
        .from(portfolioWeek.TABLE)
        .where(
            QL.eq(portfolioWeek.portfolioKey, binds.setPortfolioKey(portfolioKey)),
            QL.ge(portfolioWeek.week, binds.setDate(startDate)),
            QL.lt(QL.addDays(portfolioWeek.week, -5), binds.setDate(endDate)),
            QL.notExistsInTable(portfolioEmployeeWeek.TABLE)
                .where(
                    QL.eq(portfolioEmployeeWeek.portfolioKey, portfolioWeek.portfolioKey),
                    QL.eq(portfolioEmployeeWeek.week, portfolioWeek.week)))
        ))
            .setResultTransformer(new BasicTransformerAdapter() {

              private static final long serialVersionUID = 1L;

              @Override
              public Object transformTuple(Object[] tuple, String[] aliases) {

                // Only the second column becomes text; the third keeps the same week as a Date.
                if (tuple[1] instanceof Date) {
                  tuple[1] = DateUtility.format((Date) tuple[1], "yyyyMMdd");
                }

                // Only the total rows carry a value in column six, so only they get the text
                // "booked / planned", both rounded half up to whole days; for example, 12.5 and 20
                // become "13 / 20".
                if (tuple[5] != null && tuple[4] != null) {
                  tuple[5] = TypeCastUtility
                      .castValue(tuple[4], BigDecimal.class)
                      .setScale(0, RoundingMode.HALF_UP)
                      + " / "
                      + TypeCastUtility
                          .castValue(tuple[5], BigDecimal.class)
                          .setScale(0, RoundingMode.HALF_UP);
                }

                return tuple;
              }
            })
            .arrayResult();

    // Runs the inherited step after every row is transformed; the same array reference is then
    // returned.
    adaptActivityMatrix(data);

    return data;
  }

  /**
   * Returns [employeeKey, formatted last/first name] rows for each employee with at least one week
   * row in the portfolio whose week lies between startDate and endDate inclusive, sorted by name.
   * A row with TOTAL_EMPLOYEE_KEY and "Total" follows. The range uses week <= endDate, unlike the
   * five-day allowance in the activity query.
   */
  @Override
  public Object[][] loadPersonsResourceTableData(PortfolioKey portfolioKey, Date startDate, Date endDate) throws ProcessingException {

    final CoreBinds binds = new CoreBinds();
    final BsiPerson_aliased person = new BsiPerson_aliased("p");
    final BsiEmployee_aliased employee = new BsiEmployee_aliased("e");
    final BsiPortfolioEmployeeWeek_aliased portfolioEmployeeWeek = new BsiPortfolioEmployeeWeek_aliased("puw");

    // orderBy("2") sorts by the second select column, the formatted name.
    Object[][] tmp = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            employee.key,
            DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(binds, person))
        .from(employee.TABLE)
        .joinImplicit(employee.joinPerson, person.ALIAS)
        .where(
            QL.in(
                employee.key,
                QL.select(portfolioEmployeeWeek.employeeKey)
                    .from(portfolioEmployeeWeek.TABLE)
                    .where(
                        QL.eq(portfolioEmployeeWeek.portfolioKey, binds.setPortfolioKey(portfolioKey)),
                        QL.ge(portfolioEmployeeWeek.week, binds.setDate(startDate)),
                        QL.le(portfolioEmployeeWeek.week, binds.setDate(endDate)))
            ))
        .orderBy("2")))
            .arrayResult();

    // Builds an array one row longer than the result, copies the query row references to the
    // front, and replaces the last slot with the Total row; with no matching employees only the
    // Total row is returned.
    Object[][] persons = new Object[tmp.length + 1][2];
    System.arraycopy(tmp, 0, persons, 0, tmp.length);
    persons[persons.length - 1] = new Object[] {
        IPortfolioPlanningProcessService.TOTAL_EMPLOYEE_KEY,
        "Total"
    };

    return persons;
  }

  /**
   * Returns the same nine-column layout as the employee matrix, keyed by portfolio, with a null
   * long as the last column. The first branch gives one row per planned portfolio week with its
   * planned days and booked/planned ratio; a null or 0 plan divides by 1, and a week without
   * bookings gets a null ratio. The second adds booked weeks with no plan row and puts the raw
   * booked sum in the ratio column. The third adds one TOTAL_PORTFOLIO_KEY row per week, summing
   * planned days over all portfolios rather than only the listed ones, with ratio 1 and last
   * column 1.
   */
  @Override
  public Object[][] loadPortfoliosActivityMapData(PortfolioKey[] portfolioKeyList, Date startDate, Date endDate) throws ProcessingException {

    final BsiPortfolioEmployeeWeek_aliased portfolioEmployeeWeek = new BsiPortfolioEmployeeWeek_aliased("w");
    final BsiPortfolioWeek_aliased portfolioWeek = new BsiPortfolioWeek_aliased("pw");
    final CoreBinds binds = new CoreBinds();

    Object[][] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            portfolioWeek.portfolioKey,
            portfolioWeek.week,
            portfolioWeek.week,
            QL.addDays(portfolioWeek.week, 5),
            portfolioWeek.manDays,
            QL.NULL_DOUBLE,
            QL.NULL_DOUBLE,
            QL.castDouble(
                QL.divideDec(
                    "U.manDays",
                    QL.caseWhen()
                        .when(QL.isNull(portfolioWeek.manDays), QL.castDouble("1"))
                        .when(QL.eq(portfolioWeek.manDays, "0"), QL.castDouble("1"))
                        .otherwise(portfolioWeek.manDays))),
            QL.NULL_LONG)
        .from(portfolioWeek.TABLE)
        .leftOuterJoin(
            QL.as(
                QL.select(
                    QL.col(portfolioEmployeeWeek.portfolioKey, "portfolioKey"),
                    QL.col(portfolioEmployeeWeek.week, "evtWeek"),
                    QL.col(QL.sum(portfolioEmployeeWeek.manDays), "manDays", AggregationType.AGGREGATED))
                    .from(portfolioEmployeeWeek.TABLE)
                    .where(
                        QL.in(portfolioEmployeeWeek.portfolioKey, binds.setList(portfolioKeyList)),
                        QL.ge(portfolioEmployeeWeek.week, binds.setDate(startDate)),
                        QL.lt(QL.addDays(portfolioEmployeeWeek.week, -5), binds.setDate(endDate)))
                    .groupBy(
                        portfolioEmployeeWeek.portfolioKey,
                        portfolioEmployeeWeek.week),
                "U"),
            QL.eq(portfolioWeek.portfolioKey, "U.portfolioKey"),
            QL.eq(portfolioWeek.week, "U.evtWeek"))
        .where(
            QL.in(portfolioWeek.portfolioKey, binds.setList(portfolioKeyList)),
            QL.ge(portfolioWeek.week, binds.setDate(startDate)),
            QL.lt(QL.addDays(portfolioWeek.week, -5), binds.setDate(endDate)))
        .unionSelect(
            portfolioEmployeeWeek.portfolioKey,
            portfolioEmployeeWeek.week,
            portfolioEmployeeWeek.week,
            QL.addDays(portfolioEmployeeWeek.week, 5),
            QL.NULL_DOUBLE,
            QL.NULL_DOUBLE,
            QL.NULL_DOUBLE,
            QL.col(QL.sum(portfolioEmployeeWeek.manDays), "manDays", AggregationType.AGGREGATED),
            QL.NULL_LONG)
        .from(portfolioEmployeeWeek.TABLE)
        .where(
            QL.in(portfolioEmployeeWeek.portfolioKey, binds.setList(portfolioKeyList)),
            QL.ge(portfolioEmployeeWeek.week, binds.setDate(startDate)),
            QL.lt(QL.addDays(portfolioEmployeeWeek.week, -5), binds.setDate(endDate)),
            QL.notExistsInTable(portfolioWeek.TABLE)
                .where(
                    QL.eq(portfolioWeek.portfolioKey, portfolioEmployeeWeek.portfolioKey),
                    QL.eq(portfolioWeek.week, portfolioEmployeeWeek.week)))
        .groupBy(portfolioEmployeeWeek.portfolioKey, portfolioEmployeeWeek.week)
        .unionSelect(
            binds.setPortfolioKey(IPortfolioPlanningProcessService.TOTAL_PORTFOLIO_KEY),
            portfolioWeek.week,
            portfolioWeek.week,
            QL.addDays(portfolioWeek.week, 5),
            QL.col(QL.sum(portfolioWeek.manDays), "manDaysAct", AggregationType.AGGREGATED),
            QL.col(QL.sum(portfolioWeek.manDays), "manDaysPla", AggregationType.AGGREGATED),
            QL.NULL_DOUBLE,
            QL.castDouble("1"),
            QL.castLong("1"))
        .from(portfolioWeek.TABLE)
        .where(
            QL.ge(portfolioWeek.week, binds.setDate(startDate)),
            QL.lt(QL.addDays(portfolioWeek.week, -5), binds.setDate(endDate)))
        .groupBy(portfolioWeek.week)
        ))
            .setResultTransformer(new BasicTransformerAdapter() {

              private static final long serialVersionUID = 1L;

              @Override
              public Object transformTuple(Object[] tuple, String[] aliases) {
                // Column two becomes yyyyMMdd text, as in the employee matrix.
                if (tuple != null && tuple.length > 0 && tuple[1] instanceof Date) {
                  tuple[1] = DateUtility.format((Date) tuple[1], "yyyyMMdd");
                }

                // Only the total rows set column six. Math.round(x * 10) yields a long, and the
                // long division by 10 drops the fraction, so 37.46 becomes 375 and then 37, giving
                // the text "37". The cast requires the value to be a Double.
                if (tuple[5] != null) {
                  tuple[5] = String.valueOf(Math.round(((Double) tuple[5]) * 10) / 10L);
                }

                return tuple;
              }
            })
            .arrayResult();

    // Runs the same inherited step as the employee matrix.
    adaptActivityMatrix(data);

    return data;
  }

  /**
   * Returns [portfolioKey, displayName] rows sorted by name for portfolios other than the absence
   * portfolio whose active flag equals the form's Active value, optionally narrowed by name and
   * responsible employee. A TOTAL_PORTFOLIO_KEY "Total" row follows, built as in
   * loadPersonsResourceTableData.
   */
  @Override
  public Object[][] loadPortfoliosResourceTableData(AbstractFormData formData) throws ProcessingException {

    // Any form data other than PortfolioPlanningFormData fails here with a ClassCastException.
    final PortfolioPlanningFormData planningFormData = (PortfolioPlanningFormData) formData;
    final CoreBinds binds = new CoreBinds();
    final BsiPortfolio_aliased portfolio = new BsiPortfolio_aliased("p");

    // The name filter is an ilike match on the entered text with "%" appended, so it matches names
    // starting with that text. When the name or responsible field is empty, a null takes that
    // condition's place in the where list.
    Object[][] tmp = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            portfolio.key,
            portfolio.displayName)
        .from(portfolio.TABLE)
        .where(
            QL.ne(
                portfolio.key,
                binds.setPortfolioKey(IPortfolioPlanningProcessService.ABSENCE_PORTFOLIO_KEY)),
            QL.eq(portfolio.active, binds.setBoolean(planningFormData.getActive().getValue())),
            (planningFormData.getName().getValue() == null ? null : QL.ilike(portfolio.displayName, binds.setString(planningFormData.getName().getValue() + "%"))),
            (planningFormData.getResponsible().getValue() == null ? null
                : QL.eq(portfolio.employeeKey, binds.setEmployeeKey(planningFormData.getResponsible().getValue()))))
        .orderBy("2")))
            .arrayResult();

    // Uses the same one-row-longer copy as for persons; an empty result still returns the single
    // Total row.
    Object[][] portfolios = new Object[tmp.length + 1][2];
    System.arraycopy(tmp, 0, portfolios, 0, tmp.length);
    portfolios[portfolios.length - 1] = new Object[] {
        IPortfolioPlanningProcessService.TOTAL_PORTFOLIO_KEY,
        "Total"
    };

    return portfolios;
  }

}
