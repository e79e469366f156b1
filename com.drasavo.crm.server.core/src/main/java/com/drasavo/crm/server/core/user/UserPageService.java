/*
 * Serves several user table pages by building one shared user query and narrowing it for each
 * page. Each get...TableData method creates a base query through execCreateBaseQuery, wraps it in
 * a page-specific query that holds that page's parameter, and executes it with the form data and
 * custom columns. The base query selects user, person, phone and employment-derived columns for
 * persons not flagged intern. Each wrapper's adaptContribution then adds a filter, a join or extra
 * columns on top of that contribution. As written here, every request gets its own base query, so
 * aliases and binds are not carried from one call to the next.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.user.role.BsiUcRolePermission_aliased;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.AbstractUserTablePageData;
import com.drasavo.crm.shared.core.user.AllUserTablePageData;
import com.drasavo.crm.shared.core.user.AllUserTablePageParam;
import com.drasavo.crm.shared.core.user.CompanyUserTablePageData;
import com.drasavo.crm.shared.core.user.CompanyUserTablePageParam;
import com.drasavo.crm.shared.core.user.IUserPageService;
import com.drasavo.crm.shared.core.user.InternalUserTablePageData;
import com.drasavo.crm.shared.core.user.InternalUserTablePageParam;
import com.drasavo.crm.shared.core.user.PartitionUserTablePageData;
import com.drasavo.crm.shared.core.user.PartitionUserTablePageParam;
import com.drasavo.crm.shared.core.user.PermissionUserTablePageData;
import com.drasavo.crm.shared.core.user.PermissionUserTablePageParam;
import com.drasavo.crm.shared.core.user.RoleUserTablePageData;
import com.drasavo.crm.shared.core.user.RoleUserTablePageParam;
import com.drasavo.crm.shared.core.user.TeamUserTablePageData;
import com.drasavo.crm.shared.core.user.TeamUserTablePageParam;
import com.drasavo.crm.shared.core.user.external.ExternalUserTablePageData;
import com.drasavo.crm.shared.core.user.external.ExternalUserTablePageParam;
import com.drasavo.crm.shared.core.user.role.UserTypeCodeType;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class UserPageService extends AbstractService implements IUserPageService {

  /**
   * Base query shared by all the wrappers. The user entity part supplies the user, person and
   * employee aliases. The external-user condition is built once, so the selected 'external' column
   * and the External page filter use the same expression.
   */
  protected static class UserTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractUserTablePageData> {

    private final UserBuilderParts.IUserEntityPart m_userEntity;
    private final BsiDefaultAddressView_aliased m_defaultAddressView;
    /**
     * Holds when a user has no employee row or the employee is marked inactive. It is reused by
     * the 'external' column and by limitUsersByUserType.
     */
    private final QL.ICondition m_externalUserQL;

    public UserTablePageBaseQuery() {
      super();
      m_userEntity = getBuilder().newRootEntityPart(UserBuilderParts.IUserEntityPart.class);
      // The default address view gets the alias "a". It is reached only through the person's
      // default-address join in createQueryContribution.
      m_defaultAddressView = new BsiDefaultAddressView_aliased(getBuilder().newAlias("a"));
      m_externalUserQL = QL.or(
          QL.isNull(getEmployee().key),
          QL.eq(getEmployee().active, QL.FALSE));
    }

    @Override
    public UserBuilderParts.IUserEntityPart getRootEntityPart() {
      return m_userEntity;
    }

    public BsiUser_aliased getUser() {
      return getRootEntityPart().getUser();
    }

    public BsiPerson_aliased getPerson() {
      return getRootEntityPart().getPerson();
    }

    public BsiEmployee_aliased getEmployee() {
      return getRootEntityPart().getEmployee();
    }

    public BsiDefaultAddressView_aliased getDefaultAddressView() {
      return m_defaultAddressView;
    }

    @Override
    public IContribution createQueryContribution() {
      // The address view is left-outer joined so that users without a default address still
      // appear, with null phone and mobile. The where clause drops rows whose person key is the
      // null key and persons flagged intern. The 'external' flag mirrors the External page filter
      // row by row, so a list can show both kinds of user and still tell them apart.
      return QL.select(
          QL.col(getUser().key, "userKey"),
          QL.col(getPerson().displayName, "summary"),
          QL.col(getPerson().lastName, "lastName"),
          QL.col(getPerson().firstName, "firstName"),
          QL.col(getUser().username, "username"),
          QL.col(getUser().accountLocked, "locked"),
          QL.col(getUser().evtAccountExpiry, "validUntil"),
          QL.col(getUser().defaultPartitionUid, "department"),
          QL.col(QL.caseWhen().when(m_externalUserQL, QL.TRUE).otherwise(QL.FALSE), "external"),
          QL.col(getDefaultAddressView().phone, "phone"),
          QL.col(getDefaultAddressView().mobile, "mobile")).from(getUser().TABLE)
          .leftOuterJoinImplicit(getPerson().joinDefaultAddressView, getDefaultAddressView().ALIAS)
          .where(
              QL.ne(getPerson().key, QL.NULL_KEY),
              QL.eq(getPerson().intern, QL.FALSE))
          .toContribution();
    }

    /**
     * Adds the user-type condition to contrib. Internal keeps users with an employee row marked
     * active, and External adds m_externalUserQL. The uid is compared with ==, so any other value,
     * including null, leaves contrib unchanged.
     */
    protected void limitUsersByUserType(IContribution contrib, Uid userTypeUid) {
      if (userTypeUid == UserTypeCodeType.InternalCode.UID) {
        contrib.where(
            QL.and(
                QL.isNotNull(getEmployee().key),
                QL.eq(getEmployee().active, QL.TRUE)));
      }
      else if (userTypeUid == UserTypeCodeType.ExternalCode.UID) {
        contrib.where(m_externalUserQL);
      }
    }

    /**
     * Delegates to the superclass. The Internal and External wrappers call it with the employee
     * alias and false, after adding their user-type filter.
     */
    @Override
    public void enableRowLevelConstraintForTableAlias(String tableAlias, boolean on) {
      super.enableRowLevelConstraintForTableAlias(tableAlias, on);
    }
  }

  /**
   * Every page method follows the same three steps: a base query from execCreateBaseQuery, a
   * wrapper holding the page parameter, then execute with the form data and the custom columns.
   */
  @Override
  public AbstractTablePageData getAllUserTableData(AllUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    final AllUserTablePageQuery pageQuery = new AllUserTablePageQuery(param, execCreateBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getRoleUserTableData(RoleUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    final RoleUserTablePageQuery pageQuery = new RoleUserTablePageQuery(param, execCreateBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPartitionUserTableData(PartitionUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    final PartitionUserTablePageQuery pageQuery = new PartitionUserTablePageQuery(param, execCreateBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPermissionUserTableData(PermissionUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    final PermissionUserTablePageQuery pageQuery = new PermissionUserTablePageQuery(param, execCreateBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getCompanyUserTableData(CompanyUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    final CompanyUserTablePageQuery pageQuery = new CompanyUserTablePageQuery(param, execCreateBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getTeamUserTableData(TeamUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    final TeamUserTablePageQuery pageQuery = new TeamUserTablePageQuery(param, execCreateBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getInternalUserTableData(InternalUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    final InternalUserTablePageQuery pageQuery = new InternalUserTablePageQuery(param, execCreateBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getExternalUserTableData(ExternalUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    final ExternalUserTablePageQuery pageQuery = new ExternalUserTablePageQuery(param, execCreateBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Hook that lets subclasses supply a different base query. Each page method calls it once per
   * request and hands the result to its wrapper, which adapts it.
   */
  protected UserTablePageBaseQuery execCreateBaseQuery() {
    return new UserTablePageBaseQuery();
  }

  /**
   * Adds no user filter of its own, so this page lists every row the base query selects. The
   * parameter is only kept for getParam.
   */
  protected static class AllUserTablePageQuery extends AbstractTablePageQueryWrapper<AllUserTablePageData, UserTablePageBaseQuery> {

    private final AllUserTablePageParam m_param;

    public AllUserTablePageQuery(AllUserTablePageParam param, UserTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllUserTablePageParam getParam() {
      return m_param;
    }
  }

  protected static class RoleUserTablePageQuery extends AbstractTablePageQueryWrapper<RoleUserTablePageData, UserTablePageBaseQuery> {

    private final RoleUserTablePageParam m_param;

    public RoleUserTablePageQuery(RoleUserTablePageParam param, UserTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public RoleUserTablePageParam getParam() {
      return m_param;
    }

    /**
     * Keeps users whose key appears in the user-role rows for the parameter's role uid. The "ur"
     * alias is created on each call, and the uid goes in as a bind value, not as literal SQL.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiUserRole_aliased userRole = new BsiUserRole_aliased(getBuilder().newAlias("ur"));
      contrib.where(QL.in(getTablePageBaseQuery().getUser().key,
          QL.select(userRole.userKey).from(userRole.TABLE)
              .where(QL.eq(userRole.roleUid, getBinds().setUid(getParam().getRoleUid())))));
    }
  }

  protected static class PartitionUserTablePageQuery extends AbstractTablePageQueryWrapper<PartitionUserTablePageData, UserTablePageBaseQuery> {

    private final PartitionUserTablePageParam m_param;

    public PartitionUserTablePageQuery(PartitionUserTablePageParam param, UserTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PartitionUserTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Keeps only users whose default partition uid equals the bound partition filter.
      contrib.where(QL.eq(getTablePageBaseQuery().getUser().defaultPartitionUid, getBinds().setUid(getParam().getPartitionUidFilter())));
    }
  }

  protected static class PermissionUserTablePageQuery extends AbstractTablePageQueryWrapper<PermissionUserTablePageData, UserTablePageBaseQuery> {

    private final PermissionUserTablePageParam m_param;

    public PermissionUserTablePageQuery(PermissionUserTablePageParam param, UserTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PermissionUserTablePageParam getParam() {
      return m_param;
    }

    /**
     * Keeps users holding any role that grants the named permission. User roles are joined to role
     * permissions on the role uid, and the matching user keys are collected. Because the filter is
     * an IN subquery rather than a join, a user with several such roles still appears once.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiUserRole_aliased userRole = new BsiUserRole_aliased(getBuilder().newAlias("ur"));
      BsiUcRolePermission_aliased rolePermission = new BsiUcRolePermission_aliased(getBuilder().newAlias("rp"));
      contrib.where(QL.in(getTablePageBaseQuery().getUser().key,
          QL.select(userRole.userKey).from(userRole.TABLE)
              .join(rolePermission.TABLE, QL.eq(userRole.roleUid, rolePermission.roleUid))
              .where(QL.eq(rolePermission.permissionName, getBinds().setString(getParam().getPermissionName())))));
    }
  }

  protected static class CompanyUserTablePageQuery extends AbstractTablePageQueryWrapper<CompanyUserTablePageData, UserTablePageBaseQuery> {

    private final CompanyUserTablePageParam m_param;
    /**
     * The company-person and role aliases ("cp", "r") are created once in the constructor. That
     * way adaptContribution and the getters refer to the same aliases.
     */
    private final BsiCompanyPerson_aliased m_companyPerson;
    private final BsiUcCompanyPersonRole_aliased m_ucRole;

    public CompanyUserTablePageQuery(CompanyUserTablePageParam param, UserTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
      m_ucRole = new BsiUcCompanyPersonRole_aliased(getBuilder().newAlias("r"));
    }

    public CompanyUserTablePageParam getParam() {
      return m_param;
    }

    public BsiCompanyPerson_aliased getCompanyPerson() {
      return m_companyPerson;
    }

    public BsiUcCompanyPersonRole_aliased getUcCompanyPersonRole() {
      return m_ucRole;
    }

    /**
     * Matches the user key against the personKey of company-person rows for the bound company key.
     * Only rows whose role has useForDisplayName equal to 1 count, so persons linked to the
     * company through another role are left out.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(QL.in(getTablePageBaseQuery().getUser().key, QL.select(getCompanyPerson().personKey).from(getCompanyPerson().TABLE)
          .joinImplicit(getCompanyPerson().joinUcRole, getUcCompanyPersonRole().ALIAS)
          .where(
              QL.eq(getUcCompanyPersonRole().useForDisplayName, 1L),
              QL.eq(getCompanyPerson().companyKey, getBinds().setCompanyKey(getParam().getCompanyKey())))));
    }
  }

  protected static class TeamUserTablePageQuery extends AbstractTablePageQueryWrapper<TeamUserTablePageData, UserTablePageBaseQuery> {

    private final TeamUserTablePageParam m_param;
    private final BsiTeamUser_aliased m_teamUser;

    public TeamUserTablePageQuery(TeamUserTablePageParam param, UserTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      m_teamUser = new BsiTeamUser_aliased(getBuilder().newAlias("tu"));
    }

    public TeamUserTablePageParam getParam() {
      return m_param;
    }

    public BsiTeamUser_aliased getTeamUser() {
      return m_teamUser;
    }

    /**
     * Unlike the other wrappers, this one joins instead of filtering. The inner join on team-user
     * rows for the bound team uid both drops users outside the team and supplies the teamRole and
     * teamPartition columns. A user with two team-user rows for the same team would therefore
     * appear twice.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.select(QL.col(getTeamUser().roleUid, "teamRole"));
      contrib.select(QL.col(getTeamUser().partitionUid, "teamPartition"));
      contrib.join(getTeamUser().TABLE,
          QL.eq(getTablePageBaseQuery().getUser().key, getTeamUser().userKey),
          QL.eq(getTeamUser().teamUid, getBinds().setUid(getParam().getTeamUid())));
    }
  }

  protected static class InternalUserTablePageQuery extends AbstractTablePageQueryWrapper<InternalUserTablePageData, UserTablePageBaseQuery> {

    private final InternalUserTablePageParam m_param;

    public InternalUserTablePageQuery(InternalUserTablePageParam param, UserTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public InternalUserTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Limits the page to users with an active employee row. Row-level constraints on the
      // employee alias are then switched off for this query only.
      getTablePageBaseQuery().limitUsersByUserType(contrib, UserTypeCodeType.InternalCode.UID);
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(getTablePageBaseQuery().getEmployee().ALIAS, false);
    }
  }

  protected static class ExternalUserTablePageQuery extends AbstractTablePageQueryWrapper<ExternalUserTablePageData, UserTablePageBaseQuery> {

    private final ExternalUserTablePageParam m_param;

    public ExternalUserTablePageQuery(ExternalUserTablePageParam param, UserTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ExternalUserTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Same steps as the Internal page, but with m_externalUserQL, which also keeps users that
      // have no employee row at all.
      getTablePageBaseQuery().limitUsersByUserType(contrib, UserTypeCodeType.ExternalCode.UID);
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(getTablePageBaseQuery().getEmployee().ALIAS, false);
    }
  }
}
