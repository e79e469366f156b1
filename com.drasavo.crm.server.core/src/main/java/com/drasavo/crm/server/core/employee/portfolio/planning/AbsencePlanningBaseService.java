/*
 * Loads the row data for an absence planning view: each method builds a QL query, collects its
 * bound values in a CoreBinds, runs it as a JPA SQL92 query and returns the rows as Object[][].
 * The person map totals each employee's weekly man-days in the absence portfolio and compares them
 * with a weekly capacity taken from part-time percentages. The portfolio map does the same for one
 * employee across portfolios and adds a per-week total row. The two resource table methods list
 * the employees or portfolios that those map rows belong to. Both map methods turn the week date
 * into a "yyyyMMdd" string and then pass the array to the inherited adaptActivityMatrix.
 */
package com.drasavo.crm.server.core.employee.portfolio.planning;

import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.employee.month.BsiEmployeeMonth_aliased;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolioEmployeeWeek_aliased;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolioWeek_aliased;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolio_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.employee.portfolio.planning.AbsencePlanningFormData;
import com.drasavo.crm.shared.core.employee.portfolio.planning.AbsencePlanningFormParam;
import com.drasavo.crm.shared.core.employee.portfolio.planning.IPortfolioPlanningProcessService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.BasicTransformerAdapter;

/**
 * Planning service for absences; every loader reads its time frame and keys from an
 * AbsencePlanningFormParam.
 */
public class AbsencePlanningBaseService extends AbstractPlanningBaseService implements IAbsencePlanningBaseService {
  /**
   * Returns one row per employee and week with absence-portfolio entries. Columns are key, week,
   * week, week plus 5 days, actual days, two null strings, the actual/planned ratio and the absent
   * flag.
   */
  @Override
  public Object[][] loadPersonsActivityMapData(AbsencePlanningFormParam param, AbstractFormData abstractFormData) throws ProcessingException {

    // Passed to setList and used in an IN clause, so only these employees can appear in the
    // result.
    EmployeeKey[] personKeyList = param.getEmployeeKeyList();
    Date startDate = param.getStartDate();
    Date endDate = param.getEndDate();

    // Alias "e" supplies the employee's default part-time value; its row-level constraint stays
    // enabled, unlike "puw" and "em".
    BsiEmployee_aliased emplyoee = new BsiEmployee_aliased("e");
    BsiPortfolioEmployeeWeek_aliased portfolioEmployeeWeek = new BsiPortfolioEmployeeWeek_aliased("puw");

    // Left-joined on employee and the month of the week, so a month-specific part-time value
    // applies when one exists.
    BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased("em");

    // Every value bound while the query is built lands in this instance, which
    // applyQueryParameters then applies. In the inner select "U", manDaysPla is 5 times a factor:
    // with no month row the factor is employee parttime/100, and with a month row it is month
    // parttime/100. A null or zero part-time value counts as 1. For example, parttime 80 gives 5 *
    // 0.8 = 4 days. manDaysAct sums the week's man-days, and the colour column divides it by
    // manDaysPla, using 1 when that is null or 0, so 2 days out of 4 gives 0.5. Weeks run from
    // week >= startDate to week < endDate + 5 days. The inner WHERE keeps only absence-portfolio
    // rows, so absent is 1 on every group.
    CoreBinds binds = new CoreBinds();

    // @formatter:off
    Object[][] data = binds
      .applyQueryParameters(
        JPA.createSQL92Query(Object[].class, 
            QL.select(
                QL.cast("U.employeeKey", EmployeeKey.class.getSimpleName()),  // employeeKey
                QL.castDate("U.evtWeek"),                                     // startDate
                QL.castDate("U.evtWeek"),                                     // endDate
                QL.addDays(QL.castDate("U.evtWeek"), 5L),                     // evtTime
                QL.castDouble("U.manDaysAct"),                                // manDaysAct
                QL.NULL_STRING,                                               // evtCategory
                QL.NULL_STRING,                                               // evtTag
                QL.castDouble(QL.divideDec("U.manDaysAct", QL.caseWhen() 
                  .when(QL.isNull("U.manDaysPla"), QL.castDouble("1"))
                  .when(QL.eq("U.manDaysPla", "0"), QL.castDouble("1"))
                  .otherwise("U.manDaysPla"))),                               // color -> manDaysActPct
                QL.castLong("U.absent")                                       // absent
            ).from(
                QL.as(
                    QL.select(
                        QL.col(portfolioEmployeeWeek.employeeKey, "employeeKey"),       // employeeKey
                        QL.col(QL.castDate(portfolioEmployeeWeek.week), "evtWeek"),     // evtWeek
                        QL.col(QL.multiplyDec("5", QL.caseWhen()
                              .when(QL.isNull(employeeMonth.employeeKey), QL.caseWhen()
                                  .when(QL.eq(QL.coalesce(emplyoee.parttime, "0"), "0"), QL.castDouble("1")).otherwise(QL.divideDec(emplyoee.parttime, "100")))
                                  .otherwise(QL.caseWhen()
                                      .when(QL.eq(QL.coalesce(employeeMonth.parttime, "0"), "0"), QL.castDouble("1")).otherwise(QL.divideDec(employeeMonth.parttime, "100")))),
                                  "manDaysPla"),                                    // manDaysPla
                        QL.col(QL.castDouble(QL.sum(portfolioEmployeeWeek.manDays)), "manDaysAct", AggregationType.AGGREGATED), // manDaysAct
                        QL.col(QL.castLong(QL.max(QL.caseWhen().when(
                            QL.eq(QL.coalesce(portfolioEmployeeWeek.portfolioKey, "0"), binds.setPortfolioKey(IPortfolioPlanningProcessService.ABSENCE_PORTFOLIO_KEY)),
                            QL.castLong("1")).otherwise(QL.NULL_LONG))), "absent", AggregationType.AGGREGATED)
                        )
                        .from(
                            portfolioEmployeeWeek.TABLE)
                                .joinImplicit(portfolioEmployeeWeek.joinEmployee, emplyoee.ALIAS)
                                .leftOuterJoin(employeeMonth.TABLE, QL.eq(portfolioEmployeeWeek.employeeKey, employeeMonth.employeeKey), QL.eq(QL.dateTruncMonth(portfolioEmployeeWeek.week), employeeMonth.month))
                                .where(
                                    QL.in(portfolioEmployeeWeek.employeeKey, binds.setList(personKeyList)),
                                    QL.eq(portfolioEmployeeWeek.portfolioKey, binds.setPortfolioKey(IPortfolioPlanningProcessService.ABSENCE_PORTFOLIO_KEY)),
                                    QL.ge(portfolioEmployeeWeek.week, binds.setDate(startDate)),
                                    QL.lt(portfolioEmployeeWeek.week, QL.addDays(binds.setDate(endDate), 5L))
                                ).groupBy(portfolioEmployeeWeek.employeeKey, portfolioEmployeeWeek.week, employeeMonth.employeeKey, emplyoee.parttime, employeeMonth.parttime),
                                "U"))))
                      .enableRowLevelConstraintForTableAlias(portfolioEmployeeWeek.ALIAS, false)
                      .enableRowLevelConstraintForTableAlias(employeeMonth.ALIAS, false)
                      .setResultTransformer(new BasicTransformerAdapter() {
                          private static final long serialVersionUID = 1L;

                          // Applied to each result row before arrayResult collects it; the row
                          // array is changed in place and returned.
                          @Override
                          public Object transformTuple(final Object[] tuple, String[] aliases) {
                            // The week column is sent as a "yyyyMMdd" string and not as a Date;
                            // only tuple[1] is converted, while the end date in tuple[2] and
                            // evtTime in tuple[3] keep their query types.
                            if (tuple[1] instanceof Date) {
                              tuple[1] = DateUtility.format((Date) tuple[1], "yyyyMMdd");
                            }
                            return tuple;
                          }
                      })
                      .arrayResult();
    // @formatter:on

    adaptActivityMatrix(data);

    // The same array reference handed to adaptActivityMatrix is returned to the caller.
    return data;
  }

  /**
   * Lists employees as (key, last-first display name), ordered by display name. An employee
   * qualifies when they have an absence-portfolio week inside the period or their employee active
   * flag matches the form. Their person active flag must also match, and every optional filter
   * gathered in conditions must hold.
   */
  @Override
  public Object[][] loadPersonsResourceTableData(AbsencePlanningFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // Time frame
    Date startDate = param.getStartDate();
    // Here both bounds are inclusive (week >= start, week <= end), while the activity maps use
    // week < end + 5 days.
    Date endDate = param.getEndDate();

    // Data
    AbsencePlanningFormData formData = (AbsencePlanningFormData) abstractFormData;

    // Aliases
    BsiEmployee_aliased employee = new BsiEmployee_aliased("e");
    // A second employee alias for the union branch of the IN subquery, so it does not clash with
    // "e" in the outer query.
    BsiEmployee_aliased employeeX = new BsiEmployee_aliased("e2");
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiPortfolio_aliased portfolio = new BsiPortfolio_aliased("w");
    // "puw" backs the absence-week subquery and "puw2" the portfolio filter subquery; both have
    // their row-level constraints disabled below.
    BsiPortfolioEmployeeWeek_aliased portfolioEmployeeWeek = new BsiPortfolioEmployeeWeek_aliased("puw");
    BsiPortfolioEmployeeWeek_aliased portfolioEmployeeWeek2 = new BsiPortfolioEmployeeWeek_aliased("puw2");

    // Both active comparisons read formData.getActive().getValue().booleanValue(), so the Active
    // field must hold a value; a null would throw a NullPointerException on unboxing.
    CoreBinds binds = new CoreBinds();
    // Filters collected here are ANDed into the WHERE. When the list is empty, null is passed in
    // its place.
    List<ICondition> conditions = new ArrayList<QL.ICondition>();
    // Restricts persons to those with a week entry in the period that is in the chosen portfolio
    // and/or in a portfolio owned by the chosen employee. A field that is not set contributes a
    // null condition instead of a comparison.
    if (formData.getPortfolio().getValue() != null || formData.getPortfolioOwner().getValue() != null) {
      // @formatter:off
      conditions.add(QL.in(
          person.key, 
          QL.select(
              portfolioEmployeeWeek2.employeeKey)
            .from(
              portfolioEmployeeWeek2.TABLE)
            .joinImplicit(portfolioEmployeeWeek2.joinPortfolio, portfolio.ALIAS)
            .where(
              QL.ge(portfolioEmployeeWeek2.week, binds.setDate(startDate)), 
              QL.le(portfolioEmployeeWeek2.week, binds.setDate(endDate)), 
              formData.getPortfolio().getValue() != null ? QL.eq(portfolioEmployeeWeek2.portfolioKey, binds.setPortfolioKey(formData.getPortfolio().getValue())) : null, 
              formData.getPortfolioOwner().getValue() != null ? QL.eq(portfolio.employeeKey, binds.setEmployeeKey(formData.getPortfolioOwner().getValue())) : null)));
      // @formatter:on
    }

    // The name is turned into a token-search subquery over person keys.
    if (formData.getName().getValue() != null) {
      CharSequence personInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(binds, formData.getName().getValue(), null);
      // A null search query adds no condition, so that name does not narrow the list.
      if (personInValue != null) {
        conditions.add(QL.in(person.key, personInValue));
      }
    }

    // Keeps only persons who have a person-advisor record whose advisor user key matches the
    // form's Advisor field.
    if (formData.getAdvisor().getValue() != null) {
      BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased("pa");
      // @formatter:off
      conditions.add(QL.in(
          person.key,
          QL.select(
              personAdvisor.personKey)
            .from(
              personAdvisor.TABLE)
            .where(
                QL.eq(personAdvisor.advisorUserKey, binds.setEmployeeKey(formData.getAdvisor()))
              )));
          // @formatter:on
    }

    // @formatter:off
    Object[][] data =  binds
      .applyQueryParameters(
        JPA.createSQL92Query(Object[].class, 
            QL.select(
                // key 
                employee.key,
                // displayName 
                DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(binds, person))
              .from(
                employee.TABLE)
              .joinImplicit(employee.joinPerson, person.ALIAS)
              .where(
                  QL.in(employee.key, QL.select(portfolioEmployeeWeek.employeeKey).from(portfolioEmployeeWeek.TABLE)
                  .where(
                    QL.ge(portfolioEmployeeWeek.week, binds.setDate(startDate)), 
                    QL.le(portfolioEmployeeWeek.week, binds.setDate(endDate)),
                    QL.eq(portfolioEmployeeWeek.portfolioKey, binds.setPortfolioKey(IPortfolioPlanningProcessService.ABSENCE_PORTFOLIO_KEY))
                    )
                    .unionSelect(employeeX.key).from(employeeX.TABLE)
                    .where(
                      QL.eq(employeeX.active, binds.setLong(formData.getActive().getValue().booleanValue() ? 1L : 0L))
                    )
                  ), 
                  QL.eq(person.active, binds.setLong(formData.getActive().getValue().booleanValue() ? 1L : 0L)),
                  conditions.size() == 0 ? null : QL.and(conditions.toArray(new ICondition[conditions.size()]))
                )
              .orderBy(
                "2"))
            )
            .enableRowLevelConstraintForTableAlias(portfolioEmployeeWeek.ALIAS, false)
            .enableRowLevelConstraintForTableAlias(portfolioEmployeeWeek2.ALIAS, false)
            .enableRowLevelConstraintForTableAlias(employeeX.ALIAS, false)
            .enableRowLevelConstraintForTableAlias(person.ALIAS, false)
            .arrayResult();
        // @formatter:on

    return data;
  }

  /**
   * Returns, for one employee, a row for each week they have in the requested portfolios, plus one
   * total row per week. Each portfolio row is left-joined to "W", which holds that portfolio
   * week's planned man-days and the sum over all employees. For example, planned 10 with a sum of
   * 8 gives a colour of 0.8. Absence-portfolio rows always get colour 1 and absent 1, and other
   * rows get a null absent flag.
   */
  @Override
  public Object[][] loadPortfoliosActivityMapData(AbsencePlanningFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    EmployeeKey personKey = param.getEmployeeKey();
    // Used twice: once to select the employee's rows and once to limit the per-portfolio aggregate
    // "W", so both sides of the join cover the same portfolios.
    PortfolioKey[] portfolioKeyList = param.getPortfolioKeyList();
    Date startDate = param.getStartDate();
    // Every branch keeps a week when week >= startDate and week - 5 days < endDate, which equals
    // week < endDate + 5 days.
    Date endDate = param.getEndDate();

    CoreBinds binds = new CoreBinds();
    // "puw" holds the employee's own rows, and "puwX" sums every employee's man-days per portfolio
    // week inside "W".
    BsiPortfolioEmployeeWeek_aliased portfolioEmployeeWeek = new BsiPortfolioEmployeeWeek_aliased("puw");
    BsiPortfolioEmployeeWeek_aliased portfolioEmployeeWeekX = new BsiPortfolioEmployeeWeek_aliased("puwX");
    // Supplies each portfolio week's planned man-days (manDaysPla), which divide the summed actual
    // days when that value is neither null nor 0.
    BsiPortfolioWeek_aliased portfolioWeek = new BsiPortfolioWeek_aliased("pw");

    // "e" and "em" feed only the total branch. Its capacity manDaysTotal uses the same 5 *
    // part-time factor as the person map. manDaysPlanned sums the employee's man-days across all
    // portfolios that week, with no portfolio filter, so absence days count too. The total row's
    // colour is manDaysPlanned divided by manDaysTotal, using 1 when that is null or 0.
    BsiEmployee_aliased employee = new BsiEmployee_aliased("e");
    BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased("em");

    // @formatter:off
    Object[][] data = binds
      .applyQueryParameters
      (JPA.createSQL92Query(Object[].class, 
          QL.select(
              portfolioEmployeeWeek.portfolioKey,                           // portfolioKey
              portfolioEmployeeWeek.week,                                   // startDate
              portfolioEmployeeWeek.week,                                   // endDate
              QL.addDays(portfolioEmployeeWeek.week, 5L),                   // evtTime
              portfolioEmployeeWeek.manDays,                                // manDaysAct
              QL.NULL_DOUBLE,                                               // evtCategory
              QL.NULL_DOUBLE,                                               // evtTag
              QL.caseWhen()
                .when(QL.eq(portfolioEmployeeWeek.portfolioKey, binds.setPortfolioKey(IPortfolioPlanningProcessService.ABSENCE_PORTFOLIO_KEY)), QL.castDouble("1"))
                .otherwise(QL.divideDec("W.manDaysAct", QL.caseWhen().when(QL.isNull("W.manDaysPla"), QL.castDouble("1")).when(QL.eq("W.manDaysPla", "0"), QL.castDouble("1")).otherwise("W.manDaysPla"))),  // color -> manDaysActPct
              QL.caseWhen()
                .when(QL.eq(portfolioEmployeeWeek.portfolioKey, binds.setPortfolioKey(IPortfolioPlanningProcessService.ABSENCE_PORTFOLIO_KEY)), QL.castLong("1"))
                .otherwise(QL.NULL_LONG)                                              // absent
          )
          .from(
            portfolioEmployeeWeek.TABLE)
            .leftOuterJoin(QL.as(
              QL.select(
                // portfolioKey
                QL.col(portfolioWeek.portfolioKey, "portfolioKey"),
                // evtWeek
                QL.col(portfolioWeek.week, "evtWeek"),
                // manDaysPla
                QL.col(portfolioWeek.manDays, "manDaysPla"),
                // manDaysAct
                QL.col(QL.coalesce(QL.sum(portfolioEmployeeWeekX.manDays), "0"), "manDaysAct", AggregationType.AGGREGATED))
            .from(portfolioWeek.TABLE)
              .leftOuterJoinImplicit(portfolioWeek.joinPortfolioEmployeeWeeks, portfolioEmployeeWeekX.ALIAS)
                .where(
                  QL.in(portfolioWeek.portfolioKey, binds.setList(portfolioKeyList)),
                  QL.ge(portfolioWeek.week, binds.setDate(startDate)),
                  QL.lt(QL.addDays(portfolioWeek.week, -5L), binds.setDate(endDate))
                )
              .groupBy(portfolioWeek.portfolioKey, portfolioWeek.week, portfolioWeek.manDays),
            "W"), QL.eq(portfolioEmployeeWeek.portfolioKey, "W.portfolioKey"), QL.eq(portfolioEmployeeWeek.week, "W.evtWeek"))
          .where(
            QL.eq(portfolioEmployeeWeek.employeeKey, binds.setEmployeeKey(personKey)),
            QL.in(portfolioEmployeeWeek.portfolioKey, binds.setList(portfolioKeyList)),
            QL.ge(portfolioEmployeeWeek.week, binds.setDate(startDate)),
            QL.lt(QL.addDays(portfolioEmployeeWeek.week,-5L), binds.setDate(endDate))
            )
          .unionSelect(
            /* SELECT */ 
            binds.setPortfolioKey(IPortfolioPlanningProcessService.TOTAL_PORTFOLIO_KEY), 
            QL.castDate("W.evtWeek"), 
            QL.castDate("W.evtWeek"), 
            QL.addDays("W.evtWeek", 5L) , 
            QL.castDouble("W.manDaysPlanned"), 
            QL.castDouble("W.manDaysTotal"), 
            QL.NULL_DOUBLE, 
            new StringBuilder(QL.caseWhen().when(QL.isNull("W.manDaysTotal"), QL.castDouble("1")).when(QL.eq("W.manDaysTotal", "0"), QL.castDouble("1")).otherwise("W.manDaysTotal")).
            insert(0, "W.manDaysPlanned/").toString(), 
            QL.NULL_LONG)
          .from(
            QL.as(
              QL.select(
                // evtWeek
                QL.col(portfolioEmployeeWeek.week,"evtWeek"),
                // manDaysTotal
                QL.col(QL.multiplyDec("5", QL.caseWhen().when(QL.isNull(employeeMonth.employeeKey), QL.caseWhen().when(QL.eq(QL.coalesce(employee.parttime, "0"), "0"), QL.castDouble("1")).otherwise(QL.divideDec(employee.parttime, "100"))).otherwise(QL.caseWhen().when(QL.eq(QL.coalesce(employeeMonth.parttime, "0"), "0"), QL.castDouble("1")).otherwise(QL.divideDec(employeeMonth.parttime, "100")))),"manDaysTotal"),
                // manDaysPlanned
                QL.col(QL.sum(portfolioEmployeeWeek.manDays), "manDaysPlanned", AggregationType.AGGREGATED))
          .from(
            employee.TABLE)
            .joinImplicit(employee.joinPortfolioEmployeeWeeks, portfolioEmployeeWeek.ALIAS)
            .leftOuterJoin(employeeMonth.TABLE, QL.eq(portfolioEmployeeWeek.employeeKey, employeeMonth.employeeKey), QL.eq(QL.dateTruncMonth(portfolioEmployeeWeek.week), employeeMonth.month))
            .where(
              QL.eq(portfolioEmployeeWeek.employeeKey,binds.setEmployeeKey(personKey)),
              QL.ge(portfolioEmployeeWeek.week, binds.setDate(startDate)),
              QL.lt(QL.addDays(portfolioEmployeeWeek.week,-5L), binds.setDate(endDate)),
              QL.eq(portfolioEmployeeWeek.employeeKey, employee.key)
              )
          .groupBy(portfolioEmployeeWeek.week, employeeMonth.employeeKey, employee.parttime, employeeMonth.parttime),
      "W"))))
        .enableRowLevelConstraintForTableAlias(portfolioEmployeeWeekX.ALIAS, false)
        .enableRowLevelConstraintForTableAlias(portfolioWeek.ALIAS, false)
        .enableRowLevelConstraintForTableAlias(employeeMonth.ALIAS, false)
        .setResultTransformer(new BasicTransformerAdapter() {
          private static final long serialVersionUID = 1L;

          // Shapes each row before it goes into the result array; only the week column and, on
          // total rows, the category column are changed.
          @Override
          public Object transformTuple(final Object[] tuple, String[] aliases) {
            // The week is sent as a "yyyyMMdd" string, as in the person map; the end date and
            // evtTime columns keep their query types.
            if (tuple[1] instanceof Date) {
              tuple[1] = DateUtility.format((Date) tuple[1], "yyyyMMdd");
            }
            //show manDaysPlanned / manDaysTotal as label of the total row
            if (tuple[5] != null && tuple[4] != null) {
              // Portfolio rows select a null evtCategory, so only total rows get here. Both values
              // are rounded to whole numbers with HALF_UP, so 3.4 planned out of 4.0 total becomes
              // the label "3 / 4".
              tuple[5] = TypeCastUtility.castValue(tuple[4], BigDecimal.class).setScale(0, RoundingMode.HALF_UP) + " / " + TypeCastUtility.castValue(tuple[5], BigDecimal.class).setScale(0, RoundingMode.HALF_UP);
            }
            return tuple;
          }
        })
        .arrayResult();
  // @formatter:on
    adaptActivityMatrix(data);

    // The same array reference passed to adaptActivityMatrix is returned.
    return data;
  }

  /**
   * Lists (key, display name) for every portfolio in which the employee has a week between start
   * and end inclusive. The absence portfolio is added through a union from BsiDual, so it appears
   * even without entries. The ORDER BY CASE sorts it after the others, and the rest are ordered by
   * display name.
   */
  @Override
  public Object[][] loadPortfoliosResourceTableData(AbsencePlanningFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    EmployeeKey personKey = param.getEmployeeKey();

    CoreBinds binds = new CoreBinds();
    BsiPortfolio_aliased portfolio = new BsiPortfolio_aliased("p");
    BsiPortfolioEmployeeWeek_aliased portfolioEmployeeWeek = new BsiPortfolioEmployeeWeek_aliased("puw");

    // @formatter:off
    Object[][] tmp = binds
        .applyQueryParameters(
          JPA.createSQL92Query(Object[].class,
            QL.select(
            	portfolio.key,
            	portfolio.displayName
              )
           .from(
            portfolio.TABLE)
           .where(
        		  QL.in(portfolio.key, 
        		      QL.select(portfolioEmployeeWeek.portfolioKey).from(portfolioEmployeeWeek.TABLE)
        		      .where(
        		          QL.eq(portfolioEmployeeWeek.employeeKey,binds.setEmployeeKey(personKey)),
        		          QL.ge(portfolioEmployeeWeek.week, binds.setDate(param.getStartDate())),
        		          QL.le(portfolioEmployeeWeek.week, binds.setDate(param.getEndDate()))
        		          )
        		          .unionSelect(binds.setPortfolioKey(IPortfolioPlanningProcessService.ABSENCE_PORTFOLIO_KEY)).from("BsiDual")
        		          )
        		  )
           .orderBy(
               QL.caseWhen().when(QL.eq(portfolio.key, binds.setPortfolioKey(IPortfolioPlanningProcessService.ABSENCE_PORTFOLIO_KEY)),"1").otherwise("0"),
               "2")
           ))
           .enableRowLevelConstraintForTableAlias(portfolioEmployeeWeek.ALIAS, false)
           .arrayResult();
  // @formatter:on

    Object[][] portfolios = new Object[tmp.length + 1][2];
    // One extra slot is reserved; the copy puts the query's row arrays into the first tmp.length
    // slots, replacing the preallocated empty rows. An empty result leaves only the Total row.
    System.arraycopy(tmp, 0, portfolios, 0, tmp.length);
    // Uses the same TOTAL_PORTFOLIO_KEY as the total rows of loadPortfoliosActivityMapData, and
    // always comes last, after the absence portfolio.
    portfolios[portfolios.length - 1] = new Object[]{IPortfolioPlanningProcessService.TOTAL_PORTFOLIO_KEY, "Total"};
    // The returned array always has at least one row, the Total row.
    return portfolios;
  }

}
