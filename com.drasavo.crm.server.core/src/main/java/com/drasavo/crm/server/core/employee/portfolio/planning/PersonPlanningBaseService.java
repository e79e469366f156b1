/*
 * Loads the data for person planning forms. It produces an info box for one employee, with name,
 * title, internal company, advisors, portrait and the share of planned work hours booked per
 * business over the current and two preceding months. It also builds weekly activity-map matrices
 * of man days per employee or per portfolio, and the row lists, with a trailing Total entry, that
 * those matrices are shown against. Each method makes its own CoreBinds, builds QL queries, runs
 * them as SQL92 queries through JPA and either fills the form data or returns an Object[][]. Both
 * activity-map results pass through adaptActivityMatrix from the base class before they are
 * returned.
 */
package com.drasavo.crm.server.core.employee.portfolio.planning;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.employee.month.BsiEmployeeMonth_aliased;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolioEmployeeWeek_aliased;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolioWeek_aliased;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolio_aliased;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.employee.portfolio.planning.AbsencePlanningFormData;
import com.drasavo.crm.shared.core.employee.portfolio.planning.IPortfolioPlanningProcessService;
import com.drasavo.crm.shared.core.employee.portfolio.planning.PersonPlanningFormData;
import com.drasavo.crm.shared.core.employee.portfolio.planning.PersonPlanningFormParam;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.ListUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.BasicTransformerAdapter;

public class PersonPlanningBaseService extends AbstractPlanningBaseService implements IPersonPlanningBaseService {

  /**
   * Fills the description and image key only when the person row exists, and always fills the
   * timesheet table. The data argument must be a PersonPlanningFormData, or the cast below fails.
   */
  @Override
  public void loadInfoBox(PersonPlanningFormParam param, AbstractFormData data) throws ProcessingException {
    EmployeeKey employeeKey = param.getEmployeeKey();
    PersonPlanningFormData personPlanningFormData = (PersonPlanningFormData) data;

    // person info
    CoreBinds binds = new CoreBinds();
    // datatypes
    BsiDocument_aliased document = new BsiDocument_aliased("d");
    BsiPerson_aliased person = new BsiPerson_aliased("p1");
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp1");
    BsiCompany_aliased company = new BsiCompany_aliased("c1");

    // Returns at most the row of this person. Its columns are the formatted name, the smallest
    // display name among linked companies whose intern flag is "1", the title, and the largest
    // document key whose text contains "portrait" in any letter case. The rawData[0][i] indexes
    // below rely on this column order. Row-level constraints are switched off for the query.
    Object[][] rawData = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL.select(
                DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(binds, person),
                QL.select(
                    QL.min(company.displayName))
                    .from(companyPerson.TABLE)
                    .joinImplicit(companyPerson.joinCompany, company.ALIAS, //
                        QL.eq(company.intern, "1"))
                    .where(QL.eq(companyPerson.personKey, person.key)),
                person.title,
                QL.select(
                    QL.max(document.key)).from(document.TABLE).where(
                        QL.eq(document.itemKey, person.key), //
                        QL.ilike(document.text, binds.setString("%portrait%"))))
                .from(person.TABLE)
                .where(QL.eq(person.key, binds.setPersonKey(employeeKey.toPersonKey()))))).enableRowLevelConstraints(false).arrayResult();

    if (rawData.length > 0) {
      // Drops the binds of the person query so the advisor queries start from an empty bind set.
      binds.clear();
      // advisor list
      String langUidBind = binds.setUid(AbstractCoreServerSession.get().getLanguageUid());
      String partitionUidBind = binds.setUid(PartitionUid.get());
      BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased("pa");
      // Builds only SQL text listing advisor names, sorted by the first column. It is then handed
      // as a string bind to bsiutl_.innerSelect together with each group's advisorUid and
      // personKey, the language and partition binds and the " / " separator.
      String selectAdvisorStr = JPA.createSQL92Text(
          QL.select(
              DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(binds, person))
              .from(person.TABLE)
              .joinImplicit(person.joinPersonAdvisorsOfAdvisor, personAdvisor.ALIAS)
              .where(
                  QL.eq(personAdvisor.advisorUid, "$joinNr"), //
                  QL.eq(personAdvisor.personKey, "$join2Nr"))
              .orderBy("1").toString(), false);
      // Gives one line per advisor uid of this person, grouped by advisorUid and personKey. Each
      // line is printed as "<uid text>: <innerSelect result>" and the lines are sorted by the uid
      // text in the session language.
      List<String> personAdvisorsList = binds.applyQueryParameters(
          JPA.createSQL92Query(String.class,
              QL.select(
                  binds.printf("%s: %s",
                      bsiutl_.ucText(personAdvisor.advisorUid, langUidBind), //
                      bsiutl_.innerSelect( //
                          binds.setString(selectAdvisorStr), //
                          personAdvisor.advisorUid, //
                          personAdvisor.personKey, //
                          langUidBind, //
                          partitionUidBind, //
                          binds.setString(" / "), //
                          QL.NULL_LONG)))
              .from(personAdvisor.TABLE) //
              .where(QL.eq(personAdvisor.personKey, binds.setPersonKey(employeeKey.toPersonKey()))) //
              .groupBy(personAdvisor.advisorUid, personAdvisor.personKey) //
              .orderBy(bsiutl_.ucText(personAdvisor.advisorUid, langUidBind)))).list();

      // Puts the advisor lines one per line, so each advisor role becomes its own line of the
      // description.
      String personAdvisors = ListUtility.format(personAdvisorsList, "\n");

      // The description order is name, title, internal company, advisors, which is why column 2
      // comes before column 1.
      personPlanningFormData.setDescription( //
          StringUtility.join( //
              "\n", //
              rawData[0][0], // the person name
              rawData[0][2], // the person's title
              rawData[0][1], // the internal company name
              personAdvisors //
          ));
      // Column 3 is null when no portrait document matches, so the image key is then null.
      personPlanningFormData.setImageKey((DocumentKey) rawData[0][3]);
    }

    BsiResource_aliased resource = new BsiResource_aliased("r");
    BsiProjectActivity_aliased activity = new BsiProjectActivity_aliased("a");
    BsiBusiness_aliased business = new BsiBusiness_aliased("b");
    BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased("m");

    // Clears the binds again before the timesheet query.
    binds.clear();
    // Sums the resource durations per business and month over the three calendar months from the
    // start of the month two months back up to the end of the current month. The inner join to the
    // employee month row of the same month drops bookings in months that have no such row.
    // Ordering by business name and then by month descending keeps the rows of one business next
    // to each other, which the grouping loop below depends on.
    Object[][] employees = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(business.displayName, employeeMonth.month, QL.sum(resource.duration))
            .from(resource.TABLE)
            .joinImplicit(resource.joinActivity, activity.ALIAS)
            .joinImplicit(activity.joinBusiness, business.ALIAS)
            .join(employeeMonth.TABLE,
                QL.eq(resource.employeeKey, employeeMonth.employeeKey), //
                QL.eq(QL.dateTruncMonth(resource.evtWork), employeeMonth.month))
            .where(
                QL.eq(resource.employeeKey, binds.setEmployeeKey(employeeKey)),
                QL.ge(resource.evtWork, QL.dateTruncMonth(QL.addMonths(QL.currentDate(), -2L))),
                QL.lt(resource.evtWork, QL.dateTruncMonth(QL.addMonths(QL.currentDate(), 1L))))
            .groupBy(business.displayName, employeeMonth.month, employeeMonth.plaWorkHours)
            .orderBy(business.displayName, QL.desc(employeeMonth.month), employeeMonth.plaWorkHours)))
        .enableRowLevelConstraints(false).arrayResult();

    binds.clear();
    // Returns up to three employee month rows, newest first. Index 0 is the current month only if
    // that month has a row; otherwise the previous month moves to index 0.
    Object[][] month = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(employeeMonth.month, employeeMonth.plaWorkHours)
            .from(employeeMonth.TABLE)
            .where(QL.eq(employeeMonth.employeeKey, binds.setEmployeeKey(employeeKey)),
                QL.ge(employeeMonth.month, QL.dateTruncMonth(QL.addMonths(QL.currentDate(), -2L))),
                QL.lt(employeeMonth.month, QL.dateTruncMonth(QL.addMonths(QL.currentDate(), 1L))))
            .orderBy(QL.desc(employeeMonth.month))))
        .arrayResult();

    // Converts the raw values so that evtMonth.equals(month[i][0]) can match and the cast to
    // Double in the percentage calculation holds.
    for (Object[] obj : month) {
      obj[0] = TypeCastUtility.castValue(obj[0], Date.class);
      obj[1] = TypeCastUtility.castValue(obj[1], Double.class);
    }

    // The month columns follow the position in the month array and stay null when fewer rows
    // exist.
    personPlanningFormData.setMonth0(month.length > 0 ? (Date) month[0][0] : null);
    personPlanningFormData.setMonth1(month.length > 1 ? (Date) month[1][0] : null);
    personPlanningFormData.setMonth2(month.length > 2 ? (Date) month[2][0] : null);

    // Per-column totals, used for the Total row only.
    double month0Sum = 0;
    double month1Sum = 0;
    double month2Sum = 0;

    // businessStr and obj2 track the business row being filled. Each row is [name, month0 %,
    // month1 %, month2 %].
    String businessStr = null;
    Object[] obj2 = null;
    List<Object[]> returnValue = new ArrayList<>(employees.length);
    for (Object[] obj : employees) {
      String businessName = TypeCastUtility.castValue(obj[0], String.class);
      Date evtMonth = TypeCastUtility.castValue(obj[1], Date.class);
      Double duration = TypeCastUtility.castValue(obj[2], Double.class);
      // Starts a new row when the business name changes, ignoring letter case. A null name never
      // equals the previous one, so each null-named query row gets a row of its own.
      if (businessStr == null || !businessStr.equalsIgnoreCase(businessName)) {
        obj2 = new Object[4];
        obj2[0] = businessName;
        returnValue.add(obj2);
        businessStr = businessName;
      }

      // Rows without a month or duration keep null cells.
      if (obj2 != null && evtMonth != null && duration != null) {
        for (int i = 0; i < month.length; i++) {
          if (evtMonth.equals(month[i][0]) && month[i][1] != null) {
            // Booked hours as a percent of the month's planned work hours, for example 40 booked
            // of 160 planned gives 40 / 160 * 100 = 25.0. Months with null planned hours are
            // skipped.
            Double duration2 = duration / ((Double) month[i][1]) * 100;
            // The month index picks the column and the matching total. An index above 2 fills
            // nothing.
            switch (i) {
              case 0:
                month0Sum += duration2;
                obj2[1] = duration2;
                break;
              case 1:
                month1Sum += duration2;
                obj2[2] = duration2;
                break;
              case 2:
                month2Sum += duration2;
                obj2[3] = duration2;
                break;
            }

          }

        }

      }
    }

    // The Total row is inserted at the top whenever the query returned more than one row, counting
    // business-month rows and not businesses. So a single business booked in two months also gets
    // a Total row.
    if (employees.length > 1) {
      obj2 = new Object[4];
      returnValue.add(0, obj2);
      obj2[0] = TEXTS.get("Total");

      // Total cells stay null for months with no employee month row, instead of showing a sum of
      // 0.
      if (personPlanningFormData.getMonth0() != null) {
        obj2[1] = month0Sum;
      }
      if (personPlanningFormData.getMonth1() != null) {
        obj2[2] = month1Sum;
      }
      if (personPlanningFormData.getMonth2() != null) {
        obj2[3] = month2Sum;
      }
    }

    personPlanningFormData.setTimesheetByBusiness(returnValue.toArray(new Object[returnValue.size()][]));
  }

  /**
   * For each employee and week, returns the employee key, the week formatted as yyyyMMdd, the week
   * date, the week plus 5 days, actual man days, two null columns, the ratio of actual to planned
   * man days, and an absence flag. The matrix is then adjusted in place by adaptActivityMatrix.
   */
  @Override
  public Object[][] loadPersonsActivityMapData(PersonPlanningFormParam param, AbstractFormData data) throws ProcessingException {
    EmployeeKey[] employeeKeys = param.getEmployeeKeyList();
    Date startDate = param.getStartDate();
    Date endDate = param.getEndDate();

    // datatypes
    CoreBinds binds = new CoreBinds();
    BsiEmployee_aliased employee = new BsiEmployee_aliased("e");
    BsiPortfolioEmployeeWeek_aliased portfolioEmployeeWeek = new BsiPortfolioEmployeeWeek_aliased("puw");
    BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased("em");
    // Planned man days are 5 × parttime / 100, taken from the employee month of the week's month
    // when one exists and otherwise from the employee. A null or 0 parttime counts as full time,
    // that is 1. Example: parttime 80 gives 5 × 0.8 = 4 planned, and 3 booked days give a ratio of
    // 3 / 4 = 0.75. The ratio divides by 1 when planned is null or 0. The absent column is 1 when
    // any booking of the week belongs to the absence portfolio and is null otherwise. Weeks are
    // included when week >= startDate and week - 5 days < endDate.
    Object[][] employees = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL.select(
                "U.employeeKey", "U.evtWeek", "U.evtWeek", QL.addDays("U.evtWeek", 5L),
                "U.manDaysAct", QL.NULL_STRING, QL.NULL_STRING,
                QL.divideDec("U.manDaysAct", QL.caseWhen()
                    .when(QL.isNull("U.manDaysPla"), QL.castDouble("1"))
                    .when(QL.eq("U.manDaysPla", "0"), QL.castDouble("1"))
                    .otherwise("U.manDaysPla")),
                "U.absent")
                .from(QL.as(
                    QL.select(
                        QL.col(portfolioEmployeeWeek.employeeKey, "employeeKey"), //
                        QL.col(portfolioEmployeeWeek.week, "evtWeek"),

                        QL.col(QL.multiplyDec("5",
                            QL.caseWhen()
                                .when(QL.isNull(employeeMonth.employeeKey), //
                                    QL.caseWhen().when(QL.eq(QL.coalesce(employee.parttime, "0"), "0"), QL.castDouble("1")) // default value
                                        .otherwise(QL.divideDec(employee.parttime, "100")))
                                .otherwise(QL.caseWhen().when(QL.eq(QL.coalesce(employeeMonth.parttime, "0"), "0"), QL.castDouble("1")) // default value
                                    .otherwise(QL.divideDec(employeeMonth.parttime, "100")))),
                            "manDaysPla"),

                        QL.col(QL.sum(portfolioEmployeeWeek.manDays), "manDaysAct", AggregationType.AGGREGATED),
                        QL.col(QL.max(QL.caseWhen() // 1 if any absence is booked in that week
                            .when(QL.eq(portfolioEmployeeWeek.portfolioKey, binds.setPortfolioKey(IPortfolioPlanningProcessService.ABSENCE_PORTFOLIO_KEY)), QL.castLong("1"))
                            .otherwise(QL.NULL_LONG))
                            , "absent", AggregationType.AGGREGATED))
                        .from(employee.TABLE)
                        .joinImplicit(employee.joinPortfolioEmployeeWeeks, portfolioEmployeeWeek.ALIAS)
                        .leftOuterJoin(
                            employeeMonth.TABLE,
                            QL.eq(portfolioEmployeeWeek.employeeKey, employeeMonth.employeeKey),
                            QL.eq(QL.dateTruncMonth(portfolioEmployeeWeek.week), employeeMonth.month))
                        .where(
                            QL.in(portfolioEmployeeWeek.employeeKey, binds.setList(employeeKeys)),
                            // add the last 5 days so that the friday from the end date will be available
                            QL.ge(portfolioEmployeeWeek.week, binds.setDate(startDate)),
                            QL.lt(QL.addDays(portfolioEmployeeWeek.week, -5L), binds.setDate(endDate)),
                            QL.eq(portfolioEmployeeWeek.employeeKey, employee.key))
                        .groupBy(
                            portfolioEmployeeWeek.employeeKey,
                            portfolioEmployeeWeek.week,
                            employeeMonth.employeeKey,
                            employee.parttime,
                            employeeMonth.parttime),
                    "U"))))
            .enableRowLevelConstraintForTableAlias(portfolioEmployeeWeek.ALIAS, false)
            .enableRowLevelConstraintForTableAlias(employeeMonth.ALIAS, false)
            .setResultTransformer(new BasicTransformerAdapter() {
              // Needed because the anonymous transformer is serializable.
              private static final long serialVersionUID = 1L;

              // Turns only column 1 into a yyyyMMdd string, so column 2 keeps the Date. A tuple
              // whose column 1 is not a Date is returned unchanged.
              @Override
              public Object transformTuple(Object[] tuple, String[] aliases) {
                if ((tuple != null) && (tuple.length > 0) && (tuple[1] instanceof Date)) {
                  tuple[1] = DateUtility.format((Date) tuple[1], "yyyyMMdd");
                }
                return tuple;
              }
            }).arrayResult();

    adaptActivityMatrix(employees);
    return employees;
  }

  /**
   * Lists employee key and formatted name for persons whose active flag equals the form's Active
   * value, ordered by name, followed by a final Total row. The data argument must be an
   * AbsencePlanningFormData.
   */
  @Override
  public Object[][] loadPersonsResourceTableData(PersonPlanningFormParam param, AbstractFormData data) throws ProcessingException {
    AbsencePlanningFormData formData = (AbsencePlanningFormData) data;
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiEmployee_aliased employee = new BsiEmployee_aliased("e");
    BsiEmployee_aliased employeeX = new BsiEmployee_aliased("ex");
    BsiPortfolioEmployeeWeek_aliased portfolioEmployeeWeek = new BsiPortfolioEmployeeWeek_aliased("pew");

    CoreBinds binds = new CoreBinds();
    // The key filter admits persons who appear as employee keys in portfolio weeks between the
    // start and end dates, both inclusive, together with all employees whose active flag matches
    // the form's. The query is kept as a contribution so optional filters can still be added
    // before it runs.
    IContribution select = QL.select(employee.key, //
        DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(binds, person)).from(employee.TABLE)
        .joinImplicit(employee.joinPerson, person.ALIAS)
        .where(QL.eq(person.active, binds.setBoolean(formData.getActive())),
            QL.in(person.key,
                QL.select(portfolioEmployeeWeek.employeeKey).from(portfolioEmployeeWeek.TABLE)
                    .where(QL.ge(portfolioEmployeeWeek.week, binds.setDate(param.getStartDate())), //
                        QL.le(portfolioEmployeeWeek.week, binds.setDate(param.getEndDate())))
                    .unionSelect(employeeX.key)
                    .from(employeeX.TABLE)
                    .where(QL.eq(employeeX.active, binds.setBoolean(formData.getActive())))))
        .toContribution();

    // The name filter applies only when a name is entered and the token search yields a query.
    if (formData.getName().getValue() != null) {
      CharSequence personInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(binds, formData.getName().getValue(), null);
      if (personInValue != null) {
        select.where(QL.in(person.key, personInValue));
      }
    }

    // Restricts the list to persons who have an advisor row whose advisorUserKey is the chosen
    // advisor.
    if (formData.getAdvisor().getValue() != null) {
      BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased("pa");
      select.where(QL.in(
          person.key,
          QL.select(personAdvisor.personKey).from(personAdvisor.TABLE)
              .where(QL.eq(personAdvisor.advisorUserKey, binds.setEmployeeKey(formData.getAdvisor())))));
    }

    // "2" orders by the second select column, the formatted name.
    select.orderBy("2"); // lastname, first name column
    List<Object[]> list = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, select.toString())).list();
    // The Total row always comes last, after the sorted names.
    list.add(new Object[]{IPortfolioPlanningProcessService.TOTAL_EMPLOYEE_KEY, TEXTS.get("Total")});
    return list.toArray(new Object[0][]);
  }

  /**
   * Returns weekly rows for one employee in the given portfolios, followed through a union by one
   * TOTAL_PORTFOLIO_KEY row per week. Columns are key, week, week, week plus 5 days, the
   * employee's man days, a text column, a null column, a ratio, and a null long.
   */
  @Override
  public Object[][] loadPortfoliosActivityMapData(PersonPlanningFormParam param, AbstractFormData data) throws ProcessingException {
    final EmployeeKey personKey = param.getEmployeeKey();
    PortfolioKey[] portfolioKeys = param.getPortfolioKeyList();
    Date startDate = param.getStartDate();
    Date endDate = param.getEndDate();

    // datatypes
    BsiPortfolioEmployeeWeek_aliased portfolioEmployeeWeek = new BsiPortfolioEmployeeWeek_aliased("puw");
    // A second alias, so that subquery W can sum the man days of every employee in a portfolio
    // week while the outer query keeps only this employee.
    BsiPortfolioEmployeeWeek_aliased portfolioEmployeeWeekX = new BsiPortfolioEmployeeWeek_aliased("puwX");
    BsiPortfolioWeek_aliased porfolioWeek = new BsiPortfolioWeek_aliased("pw");
    BsiEmployee_aliased employee = new BsiEmployee_aliased("e");
    BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased("em");

    CoreBinds binds = new CoreBinds();
    // Portfolio rows carry a ratio only for the absence portfolio: the sum of all employees' man
    // days divided by the portfolio's planned man days, or by 1 when the coalesced planned value
    // equals QL.FALSE. Other portfolios get null there. Each total row sums this employee's man
    // days per week over all of the employee's portfolios, not only the requested ones, and
    // divides that by the weekly capacity of 5 × parttime / 100, with the same full-time default
    // as the person matrix. Every branch uses week >= startDate and week - 5 days < endDate.
    Object[][] portfolios = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL.select(
                portfolioEmployeeWeek.portfolioKey,
                portfolioEmployeeWeek.week,
                portfolioEmployeeWeek.week,
                QL.addDays(portfolioEmployeeWeek.week, 5L),
                portfolioEmployeeWeek.manDays, // planned
                QL.NULL_DOUBLE,
                QL.NULL_DOUBLE,
                QL.caseWhen().when(QL.eq(portfolioEmployeeWeek.portfolioKey, binds.setPortfolioKey(IPortfolioPlanningProcessService.ABSENCE_PORTFOLIO_KEY)),
                    QL.divideDec("W.manDaysAct", QL.caseWhen()
                        .when(QL.eq(QL.coalesce("W.manDaysPla", QL.FALSE), QL.FALSE), QL.castDouble("1")) // default value
                        .otherwise("W.manDaysPla"))),
                QL.NULL_LONG)
                .from(portfolioEmployeeWeek.TABLE)
                .leftOuterJoin(
                    QL.as(QL.select(
                        QL.col(porfolioWeek.portfolioKey, "portfolioKey"),
                        QL.col(porfolioWeek.week, "evtWeek"),
                        // planned man days
                        QL.col(porfolioWeek.manDays, "manDaysPla"),
                        // actual man days: the sum of manDays of all employees in that portfolio
                        QL.col(QL.coalesce(QL.sum(portfolioEmployeeWeekX.manDays), QL.castDouble("0")), "manDaysAct", AggregationType.AGGREGATED))
                        .from(porfolioWeek.TABLE)
                        .leftOuterJoinImplicit(porfolioWeek.joinPortfolioEmployeeWeeks, portfolioEmployeeWeekX.ALIAS)
                        .where(
                            QL.in(porfolioWeek.portfolioKey, binds.setList(portfolioKeys, PortfolioKey.class)),
                            // add the last 5 days so that the friday from the end date will be available
                            QL.ge(porfolioWeek.week, binds.setDate(startDate)),
                            QL.lt(QL.addDays(porfolioWeek.week, -5L), binds.setDate(endDate)))
                        .groupBy(porfolioWeek.portfolioKey, porfolioWeek.week, porfolioWeek.manDays),
                        "W"),
                    // on
                    QL.eq(portfolioEmployeeWeek.portfolioKey, "W.portfolioKey"),
                    QL.eq(portfolioEmployeeWeek.week, "W.evtWeek"))
                .where(
                    QL.eq(portfolioEmployeeWeek.employeeKey, binds.setEmployeeKey(personKey)),
                    QL.in(portfolioEmployeeWeek.portfolioKey, binds.setList(portfolioKeys, PortfolioKey.class)),
                    // add the last 5 days so that the friday from the end date will be available
                    QL.ge(portfolioEmployeeWeek.week, binds.setDate(startDate)),
                    QL.lt(QL.addDays(portfolioEmployeeWeek.week, -5L), binds.setDate(endDate)))
                .unionSelect(
                    binds.setPortfolioKey(IPortfolioPlanningProcessService.TOTAL_PORTFOLIO_KEY),
                    QL.castDate("W.evtWeek"),
                    QL.castDate("W.evtWeek"),
                    QL.addDays("W.evtWeek", 5L),
                    // manDays planned sum
                    QL.castDouble("W.manDaysPlanned"),
                    // manDays total sum
                    QL.castDouble("W.manDaysTotal"),
                    QL.NULL_DOUBLE,
                    // calculate the ratio
                    QL.castDouble(QL.divideDec("W.manDaysPlanned", QL.caseWhen().when(QL.eq(QL.coalesce("W.manDaysTotal", QL.FALSE), QL.FALSE), QL.TRUE) //
                        .otherwise("W.manDaysTotal"))),
                    QL.NULL_LONG)
                .from(QL.as(QL.select(
                    // startDay
                    QL.col(portfolioEmployeeWeek.week, "evtWeek"),
                    // manDays total
                    QL.col(QL.multiplyDec("5",
                        QL.caseWhen()
                            .when(QL.isNull(employeeMonth.employeeKey), //
                                QL.caseWhen().when(QL.eq(QL.coalesce(employee.parttime, "0"), "0"), QL.castDouble("1")) // default value
                                    .otherwise(QL.divideDec(employee.parttime, "100")))
                            .otherwise(QL.caseWhen().when(QL.eq(QL.coalesce(employeeMonth.parttime, "0"), "0"), QL.castDouble("1")) // default value
                                .otherwise(QL.divideDec(employeeMonth.parttime, "100")))),
                        "manDaysTotal"),
                    // manDays planned sum
                    QL.col(QL.sum(portfolioEmployeeWeek.manDays), "manDaysPlanned", AggregationType.AGGREGATED))
                    .from(portfolioEmployeeWeek.TABLE)
                    .joinImplicit(portfolioEmployeeWeek.joinEmployee, employee.ALIAS)
                    .leftOuterJoin(
                        employeeMonth.TABLE,
                        QL.eq(portfolioEmployeeWeek.employeeKey, employeeMonth.employeeKey),
                        QL.eq(QL.dateTruncMonth(portfolioEmployeeWeek.week), employeeMonth.month))
                    .where(
                        QL.in(portfolioEmployeeWeek.employeeKey, binds.setEmployeeKey(personKey)),
                        // add the last 5 days so that the friday from the end date will be available
                        QL.ge(portfolioEmployeeWeek.week, binds.setDate(startDate)),
                        QL.lt(QL.addDays(portfolioEmployeeWeek.week, "-5"), binds.setDate(endDate)))
                    .groupBy(
                        portfolioEmployeeWeek.week,
                        employeeMonth.employeeKey,
                        employee.parttime,
                        employeeMonth.parttime),
                    "W"))))
            .enableRowLevelConstraintForTableAlias(portfolioEmployeeWeek.ALIAS, false)
            .enableRowLevelConstraintForTableAlias(portfolioEmployeeWeekX.ALIAS, false)
            .enableRowLevelConstraintForTableAlias(employeeMonth.ALIAS, false)
            .setResultTransformer(new BasicTransformerAdapter() {
              // Needed because the anonymous transformer is serializable.
              private static final long serialVersionUID = 1L;

              // Turns column 1 into a yyyyMMdd number, unlike the person matrix, which keeps a
              // string.
              @Override
              public Object transformTuple(Object[] tuple, String[] aliases) {
                if ((tuple != null) && (tuple.length > 0) && (tuple[1] instanceof Date)) {
                  tuple[1] = NumberUtility.parseLong(DateUtility.format((Date) tuple[1], "yyyyMMdd"));
                }
                // Only total rows have a non-null column 5, so only they get the "planned / total"
                // text. For example 3.25 planned against 4 total becomes "3.3 / 4.0" with half-up
                // rounding to one decimal.
                BigDecimal manDaysPla = TypeCastUtility.castValue(tuple[4], BigDecimal.class); // planned
                BigDecimal manDaysAct = TypeCastUtility.castValue(tuple[5], BigDecimal.class); // total
                if ((manDaysPla != null) && (manDaysAct != null)) {
                  tuple[5] = manDaysPla.setScale(1, RoundingMode.HALF_UP) + " / " + // planned
                      manDaysAct.setScale(1, RoundingMode.HALF_UP); // total
                }
                return tuple;
              }
            }).arrayResult();

    // Adjusts the matrix in place before it is returned.
    adaptActivityMatrix(portfolios);
    return portfolios;
  }

  /**
   * Lists the portfolios the employee has weeks in between the start and end dates, both
   * inclusive, plus the absence portfolio even without bookings, and appends a Total row.
   */
  @Override
  public Object[][] loadPortfoliosResourceTableData(PersonPlanningFormParam param, AbstractFormData data) throws ProcessingException {
    final EmployeeKey personKey = param.getEmployeeKey();
    Date startDate = param.getStartDate();
    Date endDate = param.getEndDate();

    // datatypes
    CoreBinds binds = new CoreBinds();
    BsiPortfolio_aliased portfolio = new BsiPortfolio_aliased("p");
    BsiPortfolioEmployeeWeek_aliased portfolioEmployeeWeek = new BsiPortfolioEmployeeWeek_aliased("puw");
    // The sort key is 1 for the absence portfolio and 0 for the others, so absence comes after the
    // others, which are sorted by display name.
    Object[][] tmp = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL.select(portfolio.key, portfolio.displayName)
                .from(portfolio.TABLE)
                .where(QL.in(portfolio.key,
                    QL.select(portfolioEmployeeWeek.portfolioKey).from(portfolioEmployeeWeek.TABLE)
                        .where(QL.eq(portfolioEmployeeWeek.employeeKey, binds.setEmployeeKey(personKey)),
                            QL.ge(portfolioEmployeeWeek.week, binds.setDate(startDate)),
                            QL.le(portfolioEmployeeWeek.week, binds.setDate(endDate)))
                        .unionSelect(binds.setPortfolioKey(IPortfolioPlanningProcessService.ABSENCE_PORTFOLIO_KEY)) // always show absence portfolio
                        .from("BsiDual")))
                .orderBy(
                    QL.caseWhen().when(QL.eq(portfolio.key, binds.setPortfolioKey(IPortfolioPlanningProcessService.ABSENCE_PORTFOLIO_KEY)), "1").otherwise("0"),
                    "2"))).arrayResult();

    // Allocates one extra row. arraycopy then replaces the first rows with the query rows, so with
    // 3 portfolios index 3 becomes the Total row.
    Object[][] portfolios = new Object[tmp.length + 1][2];

    System.arraycopy(tmp, 0, portfolios, 0, tmp.length);
    // Unlike the other methods, this label is the literal "Total" and not translated through
    // TEXTS.
    portfolios[portfolios.length - 1] = new Object[]{IPortfolioPlanningProcessService.TOTAL_PORTFOLIO_KEY, "Total"};

    return portfolios;
  }

}
