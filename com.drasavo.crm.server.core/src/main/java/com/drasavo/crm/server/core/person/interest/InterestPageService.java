/*
 * Builds the database queries behind the person-interest table pages and returns each page's rows
 * as table page data. Each public method creates a query object for one page, runs it against the
 * given form data and custom columns, and returns the result. Four pages share
 * PersonInterestTablePageBaseQuery, which reads person-interest rows joined to their person and
 * interest code. A wrapper adds that page's filter or columns to it through adaptContribution. The
 * not-assigned, interest-group and interest pages use standalone queries, and their selected
 * column aliases name the page data columns they fill.
 */
package com.drasavo.crm.server.core.person.interest;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.person.PersonInterestBuilderParts;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.person.interest.AbstractPersonInterestTablePageData;
import com.drasavo.crm.shared.core.person.interest.AssignedPersonInterestTablePageData;
import com.drasavo.crm.shared.core.person.interest.AssignedPersonInterestTablePageParam;
import com.drasavo.crm.shared.core.person.interest.CompanyPersonInterestTablePageData;
import com.drasavo.crm.shared.core.person.interest.CompanyPersonInterestTablePageParam;
import com.drasavo.crm.shared.core.person.interest.IInterestPageService;
import com.drasavo.crm.shared.core.person.interest.InterestGroupTablePageData;
import com.drasavo.crm.shared.core.person.interest.InterestGroupTablePageParam;
import com.drasavo.crm.shared.core.person.interest.InterestTablePageData;
import com.drasavo.crm.shared.core.person.interest.InterestTablePageParam;
import com.drasavo.crm.shared.core.person.interest.NotAssignedPersonInterestTablePageData;
import com.drasavo.crm.shared.core.person.interest.NotAssignedPersonInterestTablePageParam;
import com.drasavo.crm.shared.core.person.interest.PersonPersonInterestTablePageData;
import com.drasavo.crm.shared.core.person.interest.PersonPersonInterestTablePageParam;
import com.drasavo.crm.shared.core.person.interest.PersonRelationPersonInterestTablePageData;
import com.drasavo.crm.shared.core.person.interest.PersonRelationPersonInterestTablePageParam;
import com.drasavo.crm.shared.core.person.interest.ReadPersonInterestPermission;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class InterestPageService extends AbstractService implements IInterestPageService {

  /**
   * The four wrapper-backed getters follow one pattern: a fresh base query from
   * execCreateBaseQuery, wrapped by the page-specific query, then executed. No query state is
   * shared between calls or between pages.
   */
  public AbstractTablePageData getCompanyPersonInterestTableData(CompanyPersonInterestTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CompanyPersonInterestTablePageQuery pageQuery = new CompanyPersonInterestTablePageQuery(param, execCreateBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getPersonPersonInterestTableData(PersonPersonInterestTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonPersonInterestTablePageQuery pageQuery = new PersonPersonInterestTablePageQuery(param, execCreateBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getPersonRelationPersonInterestTableData(PersonRelationPersonInterestTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonRelationPersonInterestTablePageQuery pageQuery = new PersonRelationPersonInterestTablePageQuery(param, execCreateBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getAssignedPersonInterestTableData(AssignedPersonInterestTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AssignedPersonInterestTablePageQuery pageQuery = new AssignedPersonInterestTablePageQuery(param, execCreateBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * This getter and the two after it build standalone queries, so they bypass execCreateBaseQuery
   * and any override of it.
   */
  public AbstractTablePageData getNotAssignedPersonInterestTableData(NotAssignedPersonInterestTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    NotAssignedPersonInterestTablePageQuery pageQuery = new NotAssignedPersonInterestTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getInterestGroupTableData(InterestGroupTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    InterestGroupTablePageQuery pageQuery = new InterestGroupTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getInterestTableData(InterestTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    InterestTablePageQuery pageQuery = new InterestTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists person-interest rows for one interest. On top of the base columns it adds five person
   * detail columns, whose aliases are the same ones NotAssignedPersonInterestTablePageQuery
   * selects.
   */
  protected static class AssignedPersonInterestTablePageQuery extends AbstractTablePageQueryWrapper<AssignedPersonInterestTablePageData, PersonInterestTablePageBaseQuery> {
    private final AssignedPersonInterestTablePageParam m_param;

    public AssignedPersonInterestTablePageQuery(AssignedPersonInterestTablePageParam param, PersonInterestTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AssignedPersonInterestTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      //additional columns
      BsiPerson_aliased person = getTablePageBaseQuery().getPerson();
      // The extra columns are added to the contribution passed in, so they appear next to the base
      // query's columns rather than replacing them.
      contrib
          .select(QL.col(person.companyDisplayNames, "company"))
          .select(QL.col(person.functionTypeUid, "function"))
          .select(QL.col(person.functionLevelUid, "level"))
          .select(QL.col(person.languageUid, "language"))
          .select(QL.col(person.salutationUid, "salutation"));
      // The interest uid from the param is passed through getBinds() and compared against the base
      // query's person-interest alias, so only rows for that one interest remain.
      contrib.where(QL.eq(getTablePageBaseQuery().getPersonInterest().interestUid, getBinds().setUid(getParam().getInterestUid())));
    }
  }

  /**
   * Restricts person-interest rows to people linked to one company, reaching the company link and
   * its role through two extra joins.
   */
  protected static class CompanyPersonInterestTablePageQuery extends AbstractTablePageQueryWrapper<CompanyPersonInterestTablePageData, PersonInterestTablePageBaseQuery> {
    private final CompanyPersonInterestTablePageParam m_param;
    /**
     * These field initializers run only after super(baseQuery) returns, so getBuilder() is called
     * on an already constructed wrapper. The aliases cp and r are created once per query object.
     */
    private final BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
    private final BsiUcCompanyPersonRole_aliased role = new BsiUcCompanyPersonRole_aliased(getBuilder().newAlias("r"));

    public CompanyPersonInterestTablePageQuery(CompanyPersonInterestTablePageParam param, PersonInterestTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CompanyPersonInterestTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Joins from the base query's person to its company-person links, and from each link to its
      // role code, under the aliases created in the fields above.
      contrib.joinImplicit(getTablePageBaseQuery().getPerson().joinCompanyPersons, companyPerson.ALIAS);
      contrib.joinImplicit(companyPerson.joinUcRole, role.ALIAS);
      // Both conditions must hold: the link belongs to the param's company key, and its role has
      // useForDisplayName equal to 1. Links through roles without that flag do not qualify a
      // person.
      contrib.where(QL.and(
          QL.eq(companyPerson.companyKey, getBinds().setCompanyKey(getParam().getCompanyKey())),
          QL.eq(role.useForDisplayName, 1L)
          ));
    }
  }

  /**
   * Narrows the shared person-interest rows to a single person.
   */
  protected static class PersonPersonInterestTablePageQuery extends AbstractTablePageQueryWrapper<PersonPersonInterestTablePageData, PersonInterestTablePageBaseQuery> {
    private final PersonPersonInterestTablePageParam m_param;

    public PersonPersonInterestTablePageQuery(PersonPersonInterestTablePageParam param, PersonInterestTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonPersonInterestTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Compares the base query's person key with the bound key from the param, leaving only the
      // interests of that one person.
      contrib.where(QL.eq(getTablePageBaseQuery().getPerson().key, getBinds().setPersonKey(getParam().getPersonKey())));
    }
  }

  /**
   * Keeps the person-interest rows of every person who takes part in one person relation.
   */
  protected static class PersonRelationPersonInterestTablePageQuery extends AbstractTablePageQueryWrapper<PersonRelationPersonInterestTablePageData, PersonInterestTablePageBaseQuery> {
    private final PersonRelationPersonInterestTablePageParam m_param;

    public PersonRelationPersonInterestTablePageQuery(PersonRelationPersonInterestTablePageParam param, PersonInterestTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonRelationPersonInterestTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // A new alias x is requested on each call, so the subquery's table name stays distinct from
      // the outer query's aliases.
      BsiPersonRelation_aliased personRelation = new BsiPersonRelation_aliased(getBuilder().newAlias("x"));

      // The IN subquery collects personKey from all relation rows with the param's relation key. A
      // person-interest row is kept when its person key is among them, whatever the person's role
      // in the relation.
      contrib.where(QL.in(getTablePageBaseQuery().getPerson().key,
        QL.select(
            personRelation.personKey)
        .from(
            personRelation.TABLE)
        .where(
            QL.eq(personRelation.relationKey, getBinds().setRelationKey(getParam().getPersonRelationKey())))));
    }
  }

  /**
   * This query does not extend the person-interest base query. It selects from the person table
   * alone, so its page data has no interest columns, and keeps the people who lack the param's
   * interest (everyone when the param names none). Its column list has to match
   * NotAssignedPersonInterestTablePageData by alias.
   */
  protected static class NotAssignedPersonInterestTablePageQuery extends AbstractTablePageQuery<NotAssignedPersonInterestTablePageData> {
    private final NotAssignedPersonInterestTablePageParam m_param;
    /**
     * The person entity part is the root of this query, so getPerson() and the FROM table both
     * refer to the person table.
     */
    private final PersonBuilderParts.IPersonEntityPart m_entityPart;

    public NotAssignedPersonInterestTablePageQuery(NotAssignedPersonInterestTablePageParam param) {
      m_param = param;
      // The root part is created in the constructor through the builder and then returned
      // unchanged by getRootEntityPart.
      m_entityPart = getBuilder().newRootEntityPart(PersonBuilderParts.IPersonEntityPart.class);
    }

    public NotAssignedPersonInterestTablePageParam getParam() {
      return m_param;
    }

    @Override
    public PersonBuilderParts.IPersonEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiPerson_aliased getPerson() {
      return getRootEntityPart().getPerson();
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The pi alias is used only inside the NOT IN subquery. The outer query reads nothing from
      // the person-interest table.
      BsiPersonInterest_aliased personInterest = new BsiPersonInterest_aliased(getBuilder().newAlias("pi"));
      // The subquery lists every person holding the param's interest, and QL.not around QL.in
      // keeps the remaining people. For example, with people A, B and C where only B has the
      // interest, the page shows A and C.
      return QL
          .select(
              QL.col(getPerson().key, "personKey"),
              QL.col(getPerson().lastName, "lastName"),
              QL.col(getPerson().firstName, "firstName"),
              QL.col(getPerson().companyDisplayNames, "company"),
              QL.col(getPerson().functionTypeUid, "function"),
              QL.col(getPerson().functionLevelUid, "level"),
              QL.col(getPerson().languageUid, "language"),
              QL.col(getPerson().salutationUid, "salutation"))
          .from(getPerson().TABLE)
          .where(
              QL.not(QL.in(getPerson().key,
                  QL.select(
                      personInterest.personKey)
                  .from(
                      personInterest.TABLE)
                  .where(
                      QL.eq(personInterest.interestUid, getBinds().setUid(getParam().getInterestUid()))))))
          .toContribution();
    }
  }

  /**
   * Lists interest-group codes, one row per code key, under the alias interestGroup.
   */
  protected static class InterestGroupTablePageQuery extends AbstractTablePageQuery<InterestGroupTablePageData> {
    private final InterestGroupTablePageParam m_param;
    private final CodeBuilderParts.ICodeEntityPart m_entityPart;

    public InterestGroupTablePageQuery(InterestGroupTablePageParam param) {
      m_param = param;
      // The code entity part is the root, so getCode() reads from the code table that FROM
      // selects.
      m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
    }

    public InterestGroupTablePageParam getParam() {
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
      // Reading requires ReadPersonInterestPermission for the current partition. Without it a
      // VetoException with the translated NotAllowedToSeeThisData text stops the query.
      if (!CoreAccess.quickCheck(ReadPersonInterestPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Three conditions must all hold: the code type equals the constant 71081, the parentUid is
      // the literal "0", and ucActive for the key and the current partition uid is true.
      return QL
          .select(
              QL.col(getCode().key, "interestGroup"))
          .from(getCode().TABLE)
          .where(
              QL.eq(getCode().codeType, 71081L),
              QL.eq(getCode().parentUid, "0"),
              QL.eq(bsiutl_.ucActive(getCode().key, getBinds().setUid(PartitionUid.get())), QL.TRUE))
          .toContribution();

    }
  }

  /**
   * Lists the interest codes under one interest group chosen by the param, each in the interest
   * column.
   */
  protected static class InterestTablePageQuery extends AbstractTablePageQuery<InterestTablePageData> {
    private final InterestTablePageParam m_param;
    private final CodeBuilderParts.ICodeEntityPart m_entityPart;

    public InterestTablePageQuery(InterestTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
    }

    public InterestTablePageParam getParam() {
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
      // Uses the same permission check as the group page, so both lists are vetoed together for
      // users without the read permission in this partition.
      if (!CoreAccess.quickCheck(ReadPersonInterestPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Uses the same code type and activity test as the group query, but matches parentUid
      // against the bound group uid from the param. For a group uid G, only codes whose parentUid
      // is G are listed.
      return QL
          .select(
              QL.col(getCode().key, "interest"))
          .from(getCode().TABLE)
          .where(
              QL.eq(getCode().codeType, 71081L),
              QL.eq(getCode().parentUid, getBinds().setUid(getParam().getInterestGroupUid())),
              QL.eq(bsiutl_.ucActive(getCode().key, getBinds().setUid(PartitionUid.get())), QL.TRUE))
          .toContribution();
    }
  }

  /**
   * This is an overridable factory hook. A subclass can return a different base query, which
   * changes the assigned, company, person and person-relation pages at once.
   */
  protected PersonInterestTablePageBaseQuery execCreateBaseQuery() {
    return new PersonInterestTablePageBaseQuery();
  }

  /**
   * Supplies the columns, joins and activity filter that the four wrapper queries extend. The
   * getters for person, person interest and interest code let wrappers refer to the same aliases
   * in their added conditions.
   */
  protected static class PersonInterestTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractPersonInterestTablePageData> {
    private final PersonInterestBuilderParts.IPersonInterestEntityPart m_personInterestPart;
    private final BsiUc_aliased m_ucInterest;

    public PersonInterestTablePageBaseQuery() {
      m_personInterestPart = getBuilder().newRootEntityPart(PersonInterestBuilderParts.IPersonInterestEntityPart.class);
      // The alias u names the interest code joined to each person-interest row. It is created once
      // here so that the columns, the join and the filter all refer to the same alias.
      m_ucInterest = new BsiUc_aliased(getBuilder().newAlias("u"));
    }

    @Override
    public PersonInterestBuilderParts.IPersonInterestEntityPart getRootEntityPart() {
      return m_personInterestPart;
    }

    public BsiPersonInterest_aliased getPersonInterest() {
      return getRootEntityPart().getPersonInterest();
    }

    public BsiPerson_aliased getPerson() {
      return getRootEntityPart().getPerson();
    }

    public BsiUc_aliased getUcInterest() {
      return m_ucInterest;
    }

    /**
     * Starts from the person-interest table and joins the person and the interest code implicitly.
     * The group comes from the code's parentUid, which matches how InterestTablePageQuery finds
     * the interests of a group. Rows whose interest code is not active for the current partition
     * are dropped before any wrapper filter is applied.
     */
    @Override
    public IContribution createQueryContribution() {
      //main query (person interest table)
      IContribution contrib = QL.select(
          QL.col(getPersonInterest().compositeKey, "personInterestKey"),
          QL.col(getPerson().displayName, "outline"),
          QL.col(getPerson().lastName, "lastName"),
          QL.col(getPerson().firstName, "firstName"),
          QL.col(getUcInterest().parentUid, "interestGroup"),
          QL.col(getUcInterest().key, "interest"),
          QL.col(getPersonInterest().quantity, "quantity"))
          .from(getPersonInterest().TABLE)
          .joinImplicit(getPersonInterest().joinPerson, getPerson().ALIAS)
          .joinImplicit(getPersonInterest().joinUc, getUcInterest().ALIAS)
          .where(
              QL.eq(bsiutl_.ucActive(getUcInterest().key, getBinds().setUid(PartitionUid.get())), QL.TRUE))
          .toContribution();

      // The contribution is returned without further changes, so the wrapper's adaptContribution
      // is where page-specific columns and conditions are added.
      return contrib;
    }
  }
}
