/*
 * Serves four table pages over role and permission data. Each public getter builds a fresh nested
 * page query from its param and runs execute with the form data and custom columns. Each query
 * supplies a root entity part, a read-permission check that vetoes with "NotAllowedToSeeThisData",
 * and a QL contribution over the role-permission table or the code table, limited to code type
 * 81726L. The permission page works differently: it loads every (permission name, role uid) pair,
 * then walks the permission descriptors from IPermissionInventoryService and filters them in
 * memory. It needs its search facade set in execute before fetchTablePageData runs.
 */
package com.drasavo.crm.server.core.user.role;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.CoreResults;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.user.BsiUserRole_aliased;
import com.drasavo.crm.server.core.user.role.RoleBuilderParts.IRoleEntityPart;
import com.drasavo.crm.server.core.user.role.RolePermissionBuilderParts.IRolePermissionEntityPart;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.security.IPermissionInventoryService;
import com.drasavo.crm.shared.core.common.security.PermissionDescriptor;
import com.drasavo.crm.shared.core.common.security.ReadAllPermissionsPermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.role.IPermissionSearchObjectFacade;
import com.drasavo.crm.shared.core.user.role.IRolePageService;
import com.drasavo.crm.shared.core.user.role.IRolePermissionSearchObjectFacade;
import com.drasavo.crm.shared.core.user.role.PermissionRoleTablePageData;
import com.drasavo.crm.shared.core.user.role.PermissionRoleTablePageParam;
import com.drasavo.crm.shared.core.user.role.PermissionTablePageData;
import com.drasavo.crm.shared.core.user.role.PermissionTablePageData.PermissionTableRowData;
import com.drasavo.crm.shared.core.user.role.PermissionTablePageParam;
import com.drasavo.crm.shared.core.user.role.ReadRolePermission;
import com.drasavo.crm.shared.core.user.role.ReadRolePermissionPermission;
import com.drasavo.crm.shared.core.user.role.RolePermissionTablePageData;
import com.drasavo.crm.shared.core.user.role.RolePermissionTablePageParam;
import com.drasavo.crm.shared.core.user.role.RoleTablePageData;
import com.drasavo.crm.shared.core.user.role.RoleTablePageParam;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.ListUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.CacheMode;
import org.hibernate.ScrollMode;

/**
 * Keeps no state of its own; every page request gets a new query object, so values such as the
 * search facade are never shared between calls.
 */
public class RolePageService extends AbstractService implements IRolePageService {

  /**
   * Lists the roles that hold one named permission, with level and an external flag, rooted on the
   * code entity part and joined to the role-permission alias "rp".
   */
  protected static class PermissionRoleTablePageQuery extends AbstractTablePageQuery<PermissionRoleTablePageData> {

    private final PermissionRoleTablePageParam m_param;
    private final CodeBuilderParts.ICodeEntityPart m_codeEntityPart;
    private final BsiUcRolePermission_aliased m_rolePermission;

    public PermissionRoleTablePageQuery(PermissionRoleTablePageParam param) {
      m_param = param;
      // The root part and the "rp" alias are both created on this query's builder, so the join in
      // createQueryContribution refers to aliases known to the same query.
      m_codeEntityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
      m_rolePermission = new BsiUcRolePermission_aliased(getBuilder().newAlias("rp"));
    }

    public PermissionRoleTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
      return m_codeEntityPart;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }

    public BsiUcRolePermission_aliased getRolePermission() {
      return m_rolePermission;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Every caller without ReadRolePermissionPermission for the current partition gets a
      // VetoException instead of data.
      if (!CoreAccess.check(new ReadRolePermissionPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() {
      // The permission name is compared by exact equality after all spaces are removed, e.g. "Read
      // User Permission" binds as "ReadUserPermission"; a null or empty name is bound unchanged.
      // Rows are kept only for code type 81726L and when the bsiutl_.ucActive expression for the
      // role and partition is true, and a missing valueDecimal is reported as "0" in the external
      // column.
      String permissionName = getParam().getPermissionName();
      if (!StringUtility.isNullOrEmpty(permissionName)) {
        permissionName = permissionName.replace(" ", "");
      }
      // @formatter:off
      return QL.select(
          QL.col(getRolePermission().roleUid, "roleUid"),
          QL.col(
              bsiutl_.ucText(
                  getRolePermission().roleUid,
                  getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
              "role"),
          QL.col(getRolePermission().permissionLevel, "level"),
          QL.col(QL.coalesce(getCode().valueDecimal, "0"), "external")).
          from(getRolePermission().TABLE).
          leftOuterJoin(getCode().TABLE,
              QL.eq(getRolePermission().roleUid, getCode().key)).
          where(
              QL.eq(getRolePermission().permissionName, getBinds().setString(permissionName)),
              QL.eq(getCode().codeType, 81726L),
              QL.eq(
                  bsiutl_.ucActive(
                      getRolePermission().roleUid,
                      getBinds().setUid(PartitionUid.get())),
                  QL.TRUE)).
          toContribution();
      // @formatter:on
    }

  } // end PermissionRoleTablePageQuery;

  /**
   * Produces one row per permission descriptor known to the inventory service, not one row per
   * database row; the database only supplies which roles hold each permission.
   */
  protected static class PermissionTablePageQuery extends AbstractTablePageQuery<PermissionTablePageData> {

    private final PermissionTablePageParam m_param;
    private final IRolePermissionEntityPart m_rolePermissionEntityPart;
    private final BsiUc_aliased m_code;

    /**
     * Stays null until execute assigns it. Both createQueryContribution and fetchTablePageData
     * dereference it, so neither may be called on a query that has not gone through execute.
     */
    private IPermissionSearchObjectFacade m_permissionSearchObjectFacade;

    public PermissionTablePageQuery(PermissionTablePageParam param) {
      m_param = param;
      m_rolePermissionEntityPart = getBuilder().newRootEntityPart(IRolePermissionEntityPart.class);
      m_code = new BsiUc_aliased(getBuilder().newAlias("u"));
    }

    public PermissionTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IRolePermissionEntityPart getRootEntityPart() {
      return m_rolePermissionEntityPart;
    }

    public BsiUcRolePermission_aliased getRolePermission() {
      return getRootEntityPart().getRolePermission();
    }

    public BsiUc_aliased getCode() {
      return m_code;
    }

    public IPermissionSearchObjectFacade getPermissionSearchObjectFacade() {
      return m_permissionSearchObjectFacade;
    }

    public void setPermissionSearchObjectFacade(IPermissionSearchObjectFacade permissionSearchObjectFacade) {
      m_permissionSearchObjectFacade = permissionSearchObjectFacade;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadRolePermissionPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() {
      // @formatter:off
      IContribution query = QL.select(
              getRolePermission().permissionName,
              getRolePermission().roleUid).
          from(getRolePermission().TABLE).
          leftOuterJoin(getCode().TABLE,
              QL.eq(getRolePermission().roleUid, getCode().key)).
          where(
              QL.eq(getCode().codeType, 81726L),
              QL.eq(
                  bsiutl_.ucActive(
                      getRolePermission().roleUid,
                      getBinds().setUid(PartitionUid.get())),
                  QL.TRUE)).
          toContribution();
      // @formatter:on

      UserKey filterUser = getPermissionSearchObjectFacade().getUser();
      // With a user filter, an EXISTS subquery keeps only rows whose permission name is granted to
      // that user through any of the user's roles. The outer row's role itself is not restricted,
      // so every role holding such a permission still appears.
      final boolean permissionFilter = (filterUser != null);
      if (permissionFilter) {
        // The "ur" and "irp" aliases differ from the outer ones, so the inner role-permission
        // table does not collide with the root alias in the correlated condition.
        BsiUserRole_aliased userRole = new BsiUserRole_aliased(getBuilder().newAlias("ur"));
        BsiUcRolePermission_aliased innerRolePermission = new BsiUcRolePermission_aliased(getBuilder().newAlias("irp"));

        // @formatter:off
        query.where(
            QL.existsInTable(userRole.TABLE).
                join(innerRolePermission.TABLE,
                    QL.eq(userRole.roleUid,innerRolePermission.roleUid))
                .where(
                    QL.eq(innerRolePermission.permissionName, getRolePermission().permissionName),
                    QL.eq(userRole.userKey, getBinds().setUserKey(filterUser))));
        // @formatter:on
      }

      return query;
    }

    @Override
    public PermissionTablePageData execute(AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // The facade is built from the form data before super.execute, so the search values are in
      // place when the query and fetch steps read them.
      setPermissionSearchObjectFacade(DomainRegistry.newObjectFacade(IPermissionSearchObjectFacade.class, formData));
      return super.execute(formData, customColumns);
    }

    @Override
    public void fetchTablePageData(HQuery<?> query, PermissionTablePageData tablePageData) throws ProcessingException {
      // Guards against fetching on a query that never went through execute.
      if (getPermissionSearchObjectFacade() == null) {
        throw new IllegalStateException("permissionSearchObjectFacade has not been set");
      }

      // All matching (permission name, role uid) pairs are loaded before any descriptor is
      // examined, because each descriptor may match several stored names.
      PermissionData permissionData = new PermissionData();
      permissionData.load(query);

      // Role names are loaded for every role, not just the matched ones, so the role filter and
      // the row text share one lookup.
      Map<Uid, String> roleNames = getRoleNames();

      Set<Uid> filteredRoleUids = null;
      if (getPermissionSearchObjectFacade().getRole() != null) {
        // The typed role has its spaces removed, is lowercased, passed through
        // StringUtility.toRegExPattern and suffixed with ".*", so it matches the start of a
        // lowercased role name, e.g. "Admin" becomes a pattern matching "administrator" but not
        // "sysadmin". A non-null filteredRoleUids means the role filter is active, even if the set
        // ends up empty.
        String regex = StringUtility.toRegExPattern(getPermissionSearchObjectFacade().getRole().replace(" ", "").toLowerCase(LocaleThreadLocal.get())) + ".*";
        Pattern rolePattern = Pattern.compile(regex);
        filteredRoleUids = new HashSet<Uid>();
        for (Entry<Uid, String> roleEntry : roleNames.entrySet()) {
          if (rolePattern.matcher(roleEntry.getValue().toLowerCase(LocaleThreadLocal.get())).matches()) {
            filteredRoleUids.add(roleEntry.getKey());
          }
        }
      }

      String permissionFilter = null;
      if (getPermissionSearchObjectFacade().getPermissionName() != null) {
        // "*" becomes ".*" and ".*" is appended, so "read*user" becomes "read.*user.*" and matches
        // the display text "read all users". The match is against the lowercased display text, not
        // the permission key.
        permissionFilter = getPermissionSearchObjectFacade().getPermissionName().replace("*", ".*").toLowerCase(LocaleThreadLocal.get()) + ".*";
      }

      // When true, descriptors held by no role are dropped instead of being listed with an empty
      // role column.
      boolean roleListRequired = isRoleListRequired();

      for (PermissionDescriptor pd : SERVICES.getService(IPermissionInventoryService.class).getAllPermissionDescriptors()) {
        // Descriptors without display text always pass the permission-name filter.
        if (permissionFilter == null || pd.getDisplayText() == null || pd.getDisplayText().toLowerCase(LocaleThreadLocal.get()).matches(permissionFilter)) {
          // Roles are the union over all key variations of the descriptor; null means no stored
          // row matched any variation.
          Set<Uid> roleUids = permissionData.getRoles(pd.getPermissionKeyVariations());
          if (roleUids != null || !roleListRequired) {
            // roleUids is never null here while the role filter is active, because a role filter
            // forces roleListRequired to true and null role sets were already skipped.
            if (filteredRoleUids == null || ListUtility.containsAny(roleUids, filteredRoleUids)) {
              String formattedRoles = null;

              if (roleUids != null) {
                // A role uid missing from roleNames leaves a null entry in the array.
                String[] permissionRoles = new String[roleUids.size()];
                int i = 0;
                for (Uid roleUid : roleUids) {
                  permissionRoles[i] = roleNames.get(roleUid);
                  i++;
                }
                Arrays.sort(permissionRoles, new Comparator<String>() {
                  // case-insensitive sort
                  @Override
                  public int compare(String o1, String o2) {
                    return StringUtility.compareIgnoreCase(o1, o2);
                  }
                });

                // Names are sorted ignoring case before joining, e.g. {"sales", "Admin"} becomes
                // "Admin, sales".
                formattedRoles = StringUtility.join(", ", permissionRoles);
              }

              PermissionTableRowData row = tablePageData.addRow();
              // The row shows the permission key, while filtering used the display text.
              row.setPermissionName(pd.getPermissionKey());
              row.setRoles(formattedRoles);
              // The uid array is set only when roles exist, so rows for permissions without roles
              // carry no role uids.
              if (roleUids != null) {
                row.setRoleUid(roleUids.toArray(new Uid[roleUids.size()]));
              }
            }
          }
        }
      }
    }

    /**
     * Runs its own SQL92 query with a new CoreBinds instead of the page query's binds, and returns
     * every code of type 81726L except the null key, paired with the bsiutl_.ucText result for the
     * session language.
     */
    protected Map<Uid, String> getRoleNames() {
      CoreBinds binds = new CoreBinds();
      BsiUc_aliased uc = new BsiUc_aliased("u");
      // @formatter:off
      List<Object[]> roles = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
              uc.key,
              bsiutl_.ucText(uc.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())))
          .from(uc.TABLE)
          .where(
              QL.ne(uc.key, QL.NULL_KEY),
              QL.eq(uc.codeType, 81726L)))).list();
      // @formatter:on
      Map<Uid, String> roleNames = new HashMap<>();
      for (Object[] role : roles) {
        roleNames.put((Uid) role[0], (String) role[1]);
      }
      return roleNames;
    }

    /**
     * Returns true when a role or user filter is set or the caller lacks
     * ReadAllPermissionsPermission; only callers holding that permission and using neither filter
     * see permissions that no role holds.
     */
    protected boolean isRoleListRequired() {
      if (getPermissionSearchObjectFacade().getRole() != null || getPermissionSearchObjectFacade().getUser() != null || !CoreAccess.check(new ReadAllPermissionsPermission(
          PartitionUid.get()))) {
        return true;
      }
      else {
        return false;
      }
    }

    /**
     * Groups the loaded rows into a map from stored permission name to the set of role uids
     * holding it.
     */
    protected static class PermissionData {

      private Map<String, Set<Uid>> rolesByPermissionName;

      public PermissionData() {
        rolesByPermissionName = new HashMap<>();
      }

      public void load(HQuery<?> query) {
        // Streams the result forward-only with the cache mode set to IGNORE, reading rows one at a
        // time rather than building a list.
        CoreResults results = new CoreResults(query.
            setMaxResults(-1).
            setCacheMode(CacheMode.IGNORE).
            scroll(ScrollMode.FORWARD_ONLY));

        while (results.next()) {
          // Column 0 is the permission name and column 1 the role uid, matching the select order
          // in createQueryContribution.
          String permissionName = results.getString(0);
          Uid roleUid = results.getUid(1);
          addValue(rolesByPermissionName, permissionName, roleUid);
        }
      }

      public Set<Uid> getRoles(String[] permissionNames) {
        return getValues(rolesByPermissionName, permissionNames);
      }

      /**
       * Creates the set on the first occurrence of a name; a repeated role for the same name
       * collapses into one entry.
       */
      protected <T> void addValue(Map<String, Set<T>> map, String permissionName, T value) {
        Set<T> values = map.get(permissionName);
        if (values == null) {
          values = new HashSet<T>();
          map.put(permissionName, values);
        }
        values.add(value);
      }

      /**
       * Returns null when none of the names is present, which fetchTablePageData reads as "no
       * roles". Otherwise it builds a new set so the union never changes the stored sets, e.g.
       * A→{r1} and B→{r1,r2} give {r1,r2}.
       */
      protected <T> Set<T> getValues(Map<String, Set<T>> map, String[] permissionNames) {
        Set<T> values = null;

        for (String permissionName : permissionNames) {
          Set<T> tmpValues = map.get(permissionName);
          if (tmpValues != null) {
            if (values == null) {
              values = new HashSet<T>(tmpValues);
            }
            else {
              values.addAll(tmpValues);
            }
          }
        }

        return values;
      }
    } // end PermissionData;

  } // end PermissionTablePageQuery;

  /**
   * Lists the permissions of the single role given by the param's role uid, with their levels,
   * limited to code type 81726L.
   */
  protected static class RolePermissionTablePageQuery extends AbstractTablePageQuery<RolePermissionTablePageData> {

    private final RolePermissionTablePageParam m_param;
    private final IRolePermissionEntityPart m_rolePermissionEntityPart;
    private final BsiUc_aliased m_code;

    public RolePermissionTablePageQuery(RolePermissionTablePageParam param) {
      m_param = param;
      m_rolePermissionEntityPart = getBuilder().newRootEntityPart(IRolePermissionEntityPart.class);
      m_code = new BsiUc_aliased(getBuilder().newAlias("uc"));
    }

    public RolePermissionTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IRolePermissionEntityPart getRootEntityPart() {
      return m_rolePermissionEntityPart;
    }

    public BsiUcRolePermission_aliased getRolePermission() {
      return getRootEntityPart().getRolePermission();
    }

    public BsiUc_aliased getCode() {
      return m_code;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadRolePermissionPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() {
      // @formatter:off
      return QL.select(
          QL.col(getRolePermission().roleUid, "role"),
          QL.col(getRolePermission().permissionName, "permission"),
          QL.col(getRolePermission().permissionLevel, "level")).
          from(getRolePermission().TABLE).
          leftOuterJoin(getCode().TABLE,
              QL.eq(getRolePermission().roleUid, getCode().key)).
          where(
              QL.eq(getRolePermission().roleUid, getBinds().setUid(getParam().getRoleUid())),
              QL.eq(getCode().codeType, 81726L)).
          toContribution();
      // @formatter:on
    }

    @Override
    public RolePermissionTablePageData execute(AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Spaces are stripped from the searched permission on the facade before super.execute builds
      // the query, e.g. "Read User" becomes "ReadUser"; a blank or null value is left as it is.
      IRolePermissionSearchObjectFacade rolePermissionSearchObjectFacade = DomainRegistry.newObjectFacade(IRolePermissionSearchObjectFacade.class, formData);
      String permissionName = rolePermissionSearchObjectFacade.getPermission();
      if (StringUtility.hasText(permissionName)) {
        rolePermissionSearchObjectFacade.setPermission(permissionName.replace(" ", ""));
      }
      return super.execute(formData, customColumns);
    }

  } // end RolePermissionTablePageQuery;

  /**
   * Lists all codes of type 81726L with name, sort code, active flag and external value (a missing
   * valueDecimal shows as "0"). Unlike the other queries it checks ReadRolePermission rather than
   * ReadRolePermissionPermission.
   */
  protected static class RoleTablePageQuery extends AbstractTablePageQuery<RoleTablePageData> {

    private final RoleTablePageParam m_param;
    private final IRoleEntityPart m_codeEntityPart;

    public RoleTablePageQuery(RoleTablePageParam param) {
      m_param = param;
      m_codeEntityPart = getBuilder().newRootEntityPart(IRoleEntityPart.class);
    }

    public RoleTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IRoleEntityPart getRootEntityPart() {
      return m_codeEntityPart;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getUc();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadRolePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() {
      // The session language uid is bound once and used for the bsiutl_.ucText name column.
      Uid languageUid = AbstractCoreServerSession.get().getLanguageUid();
      // @formatter:off
      return QL.select(
          QL.col(getCode().key, "codeUid"),
          QL.col(bsiutl_.ucText(getCode().key, getBinds().setUid(languageUid)), "name"),
          QL.col(getCode().sortcode, "orderBy"),
          QL.col(getCode().active, "active"),
          QL.col(QL.coalesce(getCode().valueDecimal, "0"), "external")).
          from(getCode().TABLE).
          where(QL.eq(getCode().codeType, 81726L)).
          toContribution();
      // @formatter:on
    }

  } // end RoleTablePageQuery;

  /**
   * Each getter creates a new query per call because the queries keep per-request state such as
   * their param and, for the permission page, the search facade.
   */
  @Override
  public AbstractTablePageData getRoleTableData(RoleTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    RoleTablePageQuery pageQuery = new RoleTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getRolePermissionTableData(RolePermissionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    RolePermissionTablePageQuery pageQuery = new RolePermissionTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPermissionTableData(PermissionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PermissionTablePageQuery pageQuery = new PermissionTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPermissionRoleTableData(PermissionRoleTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PermissionRoleTablePageQuery pageQuery = new PermissionRoleTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

}
