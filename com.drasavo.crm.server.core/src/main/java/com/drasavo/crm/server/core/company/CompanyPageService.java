/*
 * Serves the company table pages of the server: each public get method builds a page query for one
 * page type, runs it with the caller's search form data and custom column list, and returns the
 * filled table data. All but the intern page wrap a shared base query that selects the company
 * columns, the default address phone and the city. Each wrapper then adds its own joins, columns
 * and WHERE conditions through adaptContribution. The base query and its wrapper share one query
 * builder and bind set, so aliases and bind values made in either end up in the same statement.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.company.installedbase.BsiInstalledBase_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany_aliased;
import com.drasavo.crm.server.core.company.targetplan.BsiTargetPlanCompetitor_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.user.BsiUserNotify_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeType;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.AbstractCompanyTablePageData;
import com.drasavo.crm.shared.core.company.AbstractCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.AllCompanyTablePageData;
import com.drasavo.crm.shared.core.company.AllCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.CompanyChooseTablePageData;
import com.drasavo.crm.shared.core.company.CompanyChooseTablePageParam;
import com.drasavo.crm.shared.core.company.CompanyInternTablePageData;
import com.drasavo.crm.shared.core.company.CompanyInternTablePageParam;
import com.drasavo.crm.shared.core.company.GroupStructureCompanyTablePageData;
import com.drasavo.crm.shared.core.company.GroupStructureCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.ICompanyPageService;
import com.drasavo.crm.shared.core.company.OwnCompanyTablePageData;
import com.drasavo.crm.shared.core.company.OwnCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.PersonRelationCompanyTablePageData;
import com.drasavo.crm.shared.core.company.PersonRelationCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.PersonRelationRoleCompanyTablePageData;
import com.drasavo.crm.shared.core.company.PersonRelationRoleCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.PersonRoleCompanyTablePageData;
import com.drasavo.crm.shared.core.company.PersonRoleCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.ProductCompanyTablePageData;
import com.drasavo.crm.shared.core.company.ProductCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.ReadCompanyPermission;
import com.drasavo.crm.shared.core.company.TargetPlanCompanyTablePageData;
import com.drasavo.crm.shared.core.company.TargetPlanCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.TeamCompanyTablePageData;
import com.drasavo.crm.shared.core.company.TeamCompanyTablePageParam;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CompanyPageService extends AbstractService implements ICompanyPageService {

  /**
   * Standalone query for the list of intern companies; it selects only key, short name and name,
   * with no address join. The permission check must pass before any data is read.
   */
  protected static class CompanyInternTablePageQuery extends AbstractTablePageQuery<CompanyInternTablePageData> {

    private final CompanyInternTablePageParam m_param;
    /**
     * Root entity part made by the builder; its company alias is the table every column and
     * condition of this query refers to.
     */
    private final CompanyBuilderParts.ICompanyEntityPart m_entityPart;

    /**
     * The entity part is created here, so getCompany() can be called by any later step; the param
     * is kept as given.
     */
    public CompanyInternTablePageQuery(CompanyInternTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(CompanyBuilderParts.ICompanyEntityPart.class);
    }

    public CompanyInternTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CompanyBuilderParts.ICompanyEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiCompany_aliased getCompany() {
      return getRootEntityPart().getCompany();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Checks read access to companies for the current partition; a failed check aborts the page
      // load with a translated veto message instead of returning an empty table.
      if (!CoreAccess.quickCheck(ReadCompanyPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The three name parts are packed into one String array column named companyName; only rows
      // whose intern flag equals 1 are returned.
      return QL.select(
          /**/QL.col(getCompany().key, "companyKey"),
          /**/QL.col(getCompany().displayName, "companyShortName"),
          /**/QL.col(QL.newObjectArray(String.class.getName(), getCompany().name1, getCompany().name2, getCompany().name3), "companyName")
      ).from(
          /**/getCompany().TABLE
      ).where(
          /**/QL.eq(getCompany().intern, 1l)
      ).toContribution();
    }
  }

  /**
   * Base query shared by every wrapper except the intern page: it owns the company root part and
   * the aliases for the default address view ("ad"), postal address ("a") and city ("ci").
   * Wrappers reach these through the getters to add their own joins and conditions against the
   * same aliases.
   */
  protected static class CompanyTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractCompanyTablePageData> {

    private final AbstractCompanyTablePageParam m_param;

    private final CompanyBuilderParts.ICompanyEntityPart m_companyEntity;

    private final BsiDefaultAddressView_aliased m_defaultAddresses;

    private final BsiAddress_aliased m_address;

    private final BsiCity_aliased m_city;

    /**
     * The aliases are registered with the builder in the constructor, so the alias names exist
     * before createQueryContribution or any wrapper uses them.
     */
    public CompanyTablePageBaseQuery(AbstractCompanyTablePageParam param) {
      m_param = param;
      m_companyEntity = getBuilder().newRootEntityPart(CompanyBuilderParts.ICompanyEntityPart.class);
      m_defaultAddresses = new BsiDefaultAddressView_aliased(getBuilder().newAlias("ad"));
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
      m_city = new BsiCity_aliased(getBuilder().newAlias("ci"));
    }

    public AbstractCompanyTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CompanyBuilderParts.ICompanyEntityPart getRootEntityPart() {
      return m_companyEntity;
    }

    public BsiCompany_aliased getCompany() {
      return getRootEntityPart().getCompany();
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
      // Turns off the row level constraint for the address alias, so the address join adds no
      // per-row access filter of its own.
      enableRowLevelConstraintForTableAlias(getAddress().ALIAS, false);

      // All address joins are left outer joins, so a company with no default address, no postal
      // address or no city still appears, with null phone, zip, city and country. Example: a
      // company with a default address but no city row gets its phone filled while zip, city and
      // country stay null. The condition against the null key leaves out the row whose key equals
      // that placeholder.
      return QL.select(
          /**/QL.col(getCompany().key, "companyKey"),
          /**/QL.col(getCompany().displayName, "companyShortName"),
          /**/QL.col(QL.newObjectArray(String.class.getName(), getCompany().name1, getCompany().name2, getCompany().name3), "companyName"),
          /**/QL.col(getCompany().companyNo, "companyNo"),
          /**/QL.col(getDefaultAddresses().phone, "phone"),
          /**/QL.col(getCity().zipCode, "zipCode"),
          /**/QL.col(getCity().city, "city"),
          /**/QL.col(getCity().countryUid, "country"),
          /**/QL.col(getCompany().ratingUid, "rating")
      ).from(
          /**/getCompany().TABLE
      ).leftOuterJoinImplicit(
          /**/getCompany().joinDefaultAddressView,
          /**/getDefaultAddresses().ALIAS
      ).leftOuterJoinImplicit(
          /**/getDefaultAddresses().joinPostalAddress,
          /**/getAddress().ALIAS
      ).leftOuterJoinImplicit(
          /**/getAddress().joinCity,
          /**/getCity().ALIAS
      ).where(
          /**/QL.ne(getCompany().key, QL.NULL_KEY)
      ).toContribution();
    }

    /**
     * Adds a column named by alias holding a correlated subselect: the latest evtStart of the
     * company's communications, cut to the day. A company without a matching communication gets
     * null. Used by the team and own company pages.
     */
    public void selectLastCommunicationDateColumn(IContribution contrib, String alias) {
      // Gets its own alias "x" from the builder so the subselect does not clash with the aliases
      // of the outer query.
      BsiCommunication_aliased communication = new BsiCommunication_aliased(getBuilder().newAlias("x"));
      // latest communication of the company having status uid 3513
      contrib.select(
          /**/QL.col(
              /**/QL.select(
          /* */QL.dateTruncDay(
          /*    */QL.max(
          /*       */communication.evtStart)))
                      .from(
          /*    */communication.TABLE)
                      .where(
          /*    */QL.eq(communication.companyKey, getCompany().key),
          /*    */QL.eq(communication.statusUid, 3513L)), alias)
      );
    }
  }

  /**
   * Each get method follows the same order: create the base query through
   * execCreateCompanyBaseQuery, wrap it in the page specific query, then execute with form data
   * and custom columns.
   */
  public AbstractTablePageData getAllCompanyTableData(AllCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AllCompanyTablePageQuery pageQuery = new AllCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getCompanyChooseTableData(CompanyChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CompanyChooseTablePageQuery pageQuery = new CompanyChooseTablePageQuery(param, execCreateCompanyBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getPersonRelationCompanyTableData(PersonRelationCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonRelationCompanyTablePageQuery pageQuery = new PersonRelationCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getTargetPlanCompanyTableData(TargetPlanCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TargetPlanCompanyTablePageQuery pageQuery = new TargetPlanCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getTeamCompanyTableData(TeamCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TeamCompanyTablePageQuery pageQuery = new TeamCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getProductCompanyTableData(ProductCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ProductCompanyTablePageQuery pageQuery = new ProductCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getGroupStructureCompanyTableData(GroupStructureCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    GroupStructureCompanyTablePageQuery pageQuery = new GroupStructureCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getPersonRoleCompanyTableData(PersonRoleCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonRoleCompanyTablePageQuery pageQuery = new PersonRoleCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getOwnCompanyTableData(OwnCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    OwnCompanyTablePageQuery pageQuery = new OwnCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getPersonRelationRoleCompanyTableData(PersonRelationRoleCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonRelationRoleCompanyTablePageQuery pageQuery = new PersonRelationRoleCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * The intern page is built without the base query, so it has none of the address, phone or
   * rating columns.
   */
  public AbstractTablePageData getCompanyInternTableData(CompanyInternTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CompanyInternTablePageQuery pageQuery = new CompanyInternTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Factory for the base query used by every wrapper; a subclass can override it to return an
   * extended base query, and all wrapped pages will then use it.
   */
  protected CompanyTablePageBaseQuery execCreateCompanyBaseQuery(AbstractCompanyTablePageParam param) {
    return new CompanyTablePageBaseQuery(param);
  }

  /**
   * Lists all companies, or only one when the param carries a company key.
   */
  protected static class AllCompanyTablePageQuery extends AbstractTablePageQueryWrapper<AllCompanyTablePageData, CompanyTablePageBaseQuery> {

    private final AllCompanyTablePageParam m_param;

    public AllCompanyTablePageQuery(AllCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllCompanyTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // A null company key adds no condition, so the page returns every company the base query
      // finds; otherwise the key is set as a bind and compared to the company key.
      if (getParam().getCompanyKey() != null) {
        contrib.where(QL.eq(
            getTablePageBaseQuery().getCompany().key,
            /**/getBinds().setCompanyKey(getParam().getCompanyKey())));
      }
    }
  }

  /**
   * Same filtering as the all companies page: an optional single company key, unrestricted when
   * null.
   */
  protected static class CompanyChooseTablePageQuery extends AbstractTablePageQueryWrapper<CompanyChooseTablePageData, CompanyTablePageBaseQuery> {

    private final CompanyChooseTablePageParam m_param;

    public CompanyChooseTablePageQuery(CompanyChooseTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CompanyChooseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      if (getParam().getCompanyKey() != null) {
        contrib.where(QL.eq(
            getTablePageBaseQuery().getCompany().key,
            /**/getBinds().setCompanyKey(getParam().getCompanyKey())));
      }
    }
  }

  /**
   * Limits the companies to those linked to a person who belongs to the given person relation.
   */
  protected static class PersonRelationCompanyTablePageQuery extends AbstractTablePageQueryWrapper<PersonRelationCompanyTablePageData, CompanyTablePageBaseQuery> {

    private final PersonRelationCompanyTablePageParam m_param;

    public PersonRelationCompanyTablePageQuery(PersonRelationCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonRelationCompanyTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("x11"));
      BsiUcCompanyPersonRole_aliased role = new BsiUcCompanyPersonRole_aliased(getBuilder().newAlias("xr11"));
      // The person relation table is the driving table of the subselect; the other two aliases are
      // joined to it.
      BsiPersonRelation_aliased personRelation = new BsiPersonRelation_aliased(getBuilder().newAlias("XR"));

      // The subselect follows relation to person to company-person link; only links whose role has
      // useForDisplayName equal to 1 count. A person linked to a company only through other roles
      // does not bring that company into the list.
      contrib.where(
          /**/QL.in(getTablePageBaseQuery().getCompany().key,
          /*    */QL.select(
          /*        */companyPerson.companyKey)
                      .from(
          /*            */personRelation.TABLE)
                      .join(
          /*            */companyPerson.TABLE,
          /*            */QL.eq(personRelation.personKey, companyPerson.personKey))
                      .joinImplicit(
          /*            */companyPerson.joinUcRole,
          /*            */role.ALIAS)
                      .where(
          /*                */QL.eq(personRelation.relationKey, getBinds().setRelationKey(getParam().getPersonRelationKey())),
          /*                */QL.eq(role.useForDisplayName, 1l)))
      );
    }
  }

  /**
   * Limits the companies to the competitors recorded for one target plan.
   */
  protected static class TargetPlanCompanyTablePageQuery extends AbstractTablePageQueryWrapper<TargetPlanCompanyTablePageData, CompanyTablePageBaseQuery> {

    private final TargetPlanCompanyTablePageParam m_param;

    public TargetPlanCompanyTablePageQuery(TargetPlanCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TargetPlanCompanyTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiTargetPlanCompetitor_aliased targetPlanCompetitor = new BsiTargetPlanCompetitor_aliased(getBuilder().newAlias("PCX"));

      // Company keys come from the target plan competitor rows whose target plan key equals the
      // param's target key; a plan without competitors yields an empty page.
      contrib.where(
          /**/QL.in(getTablePageBaseQuery().getCompany().key,
          /*    */QL.select(
          /*        */targetPlanCompetitor.companyKey)
                      .from(
          /*            */targetPlanCompetitor.TABLE)
                      .where(
          /*                */QL.eq(targetPlanCompetitor.targetPlanKey, getBinds().setTargetPlanKey(getParam().getTargetKey()))))
      );
    }
  }

  /**
   * Team page: adds the last communication date column and restricts companies to the union of up
   * to three sources chosen by the param: given persons, departments and teams.
   */
  protected static class TeamCompanyTablePageQuery extends AbstractTablePageQueryWrapper<TeamCompanyTablePageData, CompanyTablePageBaseQuery> {

    private final TeamCompanyTablePageParam m_param;

    public TeamCompanyTablePageQuery(TeamCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TeamCompanyTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The column is added before the filters, independent of which filters apply.
      getTablePageBaseQuery().selectLastCommunicationDateColumn(contrib, "lastCommunicationDate");

      // Starts with an empty select; each filter branch below appends a unionSelect, so the final
      // subselect is the union of all branches that ran.
      QL.ISelectStatement subselect = QL.emptySelect();

      // personKeys
      PersonKey[] personKeys = getParam().getPersonKeys();

      // A null or empty person key array skips this branch; otherwise companies linked to any of
      // the given persons are included.
      if (personKeys != null && personKeys.length > 0) {
        BsiCompanyPerson_aliased x1 = new BsiCompanyPerson_aliased(getBuilder().newAlias("x1"));
        subselect
            /**/.unionSelect(
        /*    */x1.companyKey)
                    .from(
            /**/x1.TABLE)
                    .where(
            /**/QL.in(x1.personKey, getBinds().setList(personKeys))
                    );
      }

      // departments
      Uid departmentUid = getParam().getDepartmentUid();
      // Expands the department into its sub-departments through the partition code type; the two
      // flags are passed as given.
      Uid[] departmentUids = CODES.getCodeType(PartitionCodeType.class).getRecSubDepartmentUids(departmentUid, true, true);

      // Runs only when the expansion returns at least one uid. Both union parts below need an
      // active employee whose user has one of the uids as default partition.
      if (departmentUids != null && departmentUids.length > 0) {
        final BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("x1"));
        final BsiCompanyAdvisor_aliased companyAdvisor = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("ca"));
        final BsiUser_aliased user = new BsiUser_aliased(getBuilder().newAlias("UX"));
        final BsiEmployee_aliased employee = new BsiEmployee_aliased(getBuilder().newAlias("e"));

        // The first part takes companies where such a user is linked as a company person; the
        // second takes companies where that user is an advisor. The user and employee aliases are
        // reused in both union parts.
        subselect
            /**/.unionSelect(
        /*    */companyPerson.companyKey)
                    .from(
        /*    */companyPerson.TABLE)
                    .join(
        /*    */user.TABLE,
        /*    */QL.eq(companyPerson.personKey, user.key))
                    .join(
        /*    */employee.TABLE,
        /*    */QL.eq(user.key, employee.key))
                    .where(
        /*    */QL.in(user.defaultPartitionUid, getBinds().setList(departmentUids)),
        /*    */QL.eq(employee.active, 1l))
                    .unionSelect(
        /**/companyAdvisor.companyKey)
                    .from(
        /*    */companyAdvisor.TABLE)
                    .join(
        /*    */user.TABLE,
        /*    */QL.eq(companyAdvisor.advisorUserKey, user.key))
                    .join(
        /*    */employee.TABLE,
        /*    */QL.eq(user.key, employee.key))
                    .where(
        /*    */QL.in(user.defaultPartitionUid, getBinds().setList(departmentUids)),
        /*    */QL.eq(employee.active, 1l))
            ;
      }

      // Teams
      Uid[] teamUids = getParam().getTeamUids();

      // A null or empty team array skips this branch; otherwise users of the given teams are
      // looked up in the team user table.
      if (teamUids != null && teamUids.length > 0) {
        BsiCompanyPerson_aliased ownCompanyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
        BsiCompanyAdvisor_aliased ownCompanyAdvisor = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("ca"));
        BsiTeamUser_aliased tux = new BsiTeamUser_aliased(getBuilder().newAlias("TUX"));

        // Takes companies where a team member is a linked person, united with companies where a
        // team member is an advisor. The team list is bound separately in each of the two nested
        // subselects.
        subselect
            /**/.unionSelect(
            /**/ownCompanyPerson.companyKey)
                    .from(
            /**/ownCompanyPerson.TABLE)
                    .where(
            /**/QL.in(ownCompanyPerson.personKey,
            /*    */QL.select(
            /*        */tux.userKey)
                            .from(
            /*            */tux.TABLE)
                            .where(
            /*                */QL.in(tux.teamUid, getBinds().setList(teamUids)))))
                    .unionSelect(
            /**/ownCompanyAdvisor.companyKey)
                    .from(
            /*    */ownCompanyAdvisor.TABLE)
                    .where(
            /*    */QL.in(ownCompanyAdvisor.advisorUserKey,
            /*        */QL.select(
            /*            */tux.userKey)
                                .from(
            /*                */tux.TABLE)
                                .where(
            /*                    */QL.in(tux.teamUid, getBinds().setList(teamUids)))))
        ;
      }

      // When no branch ran the subselect is empty and no condition is added, so the page shows
      // every company of the base query. Example: no persons, no teams and a department expansion
      // returning nothing gives an unrestricted list.
      if (!subselect.isEmpty()) {
        contrib.where(QL.in(getTablePageBaseQuery().getCompany().key, subselect));
      }
    }
  }

  /**
   * Limits the companies to those with an installed base entry for the chosen product or its child
   * codes.
   */
  protected static class ProductCompanyTablePageQuery extends AbstractTablePageQueryWrapper<ProductCompanyTablePageData, CompanyTablePageBaseQuery> {

    private final ProductCompanyTablePageParam m_param;

    public ProductCompanyTablePageQuery(ProductCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ProductCompanyTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiInstalledBase_aliased installedBase = new BsiInstalledBase_aliased(getBuilder().newAlias("XI"));
      // Loads the child product uids of the param's product from the partitioned code type
      // service, ordered by siblings.
      List<Uid> childCodes = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(BusinessProductCodeType.class, getParam().getProductUid());

      // An empty child list makes the subselect use the always false 1 = 0, so no company matches
      // and the page is empty; binding an empty list is never attempted. Otherwise installed base
      // rows whose product uid is in the list supply the company keys.
      contrib.where(
          /**/QL.in(getTablePageBaseQuery().getCompany().key,
          /*    */QL.select(
          /*        */installedBase.companyKey
          /*    */).from(
          /*        */installedBase.TABLE
          /*    */).where(
          /*        */childCodes.isEmpty()
          /*            */? QL.eq(1L, 0L)
          /*            */: QL.in(installedBase.productUid, getBinds().setList(childCodes))
          /**/))
      );
    }

  }

  /**
   * Shows the companies related to one group company, with the relation type text and share
   * percentage of each relation.
   */
  protected static class GroupStructureCompanyTablePageQuery extends AbstractTablePageQueryWrapper<GroupStructureCompanyTablePageData, CompanyTablePageBaseQuery> {

    private final GroupStructureCompanyTablePageParam m_param;

    public GroupStructureCompanyTablePageQuery(GroupStructureCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public GroupStructureCompanyTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Reuses the base query's company alias, so the joins below attach to the same company rows.
      BsiCompany_aliased company = getTablePageBaseQuery().getCompany();

      BsiUc_aliased uc = new BsiUc_aliased(getBuilder().newAlias("t"));

      BsiCompanyCompany_aliased companyCompany = new BsiCompanyCompany_aliased(getBuilder().newAlias("cc"));
      // A second alias of the same relation table is needed because the partner subselect must not
      // be tied to the joined relation row.
      BsiCompanyCompany_aliased companyCompanyX = new BsiCompanyCompany_aliased(getBuilder().newAlias("ccx"));

      // Each company row is joined to the relation rows where it is either the company or the
      // group company; the concatenated text lists both columns inside the IN. The type label is
      // the text of uc.parentUid when the row's companyKey equals the group company key, and of
      // uc.key otherwise, read in the session language. Rows are kept only when the group company
      // is also on one side of the relation, and the company is one of its partners, found in
      // either direction by the union subselect.
      contrib
          /**/.select(
          /**/QL.col(companyCompany.compositeKey, "key"))
          /**/.select(
          /**/QL.col(
          /*    */bsiutl_.ucText(
          /*        */QL.caseWhen(companyCompany.companyKey)
                          .when(getBuilder().getBinds().setCompanyKey(getParam().getGroupCompanyKey()), uc.parentUid)
                          .otherwise(uc.key)
                          .toString(),
          /*        */getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "type"))
          /**/.select(
          /**/QL.col(companyCompany.sharePercentage, "participationPercent"))
          /**/.join(
          /*    */companyCompany.TABLE,
          /*    */QL.in(company.key, companyCompany.companyKey + ", " + companyCompany.groupCompanyKey))
          /**/.join(
          /*    */uc.TABLE,
          /*    *//**/QL.eq(uc.parentUid, companyCompany.relationUid))
          /**/.where(
          /*    */QL.and(
          /*        */QL.in(getBinds().setCompanyKey(getParam().getGroupCompanyKey()), companyCompany.companyKey + ", " + companyCompany.groupCompanyKey),
          /*        */QL.in(company.key,
          /*            */QL.select(
          /*                */companyCompanyX.groupCompanyKey)
                              .from(
          /*                    */companyCompanyX.TABLE)
                              .where(
          /*                        */QL.eq(companyCompanyX.companyKey, getBinds().setCompanyKey(getParam().getGroupCompanyKey())))
                              .unionSelect(
          /*                    */companyCompanyX.companyKey)
                              .from(
          /*                        */companyCompanyX.TABLE)
                              .where(
          /*                            */QL.eq(companyCompanyX.groupCompanyKey, getBinds().setCompanyKey(getParam().getGroupCompanyKey()))))));
    }

  }

  /**
   * Lists the companies a given person is linked to and adds a roles column with that person's
   * role texts for each company.
   */
  protected static class PersonRoleCompanyTablePageQuery extends AbstractTablePageQueryWrapper<PersonRoleCompanyTablePageData, CompanyTablePageBaseQuery> {

    private final PersonRoleCompanyTablePageParam m_param;

    public PersonRoleCompanyTablePageQuery(PersonRoleCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonRoleCompanyTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
      BsiCompanyPerson_aliased constrainingCompanyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("ccp"));

      // Renders a role text subselect as SQL92 text; the $languageUid, $joinNr and $join2Nr
      // markers stay in the text as placeholders, and the result is sorted by its first column.
      String innerSelect = JPA.createSQL92Text(
          /**/QL.select(
          /*    */bsiutl_.ucText(companyPerson.roleUid, "$languageUid"))
                  .from(
          /*    */companyPerson.TABLE)
                  .where(
          /*    */QL.eq(companyPerson.companyKey, "$joinNr"),
          /*    */QL.eq(companyPerson.personKey, "$join2Nr"))
                  .orderBy("1").toString(), false);

      // The rendered text is passed as a bound string to the inner select function, followed by
      // the company key, the person key, the session language, the current partition, a null
      // string and a null long. The WHERE keeps only companies where the person has at least one
      // company-person link.
      contrib
          /**/.select(
          /**/QL.col(
          /*    */bsiutl_.innerSelect(
          /*        */getBinds().setString(innerSelect),
          /*        */getTablePageBaseQuery().getCompany().key,
          /*        */getBinds().setPersonKey(getParam().getPersonKey()),
          /*        */getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()),
          /*        */getBinds().setUid(PartitionUid.get()),
          /*        */QL.NULL_STRING,
          /*        */QL.NULL_LONG), "roles"))
          /**/.where(
          /*    */QL.in(getTablePageBaseQuery().getCompany().key,
          /*        */QL.select(
          /*            */constrainingCompanyPerson.companyKey)
                            .from(
          /*                */constrainingCompanyPerson.TABLE)
                            .where(
          /*                    */QL.eq(constrainingCompanyPerson.personKey, getBinds().setPersonKey(getParam().getPersonKey()))
          /*        */)));
    }
  }

  /**
   * Own companies page for one user: adds a font column, the last communication date and the own
   * relation condition.
   */
  protected static class OwnCompanyTablePageQuery extends AbstractTablePageQueryWrapper<OwnCompanyTablePageData, CompanyTablePageBaseQuery> {

    private final OwnCompanyTablePageParam m_param;

    public OwnCompanyTablePageQuery(OwnCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public OwnCompanyTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Notification rows are joined by the company key and the param's user key.
      BsiUserNotify_aliased userNotify = new BsiUserNotify_aliased(getBuilder().newAlias("n"));

      // The left outer join keeps companies without a notification; when the user has one for the
      // company, the font column is "bold", otherwise null.
      contrib.select(
          /**/QL.col(
          /*    */QL.caseWhen(userNotify.userKey)
                          .when(getBinds().setUserKey(getParam().getUserKey()), getBinds().setString("bold"))
                          .otherwise(QL.NULL_STRING),
          /**/"font")).leftOuterJoin(
          /*    */userNotify.TABLE,
          /*    */QL.eq(userNotify.itemKey, getTablePageBaseQuery().getCompany().key),
          /*    */QL.eq(userNotify.userKey, getBinds().setUserKey(getParam().getUserKey())));

      // Added after the font column and join; any order works since each adds its own column.
      getTablePageBaseQuery().selectLastCommunicationDateColumn(contrib, "lastCommunicationDate");

      // The condition comes from CompanyBuilderParts with a new query builder on the same binds,
      // so its bind values land in this statement.
      contrib.where(
          /**/CompanyBuilderParts.getWhereForOwnRelationCompany(
          /*    */getTablePageBaseQuery().getCompany().key,
          /*    */ServerDomainRegistry.newQueryBuilder(getBinds()),
          /*    */getParam().getUserKey()));
    }
  }

  /**
   * Lists each company together with each person of a person relation linked to it, with a text
   * column "display name: roles".
   */
  protected static class PersonRelationRoleCompanyTablePageQuery extends AbstractTablePageQueryWrapper<PersonRelationRoleCompanyTablePageData, CompanyTablePageBaseQuery> {

    private final PersonRelationRoleCompanyTablePageParam m_param;

    public PersonRelationRoleCompanyTablePageQuery(PersonRelationRoleCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonRelationRoleCompanyTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // CX renders the role text subselect, p reads the display name, x and xr build the derived
      // table CP, and x2 and xr2 build the separate WHERE subselect.
      BsiCompanyPerson_aliased cx = new BsiCompanyPerson_aliased(getBuilder().newAlias("CX"));
      BsiPerson_aliased p = new BsiPerson_aliased(getBuilder().newAlias("p"));
      BsiCompanyPerson_aliased x = new BsiCompanyPerson_aliased(getBuilder().newAlias("x"));
      BsiCompanyPerson_aliased x2 = new BsiCompanyPerson_aliased(getBuilder().newAlias("x2"));

      BsiPersonRelation_aliased xr = new BsiPersonRelation_aliased(getBuilder().newAlias("xr"));
      BsiPersonRelation_aliased xr2 = new BsiPersonRelation_aliased(getBuilder().newAlias("xr2"));

      // Same role text subselect as the person role page, rendered with placeholders for language,
      // company and person.
      String innerSelect = JPA.createSQL92Text(
          /**/QL.select(
          /*    */bsiutl_.ucText(cx.roleUid, "$languageUid"))
                  .from(
          /*    */cx.TABLE)
                  .where(
          /*    */QL.eq(cx.companyKey, "$joinNr"),
          /*    */QL.eq(cx.personKey, "$join2Nr"))
                  .orderBy("1").toString(), false);

      // CP is a distinct list of company and person pairs for persons of the relation; the inner
      // join against it gives one row per such pair, so a company linked to two relation persons
      // appears twice. The roles column joins the person's display name and the inner select
      // result; here the role texts are separated by ", ".
      contrib
          /**/.select(
          /**/QL.col("CP.personKey", "personKey"))
          /**/.select(
          /**/QL.col(
          /*    */getBinds().printf(
          /*        */"%s: %s",
          /*        */p.displayName,
          /*        */bsiutl_.innerSelect(
          /*            */getBinds().setString(innerSelect),
          /*            */getTablePageBaseQuery().getCompany().key,
          /*            */"CP.personKey",
          /*            */getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()),
          /*            */getBinds().setUid(PartitionUid.get()),
          /*            */getBinds().printf(", "),
          /*            */QL.NULL_LONG)
          /**/), "roles"))
          /**/.join(
          /*    */QL.as(
          /*            */QL.selectDistinct(
          /*                */QL.as(x.companyKey, "companyKey"),
          /*                */QL.as(x.personKey, "personKey"))
                              .from(
          /*                */xr.TABLE)
                              .join(
          /*                */x.TABLE,
          /*                */QL.eq(x.personKey, xr.personKey))
                              .where(
          /*                */QL.eq(xr.relationKey, getBinds().setRelationKey(getParam().getPersonRelationKey()))
          /*    */),
          /*    */"CP"),
          /*    */QL.eq(getTablePageBaseQuery().getCompany().key, "CP.companyKey"))
          /**/.join(
          /*    */p.TABLE,
          /*    */QL.eq(p.key, "CP.personKey"));

      // Also requires the company key to be among companies linked to a person of the same
      // relation.
      contrib
          /**/.where(
          /*    */QL.in(getTablePageBaseQuery().getCompany().key,
          /*    */QL.select(
          /*            */x2.companyKey)
                              .from(
          /*                */xr2.TABLE)
                              .join(
          /*                */x2.TABLE,
          /*                */QL.eq(x2.personKey, xr2.personKey))
                              .where(
          /*                */QL.eq(xr2.relationKey, getBinds().setRelationKey(getParam().getPersonRelationKey())))
          /*    */));
    }
  }
}
