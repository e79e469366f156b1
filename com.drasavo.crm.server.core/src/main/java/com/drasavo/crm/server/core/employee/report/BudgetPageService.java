/*
 * Builds the data for the four budget report table pages: personal, team, all companies and per
 * advisor. Each page method creates a fresh BudgetTablePageBaseQuery and wraps it in a query
 * class. That class checks ReadBudgetPermission, takes the shared base contribution and adds its
 * own columns, joins and filters before calling the inherited createQuery. The base contribution
 * left-joins active companies to two per-company subqueries: one over company figures (potential
 * and budget) and one over invoiced payments (turnover). Each is summed for the chosen period and
 * for the same period a year earlier. The search form is split so that company-side fields filter
 * the figures subquery and business-side fields filter the payment subquery, and postProcessData
 * then appends a bold total row.
 */
package com.drasavo.crm.server.core.employee.report;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.payment.BsiPayment_aliased;
import com.drasavo.crm.server.core.common.qb.FormDataConstraintHandler;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.BsiCompanyFigure_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.report.AbstractBudgetTablePageData;
import com.drasavo.crm.shared.core.report.AbstractBudgetTablePageParam;
import com.drasavo.crm.shared.core.report.AdvisorBudgetTablePageData;
import com.drasavo.crm.shared.core.report.AdvisorBudgetTablePageParam;
import com.drasavo.crm.shared.core.report.AllBudgetTablePageData;
import com.drasavo.crm.shared.core.report.AllBudgetTablePageParam;
import com.drasavo.crm.shared.core.report.BudgetSearchFormData;
import com.drasavo.crm.shared.core.report.IBudgetPageService;
import com.drasavo.crm.shared.core.report.IBudgetSearchObjectFacade;
import com.drasavo.crm.shared.core.report.PersonalBudgetTablePageData;
import com.drasavo.crm.shared.core.report.PersonalBudgetTablePageParam;
import com.drasavo.crm.shared.core.report.ReadBudgetPermission;
import com.drasavo.crm.shared.core.report.TeamBudgetTablePageData;
import com.drasavo.crm.shared.core.report.TeamBudgetTablePageParam;

import java.math.BigDecimal;
import java.util.Date;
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
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;

/**
 * The service holds no fields of its own. All query state lives in the wrapper and base query
 * objects built inside each call, so no aliases or binds carry over between requests.
 */
@SuppressWarnings("restriction")
public class BudgetPageService extends AbstractService implements IBudgetPageService {

  /**
   * Rows are limited to companies where the param's person key is listed as a company advisor; see
   * PersonalBudgetTablePageQuery.createQuery.
   */
  @Override
  public AbstractTablePageData getPersonalBudgetTableData(PersonalBudgetTablePageParam input, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonalBudgetTablePageQuery pageQuery = new PersonalBudgetTablePageQuery(input, execCreateBudgetAccountBaseQuery(input));

    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Rows can be narrowed by person keys, by a department subtree and by team members acting as
   * advisors; each of these filters applies only when the param supplies it.
   */
  @Override
  public AbstractTablePageData getTeamBudgetTableData(TeamBudgetTablePageParam input, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TeamBudgetTablePageQuery pageQuery = new TeamBudgetTablePageQuery(input, execCreateBudgetAccountBaseQuery(input));

    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Returns every active company with at least one positive figure, plus an aggregated advisor
   * text column.
   */
  @Override
  public AbstractTablePageData getAllBudgetTableData(AllBudgetTablePageParam input, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AllBudgetTablePageQuery pageQuery = new AllBudgetTablePageQuery(input, execCreateBudgetAccountBaseQuery(input));

    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Returns one row per active advisor person instead of one per company, with the figures grouped
   * under that advisor.
   */
  @Override
  public AbstractTablePageData getAdvisorReportTableData(AdvisorBudgetTablePageParam input, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AdvisorBudgetTablePageQuery pageQuery = new AdvisorBudgetTablePageQuery(input, execCreateBudgetAccountBaseQuery(input));

    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Override hook: a subclass can return a customised base query. Every page method sends its
   * param through here, and the returned instance backs both the wrapper and the aliases it joins
   * against.
   */
  protected BudgetTablePageBaseQuery execCreateBudgetAccountBaseQuery(AbstractBudgetTablePageParam input) {
    return new BudgetTablePageBaseQuery(input);
  }

  /**
   * Wrapper for the personal page. It reuses the base query's company alias and adds a join to the
   * company's advisors, filtered by the param's person key.
   */
  protected static class PersonalBudgetTablePageQuery extends AbstractTablePageQueryWrapper<PersonalBudgetTablePageData, BudgetTablePageBaseQuery> {

    private final PersonalBudgetTablePageParam m_param;

    public PersonalBudgetTablePageQuery(PersonalBudgetTablePageParam param, BudgetTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonalBudgetTablePageParam getParam() {
      return m_param;
    }

    /**
     * Throws a VetoException with a localised text when the caller lacks ReadBudgetPermission for
     * the current partition, so no SQL is built for callers without that permission.
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadBudgetPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public HQuery<?> createQuery(IContribution queryContribution, AbstractFormData filter, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // The contribution passed in is replaced by the one built from the base query. The added
      // columns and joins must therefore attach to this object, which carries the summed figure
      // columns and the active-company condition.
      queryContribution = getTablePageBaseQuery().createBaseQueryContribution(filter, customColumns);

      BsiCompanyAdvisor_aliased ca = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("ca"));

      // The advisor join makes each company appear once per matching advisor row. The where clause
      // binds the param's person key, so only companies advised by that person survive.
      queryContribution.select(QL.col(getTablePageBaseQuery().getCompany().key, "companyKey"))
          .select(QL.col(getTablePageBaseQuery().getCompany().displayName, "company"))
          .joinImplicit(getTablePageBaseQuery().getCompany().joinCompanyAdvisors, ca.ALIAS)
          .where(QL.eq(ca.advisorUserKey, getBinds().setPersonKey(getParam().getPersonKey())));

      // The inherited createQuery turns the assembled contribution, the form filter and the custom
      // columns into the final HQuery.
      return super.createQuery(queryContribution, filter, customColumns);
    }
  }

  protected static class TeamBudgetTablePageQuery extends AbstractTablePageQueryWrapper<TeamBudgetTablePageData, BudgetTablePageBaseQuery> {

    private final TeamBudgetTablePageParam m_param;

    public TeamBudgetTablePageQuery(TeamBudgetTablePageParam param, BudgetTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TeamBudgetTablePageParam getParam() {
      return m_param;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadBudgetPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public HQuery<?> createQuery(IContribution queryContribution, AbstractFormData filter, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Same start as the other wrappers: the base contribution, with the company key and display
      // name added as the row identity columns.
      queryContribution = getTablePageBaseQuery().createBaseQueryContribution(filter, customColumns);

      queryContribution.select(QL.col(getTablePageBaseQuery().getCompany().key, "companyKey"))
          .select(QL.col(getTablePageBaseQuery().getCompany().displayName, "company"));

      // Collects company keys as a union of optional branches. The company filter is applied
      // later, and only if at least one branch was added, so a team page with no person or
      // department criteria is not limited by this subquery.
      QL.ISelectStatement subQuery = QL.emptySelect();

      PersonKey[] personKeys = getParam().getPersonKeys();
      // A null or empty person key array adds no branch. Otherwise the branch selects companies
      // linked to any of the given persons through the company-person table.
      if (personKeys != null && personKeys.length > 0) {
        BsiCompanyPerson_aliased x1 = new BsiCompanyPerson_aliased(getBuilder().newAlias("x1"));
        subQuery.unionSelect(x1.companyKey)
            .from(x1.TABLE)
            .where(QL.in(x1.personKey, getBinds().setList(personKeys)));
      }

      Uid departmentUid = getParam().getDepartmentUid();
      // Expands the department into its sub-department uids. Companies qualify when one of their
      // linked persons is a user whose default partition is in that list; an empty or null result
      // adds no branch.
      Uid[] departmentUids = CODES.getCodeType(PartitionCodeType.class).getRecSubDepartmentUids(departmentUid, true, true);
      if (departmentUids != null && departmentUids.length > 0) {
        BsiCompanyPerson_aliased x1 = new BsiCompanyPerson_aliased(getBuilder().newAlias("x1"));
        BsiUser_aliased ux = new BsiUser_aliased(getBuilder().newAlias("UX"));

        subQuery.unionSelect(x1.companyKey)
            .from(x1.TABLE)
            .join(ux.TABLE, QL.eq(x1.personKey, ux.key))
            .where(QL.in(ux.defaultPartitionUid, getBinds().setList(departmentUids)));
      }

      Uid[] teamUids = getParam().getTeamUids();
      // Team filtering works through a separate path from the union: the company's advisors must
      // be users who belong to one of the given teams, found through a nested select on the
      // team-user table.
      if (teamUids != null && teamUids.length > 0) {
        BsiCompanyAdvisor_aliased ca = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("ca"));
        BsiTeamUser_aliased tux = new BsiTeamUser_aliased(getBuilder().newAlias("TUX"));

        queryContribution.select(QL.col(getTablePageBaseQuery().getCompany().key, "companyKey"))
            .select(QL.col(getTablePageBaseQuery().getCompany().displayName, "company"))
            .joinImplicit(getTablePageBaseQuery().getCompany().joinCompanyAdvisors, ca.ALIAS)
            .where(QL.in(ca.advisorUserKey,
                QL.select(tux.userKey)
                    .from(tux.TABLE)
                    .where(QL.in(tux.teamUid, getBinds().setList(teamUids)))));
      }

      // An empty union would produce an IN over nothing, so the restriction is added only when
      // some branch exists.
      if (!subQuery.isEmpty()) {
        queryContribution.where(QL.in(getTablePageBaseQuery().getCompany().key, subQuery));
      }

      return super.createQuery(queryContribution, filter, customColumns);
    }
  }

  protected static class AllBudgetTablePageQuery extends AbstractTablePageQueryWrapper<AllBudgetTablePageData, BudgetTablePageBaseQuery> {

    private final AllBudgetTablePageParam m_param;

    public AllBudgetTablePageQuery(AllBudgetTablePageParam param, BudgetTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllBudgetTablePageParam getParam() {
      return m_param;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadBudgetPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * The incoming contribution is again replaced by the base contribution. Company identity, an
     * aggregated advisor text and a filter are then added to it.
     */
    @Override
    public HQuery<?> createQuery(IContribution queryContribution, AbstractFormData filter, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      queryContribution = getTablePageBaseQuery().createBaseQueryContribution(filter, customColumns);

      // The OR condition keeps a company only if potential, current or last budget, or current or
      // last turnover is greater than zero. Companies whose figures are all null or zero are
      // dropped.
      queryContribution.select(QL.col(getTablePageBaseQuery().getCompany().key, "companyKey"))
          .select(QL.col(getTablePageBaseQuery().getCompany().displayName, "company"))
          .select(QL.col(getCompanyAdvisors(), "advisor", AggregationType.AGGREGATED))
          .where(QL.or(
              QL.gt(getTablePageBaseQuery().getCompanyFigureStats().potential, "0"),
              QL.gt(getTablePageBaseQuery().getCompanyFigureStats().budgetCurrent, "0"),
              QL.gt(getTablePageBaseQuery().getPaymentStats().amountCurrent, "0"),
              QL.gt(getTablePageBaseQuery().getCompanyFigureStats().budgetLast, "0"),
              QL.gt(getTablePageBaseQuery().getPaymentStats().amountLast, "0")));

      System.out.println(">>>>>>\n\n\n" + queryContribution.toString());

      return super.createQuery(queryContribution, filter, customColumns);

    }

    /**
     * Returns a raw SQL fragment that yields, per outer company row, the company's advisors as
     * "advisor type text: person name" lines ordered by that text. It is used as an aggregated
     * select column, not as a joined table.
     */
    protected String getCompanyAdvisors() {
      BsiCompanyAdvisor_aliased cax = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("cax"));
      BsiPerson_aliased px = new BsiPerson_aliased(getBuilder().newAlias("px"));

      // The inner select refers to the placeholders $languageUid and $joinNr, which stay in the
      // text. The company key, session language uid and partition uid are passed beside it to
      // bsiutl_.innerSelect below.
      QL.ISelectStatement group1 = QL.select(
          getBinds().printf("%s: %s",
              bsiutl_.ucText(cax.advisorUid, "$languageUid"),
              DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(getBinds(), px))
          )
          .from(cax.TABLE)
          .joinImplicit(cax.joinAdvisorPerson, px.ALIAS)
          .where(QL.eq(cax.companyKey, "$joinNr"))
          .orderBy("1");

      // Renders the inner select to native SQL with row-level constraints turned off.
      // applyQueryParameters then writes the current bind values into the text, because the string
      // is later passed on as a single bound value and its own binds would otherwise be lost.
      String rawSql = JPA.createSQL92Query(group1).enableRowLevelConstraints(false).toNativeSQL(true);
      rawSql = getBinds().applyQueryParameters(rawSql); // evaluate binds

      // Wraps the rendered SQL in a bsiutl_.innerSelect call. The outer company key is passed as
      // its join value, together with the session language, the partition and null placeholders,
      // so the expression is evaluated once per company row.
      rawSql = bsiutl_.innerSelect(getBinds().setString(rawSql),
          getTablePageBaseQuery().getCompany().key,
          QL.NULL_LONG,
          getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()),
          getBinds().setUid(PartitionUid.get()),
          QL.NULL_STRING,
          QL.NULL_LONG
          );
      return rawSql;
    }
  }

  protected static class AdvisorBudgetTablePageQuery extends AbstractTablePageQueryWrapper<AdvisorBudgetTablePageData, BudgetTablePageBaseQuery> {

    private final AdvisorBudgetTablePageParam m_param;

    public AdvisorBudgetTablePageQuery(AdvisorBudgetTablePageParam param, BudgetTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AdvisorBudgetTablePageParam getParam() {
      return m_param;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadBudgetPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * Builds an advisor-centred view: joins each company to its advisors and their person rows,
     * and exposes the advisor person key and formatted name as non-aggregated columns.
     */
    @Override
    public HQuery<?> createQuery(IContribution queryContribution, AbstractFormData filter, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      queryContribution = getTablePageBaseQuery().createBaseQueryContribution(filter, customColumns);

      BsiPerson_aliased hb = new BsiPerson_aliased(getBuilder().newAlias("hb"));
      BsiCompanyAdvisor_aliased ca = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("ca"));

      // Marking the key and name NOT_AGGREGATED makes them grouping columns, so the summed figure
      // columns from the base contribution total per advisor. Only persons whose active flag is 1
      // are kept.
      queryContribution.select(QL.col(hb.key, "advisorPersonKey", AggregationType.NOT_AGGREGATED, hb.key))
          .select(QL.col(DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(getBinds(), hb), "advisor", AggregationType.NOT_AGGREGATED))
          .where(QL.eq(hb.active, 1L))
          .joinImplicit(getTablePageBaseQuery().getCompany().joinCompanyAdvisors, ca.ALIAS)
          .joinImplicit(ca.joinAdvisorPerson, hb.ALIAS);

      return super.createQuery(queryContribution, filter, customColumns);
    }
  }

  /**
   * Shared base for all four pages. It owns the root entity part, with the company and business
   * aliases, and the aliases of the two stats subqueries that the outer select joins on.
   */
  protected static class BudgetTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractBudgetTablePageData> {
    private final AbstractBudgetTablePageParam m_param;
    /**
     * Root entity part from the page builder; getCompany and getBusiness read their aliases from
     * it, and the wrappers join their extra tables to this company alias.
     */
    private final BudgetBuilderParts.IBudgetEntityPart m_entityPart;
    /**
     * Outer-query alias of the payment stats subquery, prefixed onto its column names so the
     * select and the joins can refer to them.
     */
    private final PaymentStatsSubqueryAlias m_payment;
    private final CompanyFigureStatsSubqueryAlias m_companyFigure;

    /**
     * Creates the entity part and both subquery aliases from the inherited builder at
     * construction. The same alias names must be used both when the joins are written and when the
     * wrappers read the columns.
     */
    public BudgetTablePageBaseQuery(AbstractBudgetTablePageParam param) {
      m_param = param;

      m_entityPart = getBuilder().newRootEntityPart(BudgetBuilderParts.IBudgetEntityPart.class);
      m_companyFigure = new CompanyFigureStatsSubqueryAlias(getBuilder().newAlias("cfs"));
      m_payment = new PaymentStatsSubqueryAlias(getBuilder().newAlias("ps"));
    }

    public AbstractBudgetTablePageParam getParam() {
      return m_param;
    }

    @Override
    public BudgetBuilderParts.IBudgetEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiBusiness_aliased getBusiness() {
      return getRootEntityPart().getBusiness();
    }

    public BsiCompany_aliased getCompany() {
      return getRootEntityPart().getCompany();
    }

    public PaymentStatsSubqueryAlias getPaymentStats() {
      return m_payment;
    }

    public CompanyFigureStatsSubqueryAlias getCompanyFigureStats() {
      return m_companyFigure;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return null;
    }

    /**
     * Produces the contribution every wrapper starts from. The call mutates the caller's filter by
     * clearing its business fields, so the filter cannot be reused unchanged afterwards.
     */
    public IContribution createBaseQueryContribution(AbstractFormData filter, List<CustomColumnDescriptor> customColumns) throws ProcessingException {

      // The copy has to be made before the business fields are cleared from filter below.
      // Otherwise the payment subquery would lose the business criteria it is meant to receive.
      AbstractFormData filterBusiness = CoreUtility.createDeepCopyBySerializing(filter);

      // remove company filters
      removeCompanyDataFromFormData(filterBusiness);

      // remove business filters
      removeBusinessDataFromFormData(filter);

      // The dates are read from filter, which still holds them. DateFrom and DateTo were removed
      // only from the copy, so that the payment subquery does not also receive them as ordinary
      // constraints.
      IBudgetSearchObjectFacade facade = DomainRegistry.newObjectFacade(IBudgetSearchObjectFacade.class, filter);
      Date budgetDateFrom = facade.getDateFrom();
      Date budgetDateTo = facade.getDateTo();

      CompanyFigureSubqueryHelper companyFigureSubqueryHelper = execCreateCompanyFigureSubqueryHelper();
      // The figures subquery is built first with only the date binds. The form constraints are
      // applied afterwards to the helper's own entity part and attached to it as a where clause.
      IContribution fromCF = companyFigureSubqueryHelper.createBaseContribution(budgetDateFrom, budgetDateTo);

      // Adds the company-side constraints (dates, advisor, department, rating and any other
      // non-business fields) to the helper's entity part, not to the page's root part. The
      // resulting conditions then refer to aliases that exist inside the subquery.
      new FormDataConstraintHandler(getBuilder())
          .addConstraints(companyFigureSubqueryHelper.getBudgetEntity(), filter);

      // createRoot(null) yields the constraint conditions collected on the entity part. They are
      // combined with AND into a single where clause of the figures subquery.
      QL.ICondition[] whereConditionsCompany = companyFigureSubqueryHelper.getBudgetEntity()
          .createRoot(null)
          .getWhereParts()
          .toArray(new QL.ICondition[0]);

      fromCF.where(QL.and(whereConditionsCompany));

      // The payment helper gets the copy with company fields removed, so only business-side
      // criteria such as project manager, portfolio, status, product and probabilities narrow the
      // payments.
      PaymentSubqueryHelper paymentSubqueryHelper = execCreatePaymentSubqueryHelper();
      new FormDataConstraintHandler(getBuilder())
          .addConstraints(paymentSubqueryHelper.getBudgetEntity(), filterBusiness);

      QL.ICondition[] whereConditionsBusiness = paymentSubqueryHelper.getBudgetEntity()
          .createRoot(null)
          .getWhereParts()
          .toArray(new QL.ICondition[0]);

      IContribution fromI = paymentSubqueryHelper.createBaseContribution(budgetDateFrom, budgetDateTo);
      fromI.where(QL.and(whereConditionsBusiness));

      // Outer select: every active company, left-joined to both subqueries on company key.
      // Companies without figures or payments remain with null sums. The subquery contributions
      // are turned into SQL text through string concatenation, wrapped in parentheses and given
      // the aliases held by this base query.
      return QL.select(
          QL.col(QL.sum(getCompanyFigureStats().potential), "potential", AggregationType.AGGREGATED),
          QL.col(QL.sum(getCompanyFigureStats().budgetCurrent), "budget", AggregationType.AGGREGATED),
          QL.col(QL.sum(getPaymentStats().amountCurrent), "turnover", AggregationType.AGGREGATED),
          QL.col(QL.sum(getCompanyFigureStats().budgetLast), "budget2", AggregationType.AGGREGATED),
          QL.col(QL.sum(getPaymentStats().amountLast), "turnover2", AggregationType.AGGREGATED)
          )
          .from(getCompany().TABLE)
          .leftOuterJoin(QL.as("(" + fromCF + ")", getCompanyFigureStats().ALIAS), QL.eq(getCompany().key, getCompanyFigureStats().companyKey))
          .leftOuterJoin(QL.as("(" + fromI + ")", getPaymentStats().ALIAS), QL.eq(getCompany().key, getPaymentStats().companyKey))
          .where(QL.eq(getCompany().active, QL.TRUE))
          .toContribution();

    }

    /**
     * Appends a total row when at least one row was loaded. An empty result gets no total row at
     * all.
     */
    @Override
    public void postProcessData(AbstractBudgetTablePageData pageData) throws ProcessingException {
      if (pageData.getRowCount() == 0) {
        return;
      }

      // addRow places the footer into the same row list that is summed below, which is why the
      // loop skips it by identity.
      AbstractBudgetTablePageData.AbstractBudgetTableRowData footerRow = pageData.addRow();
      footerRow.setFont("bold");
      footerRow.setCompany(TEXTS.get("Total"));
      // Starting every total at zero keeps the footer non-null. A column whose rows are all null
      // therefore totals zero, not null.
      footerRow.setPotential(DECIMAL.ZERO);
      footerRow.setBudget(DECIMAL.ZERO);
      footerRow.setTurnover(DECIMAL.ZERO);
      footerRow.setBudget2(DECIMAL.ZERO);
      footerRow.setTurnover2(DECIMAL.ZERO);

      // Example: potentials 5, null and 3 give 0+5=5, then 5 (null is skipped), then 5+3=8.
      for (AbstractBudgetTablePageData.AbstractBudgetTableRowData row : pageData.getRows()) {
        if (row != footerRow) {
          footerRow.setPotential(addNullSave(footerRow.getPotential(), row.getPotential()));
          footerRow.setBudget(addNullSave(footerRow.getBudget(), row.getBudget()));
          footerRow.setTurnover(addNullSave(footerRow.getTurnover(), row.getTurnover()));
          footerRow.setBudget2(addNullSave(footerRow.getBudget2(), row.getBudget2()));
          footerRow.setTurnover2(addNullSave(footerRow.getTurnover2(), row.getTurnover2()));
        }
      }
    }

    /**
     * Adds two amounts while treating null as missing: null and null give null, null and 7 give 7,
     * and 2 and 3 give DECIMAL.add(2, 3).
     */
    protected BigDecimal addNullSave(BigDecimal a, BigDecimal b) {
      if (a == null && b == null) {
        return null;
      }
      else if (a == null) {
        return b;
      }
      else if (b == null) {
        return a;
      }
      else {
        return DECIMAL.add(a, b);
      }
    }

    /**
     * Clears the business-related search fields in place. The runtime type must be
     * BudgetSearchFormData, otherwise the cast throws ClassCastException.
     */
    protected void removeBusinessDataFromFormData(AbstractFormData formData) {
      BudgetSearchFormData f = (BudgetSearchFormData) (Object) formData;
      f.setFieldByClass(BudgetSearchFormData.ProjectManager.class, null);
      f.setFieldByClass(BudgetSearchFormData.Portfolio.class, null);
      f.setFieldByClass(BudgetSearchFormData.Status.class, null);
      f.setFieldByClass(BudgetSearchFormData.Product.class, null);
      f.setFieldByClass(BudgetSearchFormData.ProbabilityRealisation.class, null);
      f.setFieldByClass(BudgetSearchFormData.ProbabilityOwn.class, null);
      f.setFieldByClass(BudgetSearchFormData.ProbabilityOwn.class, null);
    }

    /**
     * Clears the date, advisor, department and rating fields in place. It is applied only to the
     * deep copy used for the payment subquery.
     */
    protected void removeCompanyDataFromFormData(AbstractFormData formData) {
      BudgetSearchFormData f = (BudgetSearchFormData) (Object) formData;
      f.setFieldByClass(BudgetSearchFormData.DateTo.class, null);
      f.setFieldByClass(BudgetSearchFormData.DateFrom.class, null);
      f.setFieldByClass(BudgetSearchFormData.Advisor.class, null);
      f.setFieldByClass(BudgetSearchFormData.Department.class, null);
      f.setFieldByClass(BudgetSearchFormData.Rating.class, null);
    }

    /**
     * Override hooks that let a subclass supply customised subquery helpers. Both share the page
     * builder, so their aliases and binds land in the same query.
     */
    protected CompanyFigureSubqueryHelper execCreateCompanyFigureSubqueryHelper() {
      return new CompanyFigureSubqueryHelper(getBuilder());
    }

    protected PaymentSubqueryHelper execCreatePaymentSubqueryHelper() {
      return new PaymentSubqueryHelper(getBuilder());
    }

  }

  /**
   * Builds the per-company figures subquery. It has its own entity part and its own aliases for
   * company figures and currency, taken from the parent builder so that binds and alias names do
   * not clash with the outer query.
   */
  protected static class CompanyFigureSubqueryHelper {
    private final IQueryBuilder m_parentBuilder;
    private BudgetBuilderParts.IBudgetEntityPart m_budgetEntity;
    private BsiCompanyFigure_aliased m_companyFigure;
    private BsiUcCurrency_aliased m_currency;
    private CompanyFigureStatsSubqueryAlias m_companyFigureSubquery;

    /**
     * Everything is allocated at construction from the parent builder. This must happen before
     * createBaseContribution or the constraint handler uses the entity part.
     */
    public CompanyFigureSubqueryHelper(IQueryBuilder parentBuilder) {
      m_parentBuilder = parentBuilder;

      m_budgetEntity = m_parentBuilder.newRootEntityPart(BudgetBuilderParts.IBudgetEntityPart.class);
      m_companyFigure = new BsiCompanyFigure_aliased(m_parentBuilder.newAlias("cf"));
      m_currency = new BsiUcCurrency_aliased(m_parentBuilder.newAlias("cfc"));
      m_companyFigureSubquery = new CompanyFigureStatsSubqueryAlias(m_parentBuilder.newAlias("cfs"));
    }

    public IQueryBuilder getBuilder() {
      return m_parentBuilder;
    }

    public CoreBinds getBinds() {
      return getBuilder().getBinds();
    }

    public BudgetBuilderParts.IBudgetEntityPart getBudgetEntity() {
      return m_budgetEntity;
    }

    public BsiCompany_aliased getCompany() {
      return getBudgetEntity().getCompany();
    }

    public BsiCompanyFigure_aliased getCompanyFigure() {
      return m_companyFigure;
    }

    public BsiUcCurrency_aliased getCurrency() {
      return m_currency;
    }

    public CompanyFigureStatsSubqueryAlias getCompanyFigureSubquery() {
      return m_companyFigureSubquery;
    }

    public void setCompanyFigureSubquery(CompanyFigureStatsSubqueryAlias companyFigureSubquery) {
      m_companyFigureSubquery = companyFigureSubquery;
    }

    /**
     * The date bounds are registered once as binds and referenced by name throughout, so all
     * expressions use the same values.
     */
    public IContribution createBaseContribution(Date budgetDateFrom, Date budgetDateTo) {
      String budgetDateFromBind = getBinds().setDate(budgetDateFrom);
      String budgetDateToBind = getBinds().setDate(budgetDateTo);

      // Per company, potential and budgetCurrent sum rows whose year equals the from date's year,
      // and budgetLast sums the rest (the year before). Each amount is divided by the exchange
      // rate and scaled by F.FACTOR or F_LAST.FACTOR. F.FACTOR is (days from start to end + 1)
      // divided by the length of the from date's year, so a 91-day range in a 365-day year gives
      // about 0.249. A yearly budget of 1000 at rate 2 then contributes about 124.7. F and F_LAST
      // are single-row selects from BsiDual joined on 1=1, and only the years before and of the
      // from date are read.
      return QL.select(
          QL.col(getCompanyFigure().companyKey, CompanyFigureStatsSubqueryAlias.UNALIASED.companyKey),
          QL.col(QL.sum(
              QL.caseWhen(getCompanyFigure().yearId)
                  .when(QL.year(QL.dateTruncDay(budgetDateFromBind)), QL.multiplyDec("F.FACTOR", QL.divideDec(getCompanyFigure().potentialTurnover, getCurrency().exchangeRate)))
                  .otherwise(QL.NULL_LONG)),
              CompanyFigureStatsSubqueryAlias.UNALIASED.potential,
              AggregationType.AGGREGATED),
          QL.col(QL.sum(
              QL.caseWhen(getCompanyFigure().yearId)
                  .when(QL.year(QL.dateTruncDay(budgetDateFromBind)), QL.multiplyDec("F.FACTOR", QL.divideDec(getCompanyFigure().budget, getCurrency().exchangeRate)))
                  .otherwise(QL.NULL_LONG)),
              CompanyFigureStatsSubqueryAlias.UNALIASED.budgetCurrent,
              AggregationType.AGGREGATED),
          QL.col(QL.sum(
              QL.caseWhen(getCompanyFigure().yearId)
                  .when(QL.year(QL.dateTruncDay(budgetDateFromBind)), QL.NULL_LONG)
                  .otherwise(QL.multiplyDec("F_LAST.FACTOR", QL.divideDec(getCompanyFigure().budget, getCurrency().exchangeRate)))),
              CompanyFigureStatsSubqueryAlias.UNALIASED.budgetLast,
              AggregationType.AGGREGATED)
          )
          .from(getCompanyFigure().TABLE)
          .joinImplicit(getCompanyFigure().joinCompany, getCompany().ALIAS)
          .join(QL.as(QL.select(
              QL.as(QL.divideDec(QL.plusDec(QL.datediff(QL.dateTruncDay(budgetDateToBind), QL.dateTruncDay(budgetDateFromBind)), "1"), QL.datediff(QL.addMonths(QL.dateTruncYear(budgetDateFromBind), 12L), QL.dateTruncYear(budgetDateFromBind))), "FACTOR")
              ).from("BsiDual"), "F"),
              QL.eq(1L, 1L))
          .join(QL.as(QL.select(
              QL.as(QL.divideDec(QL.plusDec(QL.datediff(QL.addMonths(QL.dateTruncDay(budgetDateToBind), -12L), QL.addMonths(QL.dateTruncDay(budgetDateFromBind), -12L)), "1"), QL.datediff(QL.dateTruncYear(budgetDateFromBind), QL.addMonths(QL.dateTruncYear(budgetDateFromBind), -12L))), "FACTOR")
              ).from("BsiDual"), "F_LAST"),
              QL.eq(1L, 1L))
          .join(getCurrency().TABLE, QL.and(QL.eq(getCompanyFigure().currencyDate, getCurrency().currencyDate), QL.eq(getCurrency().currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid()))))
          .where(QL.in(getCompanyFigure().yearId, String.valueOf(QL.minusDec(QL.year(QL.dateTruncDay(budgetDateFromBind)), "1")) + "," + QL.year(QL.dateTruncDay(budgetDateFromBind))))
          .groupBy(getCompanyFigure().companyKey)
          .toContribution();
    }

  }

  /**
   * Column names of the figures subquery. UNALIASED gives the bare names used as output names
   * inside the subquery, and an aliased instance gives the prefixed names the outer query reads.
   */
  protected static class CompanyFigureStatsSubqueryAlias {

    public static final CompanyFigureStatsSubqueryAlias UNALIASED = new CompanyFigureStatsSubqueryAlias(null);

    public final String ALIAS; // null if unaliased

    public final String companyKey;
    public final String potential;
    public final String budgetCurrent;
    public final String budgetLast;

    /**
     * Prefixes each column with the alias and a dot: alias ps gives ps.companyKey, while a null
     * alias leaves companyKey unchanged.
     */
    public CompanyFigureStatsSubqueryAlias(String alias) {
      String p = (alias != null ? alias + "." : "");
      this.ALIAS = alias;
      this.companyKey = p + "companyKey";
      this.potential = p + "potential";
      this.budgetCurrent = p + "budgetCurrent";
      this.budgetLast = p + "budgetLast";

    }

  }

  /**
   * Builds the per-company turnover subquery over payments. Payments are joined to their business,
   * the business customer company and the session currency's exchange rate, all with aliases from
   * the parent builder.
   */
  protected static class PaymentSubqueryHelper {
    private final IQueryBuilder m_parentBuilder;
    private BudgetBuilderParts.IBudgetEntityPart m_budgetEntity;
    private PaymentStatsSubqueryAlias m_paymentSubquery;
    private BsiUcCurrency_aliased m_currency;
    private BsiPayment_aliased m_payment;

    public PaymentSubqueryHelper(IQueryBuilder parentBuilder) {
      m_parentBuilder = parentBuilder;
      m_budgetEntity = m_parentBuilder.newRootEntityPart(BudgetBuilderParts.IBudgetEntityPart.class);
      m_payment = new BsiPayment_aliased(m_parentBuilder.newAlias("y"));
      m_currency = new BsiUcCurrency_aliased(m_parentBuilder.newAlias("cfc"));
      m_paymentSubquery = new PaymentStatsSubqueryAlias(m_parentBuilder.newAlias("ps"));
    }

    public IQueryBuilder getBuilder() {
      return m_parentBuilder;
    }

    public CoreBinds getBinds() {
      return getBuilder().getBinds();
    }

    public BudgetBuilderParts.IBudgetEntityPart getBudgetEntity() {
      return m_budgetEntity;
    }

    public BsiCompany_aliased getCompany() {
      return getBudgetEntity().getCompany();
    }

    public BsiBusiness_aliased getBusiness() {
      return getBudgetEntity().getBusiness();
    }

    public BsiPayment_aliased getPayment() {
      return m_payment;
    }

    public BsiUcCurrency_aliased getCurrency() {
      return m_currency;
    }

    public PaymentStatsSubqueryAlias getPaymentSubquery() {
      return m_paymentSubquery;
    }

    /**
     * Groups by the business customer key, which becomes the company key the outer query joins on.
     */
    public IContribution createBaseContribution(Date budgetDateFrom, Date budgetDateTo) {
      String budgetDateFromBind = getBinds().setDate(budgetDateFrom);
      String budgetDateToBind = getBinds().setDate(budgetDateTo);

      // Net amount is invoiceAmount / (1 + tax) / exchange rate. A row goes to amountCurrent only
      // when its invoice year equals the year of the from date; every other row in either window
      // goes to amountLast. The windows are the range from the from date up to but excluding the
      // day after the to date, and the same range shifted back 12 months. The currency join is
      // outer, so a missing rate makes that row's amount null rather than dropping the payment.
      return QL.select(
          QL.col(getBusiness().customerKey, PaymentStatsSubqueryAlias.UNALIASED.companyKey),
          QL.col(QL.sum(
              QL.caseWhen(QL.year(getPayment().evtInvoice))
                  .when(QL.year(QL.dateTruncDay(budgetDateFromBind)), QL.divideDec(QL.divideDec(getPayment().invoiceAmount, QL.plusDec("1", getPayment().tax)), getCurrency().exchangeRate))
                  .otherwise(QL.NULL_DOUBLE)),
              PaymentStatsSubqueryAlias.UNALIASED.amountCurrent,
              AggregationType.AGGREGATED),
          QL.col(QL.sum(
              QL.caseWhen(QL.year(getPayment().evtInvoice))
                  .when(QL.year(QL.dateTruncDay(budgetDateFromBind)), QL.NULL_DOUBLE)
                  .otherwise(QL.divideDec(QL.divideDec(getPayment().invoiceAmount, QL.plusDec("1", getPayment().tax)), getCurrency().exchangeRate))),
              PaymentStatsSubqueryAlias.UNALIASED.amountLast,
              AggregationType.AGGREGATED)
          )
          .from(getPayment().TABLE)
          .leftOuterJoinImplicit(getPayment().joinBusiness, getBusiness().ALIAS)
          .leftOuterJoin(getCompany().TABLE, QL.eq(getBusiness().customerKey, getCompany().key))
          .leftOuterJoin(getCurrency().TABLE, QL.eq(getPayment().currencyDate, getCurrency().currencyDate), QL.eq(getCurrency().currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .where(
              QL.eq(getBusiness().customerKey_typeId, 318594L),
              QL.eq(getPayment().paymentTypeUid, 8588L),
              QL.or(
                  QL.and(
                      QL.ge(getPayment().evtInvoice, QL.dateTruncDay(budgetDateFromBind)),
                      QL.lt(getPayment().evtInvoice, QL.dateTruncDay(QL.addDays(budgetDateToBind, 1L)))),
                  QL.and(
                      QL.ge(getPayment().evtInvoice, QL.addMonths(QL.dateTruncDay(budgetDateFromBind), -12L)),
                      QL.lt(getPayment().evtInvoice, QL.addDays(QL.addMonths(QL.dateTruncDay(budgetDateToBind), -12L), 1L))
                      )
                  )
              )
          .toContribution();

    }

  }

  /**
   * Column names of the payment subquery. UNALIASED names the output columns and an aliased
   * instance names the outer references to them.
   */
  protected static class PaymentStatsSubqueryAlias {

    public static final PaymentStatsSubqueryAlias UNALIASED = new PaymentStatsSubqueryAlias(null);

    public final String ALIAS; // null if unaliased

    public final String companyKey;
    public final String amountCurrent;
    public final String amountLast;

    /**
     * Same prefix rule as the figures alias: a non-null alias and a dot before each name, and bare
     * names when the alias is null.
     */
    public PaymentStatsSubqueryAlias(String alias) {
      String p = (alias != null ? alias + "." : "");
      this.ALIAS = alias;
      this.companyKey = p + "companyKey";
      this.amountCurrent = p + "amountCurrent";
      this.amountLast = p + "amountLast";
    }

  }

}
