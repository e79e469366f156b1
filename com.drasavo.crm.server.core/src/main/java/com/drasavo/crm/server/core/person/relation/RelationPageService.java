/*
 * Serves the relation table pages for a person and for a company. Each public method checks read
 * permission for the current partition, then runs a page query whose SQL is built with the QL
 * builder. The shared abstract query builds one statement: a grouped subquery over person-relation
 * rows, joined to the relation and to the responsible person. Subclasses decide which persons
 * qualify, how the outline text is formed and which extra columns are added. Search form values
 * arrive through a relation search facade and drive the role, active and name filters.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.monitoring.JobRunBuilderParts;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.relation.AbstractRelationTablePageData;
import com.drasavo.crm.shared.core.person.relation.AbstractRelationTablePageParam;
import com.drasavo.crm.shared.core.person.relation.CompanyRelationTablePageData;
import com.drasavo.crm.shared.core.person.relation.CompanyRelationTablePageParam;
import com.drasavo.crm.shared.core.person.relation.IRelationPageService;
import com.drasavo.crm.shared.core.person.relation.IRelationSearchObjectFacade;
import com.drasavo.crm.shared.core.person.relation.PersonRelationTablePageData;
import com.drasavo.crm.shared.core.person.relation.PersonRelationTablePageParam;
import com.drasavo.crm.shared.core.person.relation.ReadRelationPermission;
import com.drasavo.crm.shared.core.person.relation.RelationCodeType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.AbstractService;

public class RelationPageService extends AbstractService implements IRelationPageService {

  @Override
  public AbstractTablePageData getPersonRelationTableData(PersonRelationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Without read permission for the current partition the caller gets a freshly created page
    // data object of the requested type, and no query is built or executed.
    if (!CoreAccess.quickCheck(ReadRelationPermission.class, PartitionUid.get())) {
      return DomainRegistry.newPageData(PersonRelationTablePageData.class);
    }
    PersonRelationTablePageQuery pageQuery = new PersonRelationTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getCompanyRelationTableData(CompanyRelationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Same gate as the person page, but it returns company page data.
    if (!CoreAccess.quickCheck(ReadRelationPermission.class, PartitionUid.get())) {
      return DomainRegistry.newPageData(CompanyRelationTablePageData.class);
    }
    CompanyRelationTablePageQuery pageQuery = new CompanyRelationTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Template for both relation pages. Subclasses supply getPersonConstraint and
   * getOutlineTextColumn and may add columns in adaptContribution. createQuery calls that hook
   * after building the base statement and before handing it to the superclass.
   */
  protected abstract static class AbstractRelationTablePageQuery<T extends AbstractRelationTablePageData> extends AbstractTablePageQuery<T> {
    private final AbstractRelationTablePageParam m_param;
    private final BsiPerson_aliased m_responsiblePerson;
    private final BsiRelation_aliased m_relation;
    private final BasePersonRelationSubQueryAlias m_baseRelation;

    /**
     * The three aliases are reserved from the builder once per query object. The getters therefore
     * always return the same aliases, which the outer select, the joins and the subclasses' column
     * expressions all refer to.
     */
    public AbstractRelationTablePageQuery(AbstractRelationTablePageParam param) {
      m_param = param;
      m_responsiblePerson = new BsiPerson_aliased(getBuilder().newAlias("P0"));
      m_relation = new BsiRelation_aliased(getBuilder().newAlias("R"));
      m_baseRelation = new BasePersonRelationSubQueryAlias(getBuilder().newAlias("x"));
    }

    public AbstractRelationTablePageParam getParam() {
      return m_param;
    }

    @Override
    public JobRunBuilderParts.IJobRunEntityPart getRootEntityPart() {
      return null;
    }

    public BsiRelation_aliased getRelation() {
      return m_relation;
    }

    public BsiPerson_aliased getResponsiblePerson() {
      return m_responsiblePerson;
    }

    public BasePersonRelationSubQueryAlias getBaseRelation() {
      return m_baseRelation;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return null;
    }

    /**
     * The contrib argument is overwritten with a newly built contribution, so any value passed in
     * is not used.
     */
    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // The inner subquery joins each member row to its relation and again to every member row of
      // the same relation, then groups by relation and person. The role is the smallest member uid
      // that person has in the relation. otherMemberCount adds 1 for each joined row with a
      // different person: with members A, B and C, A's group holds A-A, A-B and A-C and gets 0+1+1
      // = 2.
      BsiPersonRelation_aliased innerPersonRelation = new BsiPersonRelation_aliased("P0");
      BsiRelation_aliased innerRelation = new BsiRelation_aliased("R");
      BsiPersonRelation_aliased innerRelationOtherMember = new BsiPersonRelation_aliased("PR3");
      IRelationSearchObjectFacade facade = DomainRegistry.newObjectFacade(IRelationSearchObjectFacade.class, formData);
      final Boolean active = facade.isActive();
      List<Uid> relationUids = new ArrayList<>();
      List<Uid> roleUids = new ArrayList<>();
      // Selected codes are split by level. A code with no parent code is a relation type and
      // filters the relation's own uid; a child code is a role and filters the member row's uid.
      // Uids that RelationCodeType does not resolve are dropped, and an empty list yields null
      // instead of an IN condition.
      if (facade.getRoleUids() != null) {
        RelationCodeType codeType = CODES.getCodeType(RelationCodeType.class);
        for (Uid relationOrRoleUid : facade.getRoleUids()) {
          ICode<?> code = codeType.getCode(relationOrRoleUid);
          if (code != null) {
            if (code.getParentCode() == null) {
              relationUids.add(relationOrRoleUid);
            }
            else {
              roleUids.add(relationOrRoleUid);
            }
          }
        }
      }
      // The outer select yields one row per relation and qualifying member. The order column is
      // the constant 3 for every row, and role and name texts are resolved in the session
      // language. The name column is the relation type text plus the display name, right-trimmed
      // so an empty display name leaves no trailing space. The optional name filter is a
      // case-insensitive prefix match on the outline text: the search value becomes a like pattern
      // with % appended.
      contrib = QL.select(
          QL.col(getRelation().key, "relationKey"),
          QL.col(getRelation().relationUid, "relationUid"),
          QL.col("3", "order"),
          QL.col(getOutlineTextColumn(), "outline"),
          QL.col(bsiutl_.ucText(getBaseRelation().roleUid, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "role"),
          QL.col(QL.rtrim(
              getBinds().printf(
                  "%s %s",
                  bsiutl_.ucText(getRelation().relationUid, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
                  getRelation().displayName)),
              "name"),
          QL.col(getOtherMembersSelect(active), "otherMembers"))
          .from(
              QL.as(/*@formatter:off*/QL.select(
                  QL.as(innerPersonRelation.relationKey, BasePersonRelationSubQueryAlias.UNALIASED.relationKey),
                  QL.as(innerPersonRelation.personKey, BasePersonRelationSubQueryAlias.UNALIASED.personKey),
                  QL.as(QL.min(innerPersonRelation.relationUid), BasePersonRelationSubQueryAlias.UNALIASED.roleUid),
                  QL.as(
                      QL.sum(QL.caseWhen(innerPersonRelation.personKey)
                          .when(innerRelationOtherMember.personKey, "0")
                          .otherwise("1")),
                      BasePersonRelationSubQueryAlias.UNALIASED.otherMemberCount))/* @formatter:on */
              .from(innerPersonRelation.TABLE)
              .join(innerRelation.TABLE, QL.eq(innerRelation.key, innerPersonRelation.relationKey))
              .join(innerRelationOtherMember.TABLE, QL.eq(innerRelationOtherMember.relationKey, innerPersonRelation.relationKey))
              .where(
                  getPersonConstraint(innerPersonRelation, active),
                  relationUids.size() == 0 ? null : QL.in(innerRelation.relationUid, getBinds().setList(relationUids)),
                  roleUids.size() == 0 ? null : QL.in(innerPersonRelation.relationUid, getBinds().setList(roleUids)))
              .groupBy(innerPersonRelation.relationKey, innerPersonRelation.personKey),
              getBaseRelation().ALIAS))
          .join(getResponsiblePerson().TABLE, QL.eq(getResponsiblePerson().key, getBaseRelation().personKey))
          .join(getRelation().TABLE, QL.eq(getRelation().key, getBaseRelation().relationKey))
          .where(
              StringUtility.isNullOrEmpty(facade.getName()) ? null : QL.ilike(getOutlineTextColumn(),
                  getBinds().setString(QueryBuilderUtility.toLikePattern(facade.getName()) + "%")))
          .toContribution();
      // Runs the subclass hook on the finished contribution before the superclass turns it into
      // the query.
      adaptContribution(contrib);
      return super.createQuery(contrib, formData, customColumns);
    }

    /**
     * Builds the otherMembers column, a subquery listing the relation's members other than the
     * responsible person, sorted by text. Each entry is the last name, an optional ", first name",
     * then the role text in parentheses, with the inactive label appended for inactive persons.
     * For example: Doe, Jane (Partner, inactive text).
     */
    protected String getOtherMembersSelect(final Boolean active) {
      BsiPerson_aliased innerPerson = new BsiPerson_aliased("X0");
      BsiPersonRelation_aliased xr = new BsiPersonRelation_aliased(getBuilder().newAlias("xr"));
      // The SQL92 text carries the placeholders $joinNr, $join2Nr and $languageUid rather than
      // binds. With a non-null active flag, only members whose active column equals 1 or 0
      // accordingly are listed.
      String innerSelect = JPA.createSQL92Text(/* @formatter:off */
          QL.select(
              getBinds().printf(
                  "%s%s (%s%s)",
                  innerPerson.lastName,
                  QL.caseWhen().when(QL.isNotNull(innerPerson.firstName), getBinds().printf(", %s", innerPerson.firstName)).otherwise(QL.NULL_STRING),
                  bsiutl_.ucText(
                      xr.relationUid,
                      "$languageUid"),
                  QL.caseWhen(innerPerson.active)
                      .when(1L, QL.NULL_STRING)
                      .otherwise(getBinds().printf(", " + TEXTS.get("InactiveState")))))
          /* @formatter:on */
          .from(xr.TABLE)
          .join(innerPerson.TABLE, QL.eq(innerPerson.key, xr.personKey))
          .where(
              QL.eq(xr.relationKey, "$joinNr"),
              active == null ? null : QL.eq(innerPerson.active, active ? "1" : "0"),
              QL.ne(xr.personKey, "$join2Nr"),
              QL.ne(xr.personKey, "$join2Nr"))
          .orderBy(
              "1")
          .toString(), false);
      // When the precomputed otherMemberCount is 0 the column is a null string and the listing is
      // skipped. Otherwise the text is bound as a string and passed to bsiutl_.innerSelect
      // together with the relation key, the responsible person key, the session language and the
      // partition.
      return QL.caseWhen(getBaseRelation().otherMemberCount)
          .when("0", QL.NULL_STRING)
          .otherwise(bsiutl_.innerSelect(
              getBinds().setString(innerSelect),
              getRelation().key,
              getResponsiblePerson().key,
              getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()),
              getBinds().setUid(PartitionUid.get()),
              "CHR(10)", QL.NULL_LONG))
          .toString();
    }

    /**
     * Text that the name filter matches against and that fills the outline column.
     */
    protected abstract CharSequence getOutlineTextColumn();

    /**
     * Condition on the inner member rows that decides whose relations are listed; active is the
     * facade's flag and may be null.
     */
    protected abstract QL.ICondition getPersonConstraint(BsiPersonRelation_aliased innerPersonRelation, Boolean active);

    /**
     * Hook for subclasses to extend the finished select; the default adds nothing.
     */
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
    }

    /**
     * Holds the column names of the grouped subquery. UNALIASED gives the bare names that label
     * the inner select's columns. An aliased instance gives qualified names for the outer query:
     * alias x yields x.personKey.
     */
    public static class BasePersonRelationSubQueryAlias {
      public final static BasePersonRelationSubQueryAlias UNALIASED = new BasePersonRelationSubQueryAlias(null);

      public final String ALIAS;
      public final String relationKey;
      public final String personKey;
      public final String otherMemberCount;
      public final String roleUid;

      public BasePersonRelationSubQueryAlias(String alias) {
        String attributePrefix = alias != null ? alias + "." : "";
        this.ALIAS = alias;
        this.relationKey = attributePrefix + "relationKey";
        this.personKey = attributePrefix + "personKey";
        this.otherMemberCount = attributePrefix + "otherMemberCount";
        this.roleUid = attributePrefix + "roleUid";
      }
    }
  }

  /**
   * Lists the relations that the parameter's person belongs to.
   */
  protected static class PersonRelationTablePageQuery extends AbstractRelationTablePageQuery<PersonRelationTablePageData> {
    public PersonRelationTablePageQuery(PersonRelationTablePageParam param) {
      super(param);
    }

    @Override
    public PersonRelationTablePageParam getParam() {
      return (PersonRelationTablePageParam) super.getParam();
    }

    /**
     * The active flag is ignored here; only member rows of the parameter's person are kept.
     */
    @Override
    protected QL.ICondition getPersonConstraint(BsiPersonRelation_aliased innerPersonRelation, Boolean active) {
      return QL.eq(innerPersonRelation.personKey, getBinds().setPersonKey(getParam().getPersonKey()));
    }

    /**
     * The outline is the relation type text, then the display name with a leading space only when
     * it is not empty, then " - " and the responsible person's display name. For example: Family
     * Doe - Jane Doe.
     */
    @Override
    protected CharSequence getOutlineTextColumn() {
      return getBinds().printf(
          "%s%s - %s",
          bsiutl_.ucText(getRelation().relationUid, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
          QL.unlessEmptyString(getRelation().displayName, getBinds().printf(" %s", getRelation().displayName)),
          getResponsiblePerson().displayName);
    }
  }

  /**
   * Lists relations of the persons linked to the parameter's company, one row per such person and
   * relation.
   */
  protected static class CompanyRelationTablePageQuery extends AbstractRelationTablePageQuery<CompanyRelationTablePageData> {
    public CompanyRelationTablePageQuery(CompanyRelationTablePageParam param) {
      super(param);
    }

    @Override
    public CompanyRelationTablePageParam getParam() {
      return (CompanyRelationTablePageParam) super.getParam();
    }

    /**
     * A member qualifies when a company-person link to the parameter's company exists whose role
     * is flagged for display name use. A non-null active flag must also match both the person's
     * and the company's active columns.
     */
    @Override
    protected QL.ICondition getPersonConstraint(BsiPersonRelation_aliased innerPersonRelation, Boolean active) {
      BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("xpc");
      BsiPerson_aliased person = new BsiPerson_aliased("xp");
      BsiCompany_aliased company = new BsiCompany_aliased("xc");
      BsiUcCompanyPersonRole_aliased companyPersonRole = new BsiUcCompanyPersonRole_aliased("xpcr");
      return QL.in(
          innerPersonRelation.personKey,
          /* @formatter:off */
          QL.select(
              companyPerson.personKey)
          .from(companyPerson.TABLE)
          .joinImplicit(companyPerson.joinCompany, company.ALIAS)
          .joinImplicit(companyPerson.joinPerson, person.ALIAS)
          .joinImplicit(companyPerson.joinUcRole, companyPersonRole.ALIAS)
          .where(
            QL.eq(companyPerson.companyKey, getBinds().setCompanyKey(getParam().getCompanyKey())),
            QL.eq(companyPersonRole.useForDisplayName, 1L),
            active == null ? null : QL.eq(person.active, active ? "1" : "0"),
            active == null ? null : QL.eq(company.active, active ? "1" : "0")));
      /* @formatter:on */
    }

    /**
     * The outline is only the relation type text and the display name, the same as the name
     * column. The person's name is added as a separate column by adaptContribution.
     */
    @Override
    protected CharSequence getOutlineTextColumn() {
      return QL.rtrim(
          getBinds().printf(
              "%s %s",
              bsiutl_.ucText(getRelation().relationUid, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
              getRelation().displayName));
    }

    /**
     * Adds the responsible person's display name as the person column.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.select(QL.col(getResponsiblePerson().displayName, "person"));
    }
  }

}
