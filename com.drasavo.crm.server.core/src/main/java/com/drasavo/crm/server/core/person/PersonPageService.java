/*
 * Builds and runs the person-list queries behind several table pages, plus a few standalone
 * lookups about persons, users and distributors. Most page methods pair a PersonTablePageBaseQuery
 * with a wrapper query. The base query supplies the common person columns, joined to the default
 * address and city. The wrapper's adaptContribution adds page-specific columns and restrictions
 * from its param. The wrapper reaches the base query's builder, binds and person alias, so all
 * aliases and bind values of one request live in the same query. RecipientChooseTablePageQuery,
 * getPersonalOutlineData, getDistributorTableData and getCompanyFolderPageParams each build their
 * own query. Several paths veto with the NotAllowedToSeeThisData text when a partition permission
 * is missing.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.communication.BsiCommunicationPerson_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.communication.BsiDistributor_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.relation.BsiRelation_aliased;
import com.drasavo.crm.server.core.user.BsiUserNotify_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.advisor.AdvisorTablePageData;
import com.drasavo.crm.shared.core.advisor.AdvisorTablePageParam;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.security.ReadPersonalOutlinePermission;
import com.drasavo.crm.shared.core.communication.CommunicationRoleCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.company.CompanyFolderPageParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.advisor.ReadCompanyAdvisorPermission;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.AbstractPersonTablePageData;
import com.drasavo.crm.shared.core.person.AbstractPersonTablePageParam;
import com.drasavo.crm.shared.core.person.AllPersonTablePageData;
import com.drasavo.crm.shared.core.person.AllPersonTablePageParam;
import com.drasavo.crm.shared.core.person.CompanyRolePersonTablePageData;
import com.drasavo.crm.shared.core.person.CompanyRolePersonTablePageParam;
import com.drasavo.crm.shared.core.person.DistributorTablePageData;
import com.drasavo.crm.shared.core.person.DistributorTablePageParam;
import com.drasavo.crm.shared.core.person.IPersonPageService;
import com.drasavo.crm.shared.core.person.OwnPersonTablePageData;
import com.drasavo.crm.shared.core.person.OwnPersonTablePageParam;
import com.drasavo.crm.shared.core.person.PersonChooseTablePageData;
import com.drasavo.crm.shared.core.person.PersonChooseTablePageParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.ReadPersonPermission;
import com.drasavo.crm.shared.core.person.RecipientChooseTablePageData;
import com.drasavo.crm.shared.core.person.RecipientChooseTablePageParam;
import com.drasavo.crm.shared.core.person.RelationPersonTablePageData;
import com.drasavo.crm.shared.core.person.RelationPersonTablePageParam;
import com.drasavo.crm.shared.core.person.TeamPersonTablePageData;
import com.drasavo.crm.shared.core.person.TeamPersonTablePageParam;
import com.drasavo.crm.shared.core.person.advisor.ReadPersonAdvisorPermission;
import com.drasavo.crm.shared.core.user.UserKey;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.ListUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;

/**
 * Each table-data method creates a fresh query object per call and returns what execute fills from
 * the form data and custom column descriptors; no query state is kept on the service between
 * calls.
 */
public class PersonPageService extends AbstractService implements IPersonPageService {
  /**
   * Lists the persons linked to the param's company and adds a "roles" column holding that
   * person's role texts in that company. The restriction is an IN subselect on the company-person
   * table under its own alias, so persons without a link to the company drop out entirely.
   */
  protected static class CompanyRolePersonTablePageQuery extends AbstractTablePageQueryWrapper<CompanyRolePersonTablePageData, PersonTablePageBaseQuery> {

    private final CompanyRolePersonTablePageParam m_param;

    public CompanyRolePersonTablePageQuery(CompanyRolePersonTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CompanyRolePersonTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // add role text
      BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
      // Two separate aliases of the same company-person table are needed: cp lives inside the
      // rendered inner select text, ccx in the WHERE subselect, and reusing one alias would let
      // the two occurrences collide in the generated SQL.
      BsiCompanyPerson_aliased companyPersonX = new BsiCompanyPerson_aliased(getBuilder().newAlias("ccx"));
      // Rendered to SQL92 text here because it is handed over as a bound string. Its $joinNr,
      // $join2Nr and $languageUid placeholders are not bound at this point; the innerSelect call
      // below receives the company key as key 1, the outer row's person key as key 2 and the
      // session language as quote key. Ordering by the first column sorts the role texts.
      String innerSelect = JPA.createSQL92Text(QL.select(bsiutl_.ucText(companyPerson.roleUid, "$languageUid"))
          .from(companyPerson.TABLE)
          .where(
              QL.eq(companyPerson.companyKey, "$joinNr"),
              QL.eq(companyPerson.personKey, "$join2Nr"))
          .orderBy("1")
          .toString(), false);
      // The innerSelect expression is wrapped in parentheses so it becomes a single scalar column
      // aliased "roles", evaluated once per outer person row; the role filter and row-level check
      // arguments are passed as SQL nulls.
      contrib.select(
          QL.col(new StringBuilder("(").append(bsiutl_.innerSelect(
              // select
              getBinds().setString(innerSelect),
              // key 1 value
              getBinds().setCompanyKey(getParam().getCompanyKey()),
              // key 2 value
              getTablePageBaseQuery().getPerson().key,
              // quoteKey
              getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()),
              // domain key, topic
              getBinds().setUid(PartitionUid.get()),
              // no role
              QL.NULL_STRING,
              // no row level check
              QL.NULL_LONG))
              .append(")")
              .toString(), "roles"));

      // where part
      contrib.where(
          QL.in(
              getTablePageBaseQuery().getPerson().key,
              QL.select(companyPersonX.personKey)
              .from(companyPersonX.TABLE)
              .where(
                  QL.eq(companyPersonX.companyKey, getBinds().setCompanyKey(getParam().getCompanyKey())))));
    }
  }

  /**
   * Adds at most one restriction on top of the base query: when the param carries a person key
   * only that person is returned, otherwise every person the base query yields.
   */
  protected static class AllPersonTablePageQuery extends AbstractTablePageQueryWrapper<AllPersonTablePageData, PersonTablePageBaseQuery> {

    private final AllPersonTablePageParam m_param;

    public AllPersonTablePageQuery(AllPersonTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllPersonTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // A null person key means no extra WHERE clause at all, not a search for a null key.
      if (getParam().getPersonKey() != null) {
        contrib.where(QL.eq(getTablePageBaseQuery().getPerson().key, getBinds().setPersonKey(getParam().getPersonKey())));
      }
    }
  }

  /**
   * Same optional single-person filter as the all-persons page; the QL.and around a single
   * condition adds nothing beyond that equality.
   */
  protected static class PersonChooseTablePageQuery extends AbstractTablePageQueryWrapper<PersonChooseTablePageData, PersonTablePageBaseQuery> {

    private final PersonChooseTablePageParam m_param;

    public PersonChooseTablePageQuery(PersonChooseTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonChooseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      if (getParam().getPersonKey() != null) {
        contrib.where(QL.and(QL.eq(getTablePageBaseQuery().getPerson().key, getBinds().setPersonKey(getParam().getPersonKey()))));
      }
    }
  }

  /**
   * Shows the advisors of a company or of a person, chosen by the runtime type of the legal entity
   * key. Any other key type, including null, falls through both branches, so no advisor column and
   * no advisor restriction are added.
   */
  protected static class AdvisorTablePageQuery extends AbstractTablePageQueryWrapper<AdvisorTablePageData, PersonTablePageBaseQuery> {

    private final AdvisorTablePageParam m_param;

    public AdvisorTablePageQuery(AdvisorTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AdvisorTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // where: legal entity key
      if (getParam().getLegalEntityKey() instanceof CompanyKey) {
        // The permission is checked before any SQL is built, so a user lacking it gets a
        // VetoException instead of an empty table.
        if (!CoreAccess.quickCheck(ReadCompanyAdvisorPermission.class, PartitionUid.get())) {
          throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
        }

        // Advisor table and column names are given as plain strings rather than aliased fields;
        // the placeholders are resolved by the innerSelect arguments below, with the company key
        // as key 1 and the outer person key as key 2.
        String innerSelect = JPA.createSQL92Text(QL.select(bsiutl_.ucText("advisorUid", "$languageUid"))
            .from("BsiCompanyAdvisor")
            .where(
                QL.eq("companyKey", "$joinNr"),
                QL.eq("advisorUserKey", "$join2Nr"))
            .orderBy("1")
            .toString(), false);
        // The "advisorTypes" column lists the advisor code texts of the outer person for this
        // company. The WHERE part then keeps only persons whose key appears as advisorUserKey of
        // that company.
        contrib.select(
            QL.col(bsiutl_.innerSelect(
                // select
                getBinds().setString(innerSelect),
                // key 1 value
                getBinds().setCompanyKey((CompanyKey) getParam().getLegalEntityKey()),
                // key 2 value
                getTablePageBaseQuery().getPerson().key,
                // quoteKey
                getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()),
                // domain key, topic
                getBinds().setUid(PartitionUid.get()),
                // no role
                QL.NULL_STRING,
                // no row level check
                QL.NULL_LONG), "advisorTypes")
        );

        // where part
        contrib.where(
            QL.in(
                getTablePageBaseQuery().getPerson().key,
                QL.select("advisorUserKey")
                .from("BsiCompanyAdvisor")
                .where(
                    QL.eq("companyKey", getBinds().setCompanyKey((CompanyKey) getParam().getLegalEntityKey())))));

      }
      else if (getParam().getLegalEntityKey() instanceof PersonKey) {
        // Person branch mirrors the company branch but is guarded by the person-advisor permission
        // instead.
        if (!CoreAccess.quickCheck(ReadPersonAdvisorPermission.class, PartitionUid.get())) {
          throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
        }

        // Same inner select shape as the company case, read from the person advisor table and
        // keyed by personKey.
        String innerSelect = JPA.createSQL92Text(QL.select(bsiutl_.ucText("advisorUid", "$languageUid"))
            .from("BsiPersonAdvisor")
            .where(
                QL.eq("personKey", "$joinNr"),
                QL.eq("advisorUserKey", "$join2Nr"))
            .orderBy("1")
            .toString(), false);
        // Key 1 is the param's person key cast from the legal entity key; the person list is again
        // limited to that person's advisor user keys.
        contrib.select(
            QL.col(bsiutl_.innerSelect(
                // select
                getBinds().setString(innerSelect),
                // key 1 value
                getBinds().setPersonKey((PersonKey) getParam().getLegalEntityKey()),
                // key 2 value
                getTablePageBaseQuery().getPerson().key,
                // quoteKey
                getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()),
                // domain key, topic
                getBinds().setUid(PartitionUid.get()),
                // no role
                QL.NULL_STRING,
                // no row level check
                QL.NULL_LONG), "advisorTypes")
        );

        // where part
        contrib.where(
            QL.in(
                getTablePageBaseQuery().getPerson().key,
                QL.select("advisorUserKey")
                .from("BsiPersonAdvisor")
                .where(
                    QL.eq("personKey", getBinds().setPersonKey((PersonKey) getParam().getLegalEntityKey())))));
      }
    }
  }

  /**
   * Lists the persons taking part in one relation, with a "role" column holding the
   * language-specific text of each person's relationUid in that relation.
   */
  protected static class RelationPersonTablePageQuery extends AbstractTablePageQueryWrapper<RelationPersonTablePageData, PersonTablePageBaseQuery> {

    private final RelationPersonTablePageParam m_param;

    public RelationPersonTablePageQuery(RelationPersonTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public RelationPersonTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Two aliases of the person-relation table: pr is joined to the person to read the role, pr3
      // sits in the IN subselect that limits persons to members of the relation.
      BsiPersonRelation_aliased personRelation = new BsiPersonRelation_aliased(getBuilder().newAlias("pr"));
      BsiPersonRelation_aliased personRelation3 = new BsiPersonRelation_aliased(getBuilder().newAlias("pr3"));

      // The implicit join through joinPersonRelations plus the equality on relationKey picks the
      // person's row for the requested relation. The IN subselect repeats the membership test on
      // the separate alias pr3.
      contrib.select(
          QL.col(bsiutl_.ucText(
              personRelation.relationUid,
              getBinds().setUid(
                  AbstractCoreServerSession.get().getLanguageUid())),
              "role"))
          .joinImplicit(getTablePageBaseQuery().getPerson().joinPersonRelations, personRelation.ALIAS)
          .where(QL.and(
              QL.eq(personRelation.relationKey, getBinds().setRelationKey(getParam().getPersonRelationKey())),
              QL.in(
                  getTablePageBaseQuery().getPerson().key,
                  QL.select(personRelation3.personKey)
                  .from(personRelation3.TABLE)
                  .where(
                      QL.eq(personRelation3.relationKey, getBinds().setRelationKey(getParam().getPersonRelationKey()))))
                  )
          );
    }
  }

  /**
   * Lists persons attached to a set of team members, selected by explicit person keys, by
   * department or by team. It also adds the last completed communication date. Every given
   * criterion adds union branches to one shared subselect, so the criteria combine as OR.
   */
  protected static class TeamPersonTablePageQuery extends AbstractTablePageQueryWrapper<TeamPersonTablePageData, PersonTablePageBaseQuery> {

    private final TeamPersonTablePageParam m_param;

    public TeamPersonTablePageQuery(TeamPersonTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TeamPersonTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // select part
      getTablePageBaseQuery().selectLastCommunicationDateColumn(contrib, "lastCommunicationDate");

      // build where part
      QL.ISelectStatement subselect = QL.emptySelect();

      // case: person keys given
      PersonKey[] personKeys = getParam().getPersonKeys();
      // A null or empty array skips this case; otherwise the given keys become a subselect over
      // the person table, used as the member keys.
      if (personKeys != null && personKeys.length > 0) {
        // build sub select that returns the person keys
        BsiPerson_aliased explicitlySelectedPersons = new BsiPerson_aliased(getBuilder().newAlias("PX"));
        createTeamWherePart(getTablePageBaseQuery().getRootEntityPart(), subselect,
            QL.select(
                explicitlySelectedPersons.key)
                .from(explicitlySelectedPersons.TABLE)
                .where(
                    QL.in(explicitlySelectedPersons.key, getBinds().setList(personKeys))
                    )
            );
      }

      // case: department set
      Uid departmentUid = getParam().getDepartmentUid();
      // The code type expands the department to an array of department uids; if that array is null
      // or empty, the department case is skipped.
      Uid[] departmentUids = CODES.getCodeType(PartitionCodeType.class).getRecSubDepartmentUids(departmentUid, true, true);
      // Members here are users whose default partition is one of the expanded department uids.
      if (departmentUids != null && departmentUids.length > 0) {
        // build sub select that returns the user keys
        BsiUser_aliased personsInDeparment = new BsiUser_aliased(getBuilder().newAlias("UX"));
        createTeamWherePart(getTablePageBaseQuery().getRootEntityPart(), subselect,
            QL.select(
                personsInDeparment.key)
                .from(personsInDeparment.TABLE)
                .where(
                    QL.in(personsInDeparment.defaultPartitionUid, getBinds().setList(departmentUids))
                    )
            );
      }

      // case: teamUids set
      Uid[] teamUids = getParam().getTeamUids();
      // Members are the user keys assigned to any of the given team uids; a null or empty array
      // skips this case.
      if (teamUids != null && teamUids.length > 0) {
        // build sub select that returns the user keys
        BsiTeamUser_aliased crmTeamUser = new BsiTeamUser_aliased(getBuilder().newAlias("tux"));
        createTeamWherePart(getTablePageBaseQuery().getRootEntityPart(), subselect,
            QL.select(
                crmTeamUser.userKey)
                .from(crmTeamUser.TABLE)
                .where(
                    QL.in(crmTeamUser.teamUid, getBinds().setList(teamUids))
                    )
            );
      }

      // where part
      if (!subselect.isEmpty()) {
        // Only applied when at least one case contributed; with no criteria the page is not
        // restricted and shows everything the base query returns.
        contrib.where(
            QL.in(getTablePageBaseQuery().getPerson().key, subselect));
      }
    }

    /**
     * Appends two union branches to select, each returning person keys for the members yielded by
     * subselect. The first branch returns active persons who have a member as advisor. The second
     * returns other persons in any relation a member also belongs to. The aliases come from the
     * entity part's builder, so the branches share the outer query's binds.
     */
    protected void createTeamWherePart(PersonBuilderParts.IPersonEntityPart personEntityPart, QL.ISelectStatement select, QL.ISelectStatement subselect) {
      IQueryBuilder builder = personEntityPart.getBuilder();
      BsiPerson_aliased supportedPerson = new BsiPerson_aliased(builder.newAlias("p"));
      BsiPersonAdvisor_aliased teamPersonAdvisor = new BsiPersonAdvisor_aliased(builder.newAlias("tpa"));
      // active persons having a team member as advisor
      select.unionSelectDistinct(teamPersonAdvisor.personKey)
          .from(supportedPerson.TABLE)
          .joinImplicit(supportedPerson.joinPersonAdvisors, teamPersonAdvisor.ALIAS)
          .where(QL.in(teamPersonAdvisor.advisorUserKey, subselect),
              QL.eq(supportedPerson.active, QL.TRUE));
      /*
       * Persons sharing a relation with a team member are included as well.
       */
      BsiRelation_aliased otherRelation = new BsiRelation_aliased(builder.newAlias("y2"));
      // otherRelationToPerson reads the other participants of a relation, and
      // teamMemberToOtherRelation is the member's own link to that relation.
      BsiPersonRelation_aliased otherRelationToPerson = new BsiPersonRelation_aliased(builder.newAlias("xy3"));
      BsiPersonRelation_aliased teamMemberToOtherRelation = new BsiPersonRelation_aliased(builder.newAlias("xy22"));
      // The member's relation row is joined to the relation itself and to every other row of the
      // same relation. The inequality on personKey drops the member's own row, so a member is not
      // added merely for sharing a relation with themselves.
      select.unionSelect(otherRelationToPerson.personKey)
          .from(teamMemberToOtherRelation.TABLE)
          .join(otherRelation.TABLE,
              QL.eq(otherRelation.key, teamMemberToOtherRelation.relationKey))
          .join(otherRelationToPerson.TABLE,
              QL.eq(otherRelationToPerson.relationKey, teamMemberToOtherRelation.relationKey),
              QL.ne(otherRelationToPerson.personKey, teamMemberToOtherRelation.personKey))
          .where(
              QL.in(teamMemberToOtherRelation.personKey, subselect));
    }
  }

  /**
   * Standalone query for picking mail recipients: one row per e-mail address of a person, with the
   * person's names and the company attached to that address. A person with two e-mail addresses
   * therefore appears twice, and one with none does not appear.
   */
  protected static class RecipientChooseTablePageQuery extends AbstractTablePageQuery<RecipientChooseTablePageData> {

    private final RecipientChooseTablePageParam m_param;
    private final PersonBuilderParts.IPersonEntityPart m_rootEntityPart;
    private final BsiCompany_aliased m_company;
    private final BsiAddress_aliased m_address;

    /**
     * The root entity part and the c and a aliases are created on this query's own builder,
     * because no base query is shared here.
     */
    public RecipientChooseTablePageQuery(RecipientChooseTablePageParam param) {
      m_param = param;
      m_rootEntityPart = getBuilder().newRootEntityPart(PersonBuilderParts.IPersonEntityPart.class);
      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
    }

    public RecipientChooseTablePageParam getParam() {
      return m_param;
    }

    @Override
    public PersonBuilderParts.IPersonEntityPart getRootEntityPart() {
      return m_rootEntityPart;
    }

    public BsiPerson_aliased getPerson() {
      return getRootEntityPart().getPerson();
    }

    public BsiCompany_aliased getCompany() {
      return m_company;
    }

    public BsiAddress_aliased getAddress() {
      return m_address;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Reading persons in the current partition is required; without it the page vetoes instead
      // of returning rows.
      if (!CoreAccess.quickCheck(ReadPersonPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Addresses are tied to the person through itemKey_key0 plus the PersonKey descriptor in
      // itemKey_typeId, so addresses of other item types with the same numeric key are excluded.
      // Only e-mail channel rows with a non-null value are kept, and the company is left-joined so
      // addresses without a company still appear with an empty company column.
      return
          QL.select(
              // select
              QL.col(getAddress().key, "addressKey"),
              QL.col(getPerson().key, "personKey"),
              QL.col(getPerson().lastName, "lastName"),
              QL.col(getPerson().firstName, "firstName"),
              QL.col(getCompany().displayName, "company"),
              QL.col(getAddress().channelValue, "email"))
              // FROM
              .from(getPerson().TABLE)
              .join(getAddress().TABLE,
                  QL.eq(getAddress().itemKey_key0, getPerson().key),
                  QL.eq(getAddress().itemKey_typeId, getBinds().setDomainKeyDescriptor(PersonKey.DESCRIPTOR))
                  )
              .leftOuterJoinImplicit(getAddress().joinCompany, getCompany().ALIAS)
              .where(
                  QL.ne(getPerson().key, QL.NULL_KEY),
                  QL.eq(getAddress().channelUid, getBinds().setUid(AddressChannelCodeType.EmailCode.UID)),
                  QL.isNotNull(getAddress().channelValue))
              .toContribution();
    }
  }

  /**
   * Shared person query used by every wrapper page: person key, names, company names, language,
   * function, default phone, mobile and e-mail, and postal zip, city and country. Wrappers add
   * their columns and conditions to the contribution this class creates.
   */
  protected static class PersonTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractPersonTablePageData> {

    private final AbstractPersonTablePageParam m_param;
    private final PersonBuilderParts.IPersonEntityPart m_personEntity;
    private final BsiAddress_aliased m_address;
    private final BsiCity_aliased m_city;
    private final BsiDefaultAddressView_aliased m_defaultAddresses;

    /**
     * The aliases a, ci and da are registered on this builder, so wrapper queries must pick other
     * alias names for their own tables.
     */
    public PersonTablePageBaseQuery(AbstractPersonTablePageParam param) {
      m_param = param;
      m_personEntity = getBuilder().newRootEntityPart(PersonBuilderParts.IPersonEntityPart.class);
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
      m_city = new BsiCity_aliased(getBuilder().newAlias("ci"));
      m_defaultAddresses = new BsiDefaultAddressView_aliased(getBuilder().newAlias("da"));
    }

    public AbstractPersonTablePageParam getParam() {
      return m_param;
    }

    @Override
    public PersonBuilderParts.IPersonEntityPart getRootEntityPart() {
      return m_personEntity;
    }

    public BsiPerson_aliased getPerson() {
      return getRootEntityPart().getPerson();
    }

    public BsiAddress_aliased getAddress() {
      return m_address;
    }

    public BsiCity_aliased getCity() {
      return m_city;
    }

    public BsiDefaultAddressView_aliased getDefaultAddresses() {
      return m_defaultAddresses;
    }

    @Override
    public IContribution createQueryContribution() {
      // Row-level constraints are switched off for the postal address alias only, before the
      // contribution is built; the person and view aliases keep whatever constraint setting the
      // builder has.
      enableRowLevelConstraintForTableAlias(getAddress().ALIAS, false);
      // Person, default address view, postal address and city are chained with left outer joins,
      // so persons lacking any of them still appear, with null phone, address or city columns. The
      // NULL_KEY inequality removes the placeholder person row.
      return QL.select(
          // select
          QL.col(getPerson().key, "personKey"),
          QL.col(getPerson().displayName, "outline"),
          QL.col(getPerson().lastName, "lastName"),
          QL.col(getPerson().firstName, "firstName"),
          QL.col(getPerson().companyDisplayNames, "company"),
          QL.col(getPerson().languageUid, "language"),
          QL.col(getPerson().functionTypeUid, "function"),
          QL.col(getPerson().functionLevelUid, "level"),
          QL.col(getDefaultAddresses().phone, "phone"),
          QL.col(getDefaultAddresses().mobile, "mobile"),
          QL.col(getDefaultAddresses().email, "email"),
          QL.col(getCity().zipCode, "zipCode"),
          QL.col(getCity().city, "city"),
          QL.col(getCity().countryUid, "country"))
          // from
          .from(getPerson().TABLE)
          .leftOuterJoinImplicit(getPerson().joinDefaultAddressView, getDefaultAddresses().ALIAS)
          .leftOuterJoinImplicit(getDefaultAddresses().joinPostalAddress, getAddress().ALIAS)
          .leftOuterJoinImplicit(getAddress().joinCity, getCity().ALIAS)
          .where(QL.ne(getPerson().key, QL.NULL_KEY))
          .toContribution();
    }

    /**
     * Method to optionally add a last column communication date. The sub select selects only communications with a role <>
     * 'distributor' and the status 'done'.
     */
    protected void selectLastCommunicationDateColumn(IContribution contrib, String alias) {
      // Correlated subselect per outer person: the latest start, truncated to the day, among done
      // communications where the person took part in a role other than distributor. It yields null
      // when no such communication exists. The x and xp aliases are created on every call.
      BsiCommunication_aliased communication = new BsiCommunication_aliased(getBuilder().newAlias("x"));
      BsiCommunicationPerson_aliased communicationPerson = new BsiCommunicationPerson_aliased(getBuilder().newAlias("xp"));
      contrib.select(QL.col(QL.select(QL.dateTruncDay(QL.max(communication.evtStart)))
          .from(communication.TABLE)
          .joinImplicit(communication.joinCommunicationPersons, communicationPerson.ALIAS)
          .where(
              QL.eq(communicationPerson.personKey, getPerson().key),
              QL.ne(communicationPerson.roleUid, getBinds().setUid(CommunicationRoleCodeType.DistributorCode.UID)),
              QL.eq(communication.statusUid, getBinds().setUid(CommunicationStatusCodeType.DoneCode.UID))
              ),
          alias));
    }
  }

  /**
   * Every wrapper-based getter follows the same shape: a base query is built from the same param,
   * the wrapper is built around it, and execute runs the combined query against the form data and
   * custom columns.
   */
  public AbstractTablePageData getCompanyPersonTableData(CompanyRolePersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CompanyRolePersonTablePageQuery pageQuery = new CompanyRolePersonTablePageQuery(param, execCreatePersonBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getAllPersonTableData(AllPersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AllPersonTablePageQuery pageQuery = new AllPersonTablePageQuery(param, execCreatePersonBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getPersonChooseTableData(PersonChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonChooseTablePageQuery pageQuery = new PersonChooseTablePageQuery(param, execCreatePersonBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Unlike the other pages, no base query is created here; the recipient query builds its full
   * select by itself.
   */
  public AbstractTablePageData getRecipientChooseTableData(RecipientChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    RecipientChooseTablePageQuery pageQuery = new RecipientChooseTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getOwnPersonTableData(OwnPersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    OwnPersonTablePageQuery pageQuery = new OwnPersonTablePageQuery(param, execCreatePersonBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getAdvisorTableData(AdvisorTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AdvisorTablePageQuery pageQuery = new AdvisorTablePageQuery(param, execCreatePersonBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getRelationPersonTableData(RelationPersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    RelationPersonTablePageQuery pageQuery = new RelationPersonTablePageQuery(param, execCreatePersonBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getTeamPersonTableData(TeamPersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TeamPersonTablePageQuery pageQuery = new TeamPersonTablePageQuery(param, execCreatePersonBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Returns rows of user key and person display name for the users the current user may see under
   * ownUserCondition. The current user sorts first, because the CASE yields "1" for their key and
   * "2" for all others, and the rest sort by display name.
   */
  public Object[][] getPersonalOutlineData() throws ProcessingException {
    if (!CoreAccess.check(new ReadPersonalOutlinePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    // The binds are taken from this builder so the current-user key bound in the ORDER BY belongs
    // to the same query; the user alias u is created directly rather than through the builder.
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    CoreBinds binds = builder.getBinds();

    PersonBuilderParts.IPersonEntityPart personEntity = builder.newRootEntityPart(PersonBuilderParts.IPersonEntityPart.class);
    BsiPerson_aliased person = personEntity.getPerson();
    BsiUser_aliased user = new BsiUser_aliased("u");
    return JPAOutline.createQuery(personEntity,
        QL.select(user.key, person.displayName)
            .from(user.TABLE)
            .joinImplicit(user.joinPerson, person.ALIAS)
            .where(RowLevelUtility.helper().ownUserCondition(user.key))
            .orderBy(QL.caseWhen(user.key).when(binds.setUserKey(AbstractCoreServerSession.get().getUserKey()), "1").otherwise("2"), person.displayName)
            .toContribution(), null, null).arrayResult();
  }

  /**
   * Lists the distributors owned by the param's user as key and name columns. The result
   * transformer writes each row straight into pageData, so the list returned by the query is not
   * needed. applyMaxRowCount caps how many rows are read.
   */
  public AbstractTablePageData getDistributorTableData(DistributorTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    BsiDistributor_aliased distributor = new BsiDistributor_aliased("d");

    DistributorTablePageData pageData = DomainRegistry.newPageData(DistributorTablePageData.class);

    JPAOutline.applyMaxRowCount(
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                Object[].class,
                QL.select(QL.col(distributor.key, "key"), QL.col(distributor.displayName, "name"))
                    .from(distributor.TABLE)
                    .where(QL.eq(distributor.userKey, binds.setUserKey(param.getUserKey()))))))
        .setResultTransformer(new TableBeanDataResultTransformer(pageData))
        .list();

    // pageData is returned after the query has filled it through the transformer; with no matching
    // distributors it holds no rows.
    return pageData;
  }

  /**
   * Factory hook used by every wrapper-based getter, so a subclass can swap the shared person
   * query for all these pages at once; the recipient page does not go through it.
   */
  protected PersonTablePageBaseQuery execCreatePersonBaseQuery(AbstractPersonTablePageParam param) {
    return new PersonTablePageBaseQuery(param);
  }

  /**
   * Persons related to a given user, showing them bold when the user has a notify entry for them.
   * It adds the last communication date and fills a relation text per row after the data is
   * loaded.
   */
  protected static class OwnPersonTablePageQuery extends AbstractTablePageQueryWrapper<OwnPersonTablePageData, PersonTablePageBaseQuery> {

    private final OwnPersonTablePageParam m_param;

    public OwnPersonTablePageQuery(OwnPersonTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public OwnPersonTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // font ranking
      BsiUserNotify_aliased userNotify = new BsiUserNotify_aliased(getBuilder().newAlias("n"));
      // The left outer join only matches notify rows of this user for the row's person, so
      // userNotify.userKey is either the param's user key, giving "bold", or null for persons
      // without such a row, giving a null font.
      contrib.select(QL.col(QL.caseWhen(userNotify.userKey).when(getBinds().setUserKey(getParam().getUserKey()), getBinds().setString("bold")).otherwise(QL.NULL_STRING), "font"))
          .leftOuterJoin(
              userNotify.TABLE,
              QL.eq(userNotify.itemKey, getTablePageBaseQuery().getPerson().key),
              QL.eq(userNotify.userKey, getBinds().setUserKey(getParam().getUserKey()))
              );

      // add last communication date columns
      getTablePageBaseQuery().selectLastCommunicationDateColumn(contrib, "lastCommunicationDate");

      // where part: obey delegation data
      contrib.where(PersonBuilderParts.getWhereForOwnRelationPerson(
          getTablePageBaseQuery().getPerson().key,
          ServerDomainRegistry.newQueryBuilder(getBinds()),
          getParam().getUserKey().toPersonKey(),
          false));
    }

    /**
     * After the rows are read, the person keys are sent to buildRelationMap in batches of 500 to
     * keep the IN lists small. For 1200 rows, batches go out at i=500 (rows 0 to 499) and i=1000
     * (rows 500 to 999), and the remaining 200 rows are sent after the loop. The code text cache
     * is shared across batches, so each code is looked up once per call.
     */
    @Override
    public void postProcessData(OwnPersonTablePageData pageData) throws ProcessingException {
      // collect relation/advisor codes and cache it in maps
      HashMap<PersonKey, String> relationMap = new HashMap<PersonKey, String>();
      HashMap<Uid, String> id2code = new HashMap<Uid, String>();
      HashSet<PersonKey> persons = new HashSet<PersonKey>();
      // The i != 0 test stops an empty first batch at row 0; the set is cleared after each batch,
      // so a batch only holds the keys gathered since the previous one.
      for (int i = 0; i < pageData.getRowCount(); i++) {
        // every 500 persons generate a relation map to prevent overflowing sql parameters (because of the in clause)
        if (i != 0 && i % 500 == 0) {
          buildRelationMap(getParam().getUserKey(), persons, relationMap, id2code);
          persons.clear();
        }

        // Row person keys go into a HashSet, so duplicate keys within one batch are queried only
        // once.
        persons.add(pageData.rowAt(i).getPersonKey());
      }

      // finally add the last built relation map
      buildRelationMap(getParam().getUserKey(), persons, relationMap, id2code);

      // free non-used objects for garbage collection
      persons = null;
      // Only the two helper collections are dropped; relationMap is still needed for the final
      // pass.
      id2code = null;

      // set final string
      for (OwnPersonTablePageData.OwnPersonTableRowData row : pageData.getRows()) {
        // Persons with neither a shared relation nor an advisor entry for this user get a null
        // relation text.
        row.setRelation(relationMap.get(row.getPersonKey()));
      }
    }

    /**
     * For one batch of persons, collects two kinds of entries: relations the user's own person
     * shares with them, and advisor roles the user holds for them. The entries are sorted and
     * formatted into one string per person in relationMap. An empty batch returns without
     * querying, which is what happens when the page has no rows.
     */
    protected void buildRelationMap(UserKey userRoleKey, HashSet<PersonKey> persons, HashMap<PersonKey, String> relationMap, HashMap<Uid, String> id2code) throws ProcessingException {
      if (persons.size() == 0) {
        return;
      }

      // Aliases are created with fixed names and one CoreBinds instance is used by both queries,
      // since each query here is standalone and not part of the page's builder.
      Map<PersonKey, List<String>> tempMap = new HashMap<PersonKey, List<String>>();
      // add all relations
      BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased("pa");
      BsiPersonRelation_aliased personRelation = new BsiPersonRelation_aliased("pr");
      BsiPersonRelation_aliased companyPersonRelation = new BsiPersonRelation_aliased("mr");
      BsiRelation_aliased relation = new BsiRelation_aliased("r");
      CoreBinds binds = new CoreBinds();
      // The relation query joins each batch person's relation row to the user's person row in the
      // same relation and to the relation itself. Each distinct combination of person, relation
      // code, relation name and user role gives one row.
      for (Object[] row : JPAOutline.applyMaxRowCount(
          binds.applyQueryParameters(
              JPA.createSQL92Query(
                  Object[].class,
                  QL
                      .selectDistinct(
                          // natural key
                          personRelation.personKey,
                          // relation role text
                          relation.relationUid,
                          // relation name
                          relation.displayName,
                          // role of the user in the relation
                          companyPersonRelation.relationUid)
                      .from(personRelation.TABLE)
                      .join(companyPersonRelation.TABLE, QL.eq(companyPersonRelation.relationKey, personRelation.relationKey))
                      .join(relation.TABLE, QL.eq(relation.key, companyPersonRelation.relationKey))
                      .where(
                          QL.eq(companyPersonRelation.personKey, binds.setPersonKey(userRoleKey.toPersonKey())),
                          QL.in(personRelation.personKey, binds.setList(persons))))))
          .list()) {
        // Columns arrive in select order: person key, relation code, relation name, then the
        // user's role code in that relation.
        PersonKey personKey = TypeCastUtility.castValue(row[0], PersonKey.class);
        Uid relationUid = TypeCastUtility.castValue(row[1], Uid.class);
        String relationName = TypeCastUtility.castValue(row[2], String.class);
        Uid roleUid = TypeCastUtility.castValue(row[3], Uid.class);
        // Builds "code text, optional name, (role text)"; for example, codes reading Project and
        // Lead with name Alpha give "Project Alpha (Lead)", and an empty name gives "Project
        // (Lead)".
        StringBuilder b = new StringBuilder();
        b.append(getCodeName(relationUid, id2code));
        if (!StringUtility.isNullOrEmpty(relationName)) {
          b.append(" ");
          b.append(relationName);
        }
        b.append(" (");
        b.append(getCodeName(roleUid, id2code));
        b.append(")");
        addNameToListMap(tempMap, personKey, b.toString());
      }

      // add all advisors
      @SuppressWarnings("unchecked")
      List<Object[]> advisors = JPAOutline.applyMaxRowCount(binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.selectDistinct(
              // person key
              personAdvisor.personKey,
              // advisor uid
              personAdvisor.advisorUid)
              .from(personAdvisor.TABLE)
              .where(
                  QL.eq(personAdvisor.advisorUserKey, binds.setUserKey(userRoleKey)),
                  QL.in(personAdvisor.personKey, binds.setList(persons)))))).list();
      // Each advisor row contributes only the code text of the advisor role the user holds for
      // that person.
      for (Object[] row : advisors) {
        PersonKey personKey = TypeCastUtility.castValue(row[0], PersonKey.class);
        Uid advisorUid = TypeCastUtility.castValue(row[1], Uid.class);
        String name = getCodeName(advisorUid, id2code);
        addNameToListMap(tempMap, personKey, name);
      }

      // sort and convert data to the final strings
      for (Map.Entry<PersonKey, List<String>> e : tempMap.entrySet()) {
        // Each person's entries are sorted with the default-locale Collator before formatting, so
        // relation and advisor texts mix in alphabetical order rather than in query order.
        Collections.sort(e.getValue(), Collator.getInstance());
        relationMap.put(e.getKey(), ListUtility.format(e.getValue()));
      }
    }

    /**
     * Looks the code text up in the per-call cache first. A code without text is stored as the
     * empty string, so it is also fetched only once; a null from the cache therefore always means
     * the uid has not been looked up yet.
     */
    protected String getCodeName(Uid uid, Map<Uid, String> cache) {
      String s = cache.get(uid);
      if (s != null) {
        return s;
      }
      s = CoreUtility.getCodeText(uid);
      if (s == null) {
        s = "";
      }
      cache.put(uid, s);
      return s;
    }

    /**
     * Creates the person's list on first use, so a person gains an entry only once a name is
     * actually added.
     */
    protected void addNameToListMap(Map<PersonKey, List<String>> tempMap, PersonKey personKey, String name) {
      List<String> list = tempMap.get(personKey);
      if (list == null) {
        list = new ArrayList<String>();
        tempMap.put(personKey, list);
      }
      list.add(name);
    }
  }

  /**
   * Builds one folder param per company the person belongs to, labelled with the company name and
   * the person's display roles in it, such as "Acme (Buyer, Owner)". Only roles flagged
   * useForDisplayName count. Rows are ordered by company name, role sort code (null treated as
   * "0") and role text, and consecutive rows with the same company key are merged into one param.
   */
  public CompanyFolderPageParam[] getCompanyFolderPageParams(PersonKey personKey) throws ProcessingException {
    List<CompanyFolderPageParam> beans = new ArrayList<CompanyFolderPageParam>();
    CoreBinds binds = new CoreBinds();
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
    BsiCompany_aliased company = new BsiCompany_aliased("c");
    BsiUcCompanyPersonRole_aliased role = new BsiUcCompanyPersonRole_aliased("r");
    BsiUc_aliased uc = new BsiUc_aliased("uc");
    // Running state of the company group being collected; it is flushed as a param whenever the
    // company key changes, and once more after the loop.
    String companyName = null;
    String roleNames = null;
    CompanyKey companyKey = null;
    for (Object[] row : binds.applyQueryParameters(JPA.createSQL92Query(
        Object[].class,
        QL.select(
            // company natural key
            company.key,
            // company name
            company.displayName,
            // role codes
            bsiutl_.ucText(companyPerson.roleUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())))
            .from(companyPerson.TABLE)
            .join(uc.TABLE,
                QL.eq(uc.key, companyPerson.roleUid))
            .joinImplicit(companyPerson.joinCompany, company.ALIAS)
            .join(role.TABLE,
                QL.eq(companyPerson.roleUid, role.key))
            .where(
                QL.eq(companyPerson.personKey, binds.setPersonKey(personKey)),
                QL.eq(role.useForDisplayName, 1L))
            .orderBy(
                "2",
                QL.coalesce(uc.sortcode, "0"),
                "3"))).list()) {
      // On the first row companyKey is still null, so the row always counts as a new company while
      // nothing is emitted yet; later, a change of key first emits the finished group.
      if (CompareUtility.notEquals(companyKey, row[0])) {
        // new company
        if (companyKey != null) {
          // emit previous bean
          CompanyFolderPageParam param = DomainRegistry.newPageParam(CompanyFolderPageParam.class, PartitionUid.get());
          param.setPersonKey(personKey);
          param.setCompanyKey(companyKey);
          param.setDisplayName(StringUtility.concatenateTokens(companyName, " (", roleNames, ")"));
          beans.add(param);
        }
        // The new group starts with this row's company and its first role text; following rows of
        // the same company only append their role text.
        companyKey = (CompanyKey) row[0];
        companyName = (String) row[1];
        roleNames = (String) row[2];
      }
      else {
        // continuation
        roleNames = StringUtility.join(", ", roleNames, row[2]);
      }
    }
    // emit last bean
    if (companyKey != null) {
      // Emits the last group, which the loop never reaches; when the person has no matching
      // company roles, companyKey stays null and nothing is added.
      CompanyFolderPageParam param = DomainRegistry.newPageParam(CompanyFolderPageParam.class, PartitionUid.get());
      param.setPersonKey(personKey);
      param.setCompanyKey(companyKey);
      param.setDisplayName(StringUtility.concatenateTokens(companyName, " (", roleNames, ")"));
      beans.add(param);
    }
    // Returns an empty array, not null, when the person has no company with display roles.
    return beans.toArray(new CompanyFolderPageParam[beans.size()]);
  }
}
