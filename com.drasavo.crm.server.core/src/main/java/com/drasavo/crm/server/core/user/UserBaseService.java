/*
 * Server-side user administration that loads and saves a user form and keeps the BsiUserAcl
 * permission table consistent with role assignments. Creating and updating share one path: create
 * first persists a new user entity, and both then run the same store routine. That routine copies
 * the scalar fields, reconciles the role, partition and team tables against the stored rows, and
 * then sends notifications and cleanups. A role change rebuilds the ACL in two steps: a delete of
 * the matching rows, then initializeUserAcl. That method first inserts exact per-partition maxima
 * from the user's roles. It then walks the partition tree top-down, copying entries from each
 * parent to children that still lack them.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.common.bookmark.ICoreBookmarkBaseService;
import com.drasavo.crm.server.core.common.category.ICategoryBaseService;
import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.common.security.IUserMapService;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.notification.UserKeyClientNotificationFilter;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.role.BsiUcRolePermission_aliased;
import com.drasavo.crm.server.core.user.substitution.ISubstitutionRuleBaseService;
import com.drasavo.crm.server.core.user.team.BsiTeamUser;
import com.drasavo.crm.server.core.user.team.ITeamCodeBaseService;
import com.drasavo.crm.shared.core.address.CountryIsoCodeLookupCall;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.ILanguageCode;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.PartitionCode;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.groupware.DefaultGroupwareInterfaceParameter;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserChangedClientNotification;
import com.drasavo.crm.shared.core.user.UserFormData;
import com.drasavo.crm.shared.core.user.UserFormParam;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserPartitionKey;
import com.drasavo.crm.shared.core.user.UserRoleKey;
import com.drasavo.crm.shared.core.user.role.UserTypeCodeType;
import com.drasavo.crm.shared.core.user.substitution.AbstractSubstitutionBoxData;
import com.drasavo.crm.shared.core.user.team.TeamUserKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.IntegerHolder;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeVisitor;
import org.eclipse.scout.rt.shared.services.common.pwd.IPasswordManagementService;
import org.eclipse.scout.rt.shared.services.common.security.IAccessControlService;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.Query;

public class UserBaseService extends AbstractService implements IUserBaseService {

  /**
   * Used only to report how many ACL rows each insert step wrote.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(UserBaseService.class);

  @Override
  public void prepareCreate(UserFormParam param, AbstractFormData formData) throws ProcessingException {
    // The form data is always cast to UserFormData, so any other AbstractFormData subtype fails
    // here with a ClassCastException.
    UserFormData data = (UserFormData) formData;
    data.getUserType().setValue(param.getUserTypeUid());

    // set groupware interface value
    DefaultGroupwareInterfaceParameter dgip = PARAMETERS.get(DefaultGroupwareInterfaceParameter.class);

    // The groupware default is only preset for the internal user type, and only when the parameter
    // is configured; other types keep an empty groupware field.
    if (param.getUserTypeUid() == UserTypeCodeType.InternalCode.UID && dgip != null) {
      data.getGroupwareInterface().setValue(dgip.getValue());
    }
  }

  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    UserFormData formData2 = (UserFormData) formData;
    // The entity is persisted before store runs, so store can treat creation like an update of an
    // existing bean that already has its key.
    BsiUser entityBean = createUser(formData2);
    store(entityBean, formData2);
  }

  /**
   * Builds and persists a new active user for the form's person, writes the key back into the
   * form, and derives a session locale from the person's language and the country of the default
   * physical address.
   */
  protected BsiUser createUser(UserFormData formData) throws ProcessingException {
    // The user key is built from the person key's unwrapped value, so a user and its person share
    // the same numeric identity.
    BsiUser entityBean = ServerDomainRegistry.newJPAEntity(BsiUser.class);

    // create user entity
    UserKey userKey = UserKey.create(formData.getPerson().getValue().unwrap());
    entityBean.setKey(userKey);

    // set basic property values
    entityBean.setActive(true);
    entityBean.setUsername(formData.getUserId().getValue());

    // persist to the database
    JPA.persist(entityBean);

    // store key to formdata
    formData.setUserKey(userKey);

    //Get Addess and Set Session Locale
    PersonKey personKey = entityBean.getKey().toPersonKey();
    BsiPerson personEntityBean = JPA.get(BsiPerson.class, personKey);
    PhysicalAddressBean physicalAdressBean = SERVICES.getService(IAddressBaseService.class).loadDefaultPhysicalAddressBean(personKey);

    // Without a default address the country is passed as null, and calculateLocale then falls back
    // to the first JVM locale with the person's language.
    if (physicalAdressBean != null) {
      entityBean.setSessionLocale(calculateLocale(personEntityBean.getLanguageUid(), physicalAdressBean.getCountryUid()));
    }
    else {
      entityBean.setSessionLocale(calculateLocale(personEntityBean.getLanguageUid(), null));
    }

    return entityBean;
  }

  @Override
  public void load(UserFormParam param, AbstractFormData formData) throws ProcessingException {
    UserFormData ufd = (UserFormData) formData;

    // With no user key the form is left as prepareCreate or the caller filled it.
    if (param.getUserKey() == null) return;

    // The user type must be set before loadTeams, which returns early unless the type is internal.
    ufd.getUserType().setValue(param.getUserTypeUid());
    BsiUser entityBean = JPA.get(BsiUser.class, param.getUserKey());
    loadUser(entityBean, ufd);
    loadRoles(entityBean, ufd);
    loadUserPartitions(entityBean.getKey(), ufd);
    loadTeams(entityBean, ufd);
    // The final true flag is passed unchanged to the substitution service; storeSubstitutions
    // receives the same flag.
    SERVICES.getService(ISubstitutionRuleBaseService.class).loadSubstitutions(entityBean.getKey(), ufd.getSubstitionBox(), true);
    loadCustomFormFieldData(param, ufd);
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    UserFormData data = (UserFormData) formData;
    BsiUser oldBean = JPA.get(BsiUser.class, data.getUserKey());
    store(oldBean, data);
  }

  /**
   * Shared by create and update: writes the form into the given bean, reconciles all child tables,
   * then notifies affected clients and cleans sharing-dependent data.
   */
  protected void store(BsiUser oldBean, UserFormData data) throws ProcessingException {
    // detect changes that require a user map reload
    boolean forceUserReload = (data.getPassword().isValueSet())
        || !CompareUtility.equals(data.getUserId().getValue(), oldBean.getUsername())
        || !CompareUtility.equals(NumberUtility.nvl(data.getLocked().getValue(), true), oldBean.isAccountLocked())
        || !CompareUtility.equals(data.getValidUntil().getValue(), oldBean.getEvtAccountExpiry());

    // Store user and roles
    storeUser(oldBean, data);
    // storeRoles may rebuild this user's ACL rows and clear the permission cache, so it runs after
    // storeUser has set the username used for that cache.
    storeRoles(oldBean, data);
    storeUserPartitions(oldBean.getKey(), data);
    storeCustomFormFieldData(data);
    storeTeams(oldBean, data);

    // Substitution rules
    SERVICES.getService(ISubstitutionRuleBaseService.class).storeSubstitutions(oldBean.getKey(), data.getSubstitionBox(), true);

    // The global user map is republished only for changes to password, login name, lock state or
    // expiry; other edits only notify the affected users.
    if (forceUserReload) {
      // Force global user-map reload
      SERVICES.getService(IUserMapService.class).publishUserMap();
    }
    // Reload current user
    sendClientNotification(oldBean.getKey(), oldBean.getKey());
    // Send notification to the substitutes
    for (AbstractSubstitutionBoxData.SubstitutedByTable.SubstitutedByTableRowData row : data.getSubstitionBox().getSubstitutedByTable().getRows()) {
      // Each substitute is told that this user changed; rows with a null substitute are ignored by
      // sendClientNotification.
      sendClientNotification(row.getSubstitutedBy(), oldBean.getKey());
    }
    // Clean up category data
    SERVICES.getService(ICategoryBaseService.class).cleanupCategoryDataForUsersAfterSharingChange(oldBean.getKey());
    // Clean up bookmark data
    SERVICES.getService(ICoreBookmarkBaseService.class).cleanupBookmarkDataForUsersAfterSharingChange(oldBean.getKey());
  }

  /**
   * Null-handling differs by field: an unset locked value stores true (locked), and an unset
   * complete-history flag stores false.
   */
  protected void fromFormDataToEntityBean(UserFormData formData, BsiUser bean) {
    bean.setDefaultPartitionUid(formData.getDepartment().getValue());
    bean.setUsername(formData.getUserId().getValue());
    bean.setEvtAccountExpiry(formData.getValidUntil().getValue());
    bean.setAccountLocked(NumberUtility.nvl(formData.getLocked().getValue(), true));
    bean.setTicketNotificationRuleUid(formData.getNotificationBox().getTicketNotificationGroup().getValue());
    bean.setSendCompleteHistory(NumberUtility.nvl(formData.getNotificationBox().getTicketNotificationCompleteHistory().getValue(), false));
    bean.setCaseNotificationRuleUid(formData.getNotificationBox().getCaseNotificationGroup().getValue());
    bean.setGroupwareInterfaceUid(formData.getGroupwareInterface().getValue());
  }

  protected void fromEntityBeanToFormData(BsiUser bean, UserFormData formData) {
    formData.getPerson().setValue(bean.getKey().toPersonKey());
    formData.getDepartment().setValue(bean.getDefaultPartitionUid());
    formData.getUserId().setValue(bean.getUsername());
    formData.getValidUntil().setValue(bean.getEvtAccountExpiry());
    formData.getLocked().setValue(bean.isAccountLocked());
    formData.getNotificationBox().getTicketNotificationGroup().setValue(bean.getTicketNotificationRuleUid());
    formData.getNotificationBox().getTicketNotificationCompleteHistory().setValue(bean.isSendCompleteHistory());
    formData.getNotificationBox().getCaseNotificationGroup().setValue(bean.getCaseNotificationRuleUid());
    formData.getGroupwareInterface().setValue(bean.getGroupwareInterfaceUid());
  }

  protected void loadCustomFormFieldData(UserFormParam param, AbstractFormData formData) throws ProcessingException {
    UserFormData ufd = (UserFormData) formData;
    IAttributeBaseService service = SERVICES.getService(IAttributeBaseService.class);
    // The attribute owner is resolved from the person field, so attributes are loaded only when a
    // user row exists for that person; otherwise a null key is passed.
    service.loadAttributeBean(resolveUserKey(ufd.getPerson().getValue()), ufd);
  }

  /**
   * After copying fields, reactivates an unlocked user but never deactivates a locked one, and
   * resets the password only when the form carries a non-null value.
   */
  protected void storeUser(BsiUser user, UserFormData formData) throws ProcessingException {
    fromFormDataToEntityBean(formData, user);

    // enable user when it is not locked
    if (!user.isAccountLocked() && !user.isActive()) {
      user.setActive(true);
    }

    // update password
    String passwordPlain = formData.getPassword().getValue();

    if (passwordPlain != null) {
      // The numeric user key is turned into a string by concatenation and used as the password
      // service's user id.
      SERVICES.getService(IPasswordManagementService.class).resetPassword(user.getKey().unwrap() + "", passwordPlain);
    }
  }

  protected void storeCustomFormFieldData(AbstractFormData formData) throws ProcessingException {
    UserFormData ufd = (UserFormData) formData;
    IAttributeBaseService service = SERVICES.getService(IAttributeBaseService.class);
    service.storeAttributeBeanValues(resolveUserKey(ufd.getPerson().getValue()), ufd);
  }

  protected void storeRoles(BsiUser entity, UserFormData formData) throws ProcessingException {
    UserFormData.RoleTable table = formData.getRoleTable();
    UserFormData.RoleTable.RoleTableRowData[] rowDatas = table.getRows();

    // An empty or missing table leaves all existing role assignments untouched and skips the ACL
    // rebuild, so roles cannot be cleared through an empty table.
    if (rowDatas == null || rowDatas.length == 0) return; // nothing to do if no rows.

    int inserted = 0;
    int deleted = 0;
    // Holds the desired role keys; rows marked deleted are left out, and duplicate rows collapse
    // to one key.
    Set<UserRoleKey> userRoleKeys = new HashSet<UserRoleKey>();

    for (UserFormData.RoleTable.RoleTableRowData rowData : rowDatas) {
      if (rowData.getRowState() != UserFormData.RoleTable.RoleTableRowData.STATUS_DELETED) {
        userRoleKeys.add(UserRoleKey.createEx(entity.getKey(), rowData.getRole(), rowData.getPartition()));
      }
    }

    // remove not needed user-roles
    for (BsiUserRole userRole : BsiUserRole.find(entity.getKey(), null, null)) {
      // remove both tests membership and consumes the key, so afterwards the set holds only new
      // keys. Example: desired {A, B}, stored {B, C} gives C deleted, B kept, A inserted, so
      // deleted = 1 and inserted = 1.
      if (!userRoleKeys.remove(userRole.getCompositeKey())) {
        JPA.delete(userRole);
        deleted++;
      }
    }
    // add new user-roles
    for (UserRoleKey userRoleKey : userRoleKeys) {
      BsiUserRole bsiUserRole = ServerDomainRegistry.newJPAEntity(BsiUserRole.class);
      bsiUserRole.setCompositeKey(userRoleKey);
      JPA.persist(bsiUserRole);
      inserted++;
    }

    // The ACL rows and the permission cache for this username are refreshed only when some
    // assignment was actually added or removed.
    if (inserted > 0 || deleted > 0) {
      updateUserAcl(entity.getKey());
      // Clear user permission cache
      SERVICES.getService(IAccessControlService.class).clearCacheOfUserIds(entity.getUsername());
    }
  }

  /**
   * Reconciles user-partition rows like storeRoles, but skips rows without a partition and does
   * not touch the ACL.
   */
  protected void storeUserPartitions(UserKey user, UserFormData formData) {
    UserFormData.PartitionTable table = formData.getPartitionTable();
    UserFormData.PartitionTable.PartitionTableRowData[] rowDatas = table.getRows();

    // As with roles, an empty table keeps the stored partitions.
    if (rowDatas == null || rowDatas.length == 0) return; // nothing to do if no rows.

    Set<Uid> partitionUids = new HashSet<Uid>();

    for (UserFormData.PartitionTable.PartitionTableRowData rowData : rowDatas) {
      if (rowData.getRowState() != UserFormData.PartitionTable.PartitionTableRowData.STATUS_DELETED && rowData.getPartition() != null) {
        partitionUids.add(rowData.getPartition());
      }
    }

    // remove not needed user-partitions
    for (BsiUserPartition userPartition : BsiUserPartition.find(user, null)) {
      if (!partitionUids.remove(userPartition.getPartitionUid())) {
        JPA.delete(userPartition);
      }
    }
    // add new user-partitions
    for (Uid partitionUid : partitionUids) {
      UserPartitionKey userPartitionKey = UserPartitionKey.createEx(user, partitionUid);

      // Keys that createEx does not produce are silently skipped instead of persisted.
      if (userPartitionKey != null) {
        BsiUserPartition partition = ServerDomainRegistry.newJPAEntity(BsiUserPartition.class);
        partition.setCompositeKey(userPartitionKey);
        JPA.persist(partition);
      }
    }
  }

  protected void storeTeams(BsiUser entity, UserFormData formData) throws ProcessingException {
    // Team membership is only maintained for the internal user type; for other types stored team
    // rows stay unchanged.
    if (formData.getUserType().getValue() != UserTypeCodeType.InternalCode.UID) return; // if external user === no modification in team possible.

    UserFormData.TeamsTable table = formData.getTeamsTable();
    UserFormData.TeamsTable.TeamsTableRowData[] rowDatas = table.getRows();

    if (rowDatas == null || rowDatas.length == 0) return; // nothing to do if no rows.

    // All current memberships of this user are loaded first and handed, together with the desired
    // keys, to the team service, which does the reconciliation.
    List<BsiTeamUser> teamUserToDelete = BsiTeamUser.find(null, null, null, entity.getKey());
    Set<TeamUserKey> teamUserKeys = new HashSet<TeamUserKey>();

    for (UserFormData.TeamsTable.TeamsTableRowData row : rowDatas) {
      if (row.getRowState() != UserFormData.TeamsTable.TeamsTableRowData.STATUS_DELETED) {
        teamUserKeys.add(TeamUserKey.createEx(row.getTeam(), row.getPartition(), row.getRole(), entity.getKey()));
      }
    }

    SERVICES.getService(ITeamCodeBaseService.class).storeTeamUsers(teamUserToDelete, teamUserKeys);
  }

  protected void loadUser(BsiUser bean, UserFormData formData) {
    // A missing entity leaves the form's user fields empty.
    if (bean == null) return;

    // from entity to form data
    fromEntityBeanToFormData(bean, formData);
  }

  protected void loadRoles(BsiUser entity, UserFormData formData) {
    UserFormData.RoleTable table = formData.getRoleTable();

    // One table row is added per stored role assignment; rows are appended, so calling this twice
    // on the same form duplicates them.
    for (BsiUserRole role : BsiUserRole.find(entity.getKey(), null, null)) {
      UserFormData.RoleTable.RoleTableRowData row = table.addRow();
      row.setRole(role.getRoleUid());
      row.setPartition(role.getPartitionUid());
    }
  }

  protected void loadUserPartitions(UserKey key, UserFormData formData) {
    // activeOnly is false, so assignments to inactive or unknown partitions still show in the form
    // and survive a store unless the row is deleted.
    for (Uid partitionUid : getUserPartitionUids(key, false)) {
      UserFormData.PartitionTable.PartitionTableRowData row = formData.getPartitionTable().addRow();
      row.setPartition(partitionUid);
    }
  }

  protected void loadTeams(BsiUser entity, UserFormData formData) {
    if (formData.getUserType().getValue() != UserTypeCodeType.InternalCode.UID) return; // if external user === no assigned teams possible.

    UserFormData.TeamsTable table = formData.getTeamsTable();

    for (BsiTeamUser teamUser : BsiTeamUser.find(null, null, null, entity.getKey())) {
      UserFormData.TeamsTable.TeamsTableRowData row = table.addRow();
      row.setTeam(teamUser.getTeamUid());
      row.setRole(teamUser.getRoleUid());
      row.setPartition(teamUser.getPartitionUid());
    }
  }

  @Override
  public Uid[] getUserPartitionUids() {
    // For the session's current user, only partitions whose code exists and is active are
    // returned.
    return getUserPartitionUids(AbstractCoreServerSession.get().getUserKey(), true);
  }

  protected Uid[] getUserPartitionUids(UserKey userKey, boolean activeOnly) {
    List<Uid> partitions = new ArrayList<Uid>();

    for (BsiUserPartition userPartition : BsiUserPartition.find(userKey, null)) {
      PartitionCode code = CODES.getCodeType(PartitionCodeType.class).getCode(userPartition.getPartitionUid());

      // When filtering, a partition Uid with no code in PartitionCodeType is treated like an
      // inactive one.
      if (activeOnly && (code == null || !code.isActive())) {
        continue;
      }
      partitions.add(userPartition.getPartitionUid());
    }
    return partitions.toArray(new Uid[0]);
  }

  /**
   * Queues a UserChangedClientNotification for one recipient; it silently does nothing if either
   * key is null or no notification service is registered.
   */
  protected void sendClientNotification(UserKey toUserKey, UserKey modifiedUserKey) throws ProcessingException {
    if (toUserKey == null || modifiedUserKey == null) return;

    ICoreClientNotificationService clientNotificationService = SERVICES.getService(ICoreClientNotificationService.class);

    if (clientNotificationService == null) return;

    // The filter targets only the recipient user's key and is given 1000L * 60, which is 60000.
    clientNotificationService.putNotification(new UserChangedClientNotification(toUserKey, modifiedUserKey), new UserKeyClientNotificationFilter(toUserKey, 1000L * 60));
  }

  @Override
  public UserKey resolveUserKey(PersonKey personKey) {
    if (personKey == null) return null;

    UserKey userKey = UserKey.create(personKey.unwrap());

    if (JPA.exists(BsiUser.class, userKey)) {
      return userKey;
    }
    return null;
  }

  @Override
  public boolean isActiveUser(PersonKey personKey) {
    if (personKey == null) return false;

    // Read through getSuperUser; a missing user and an inactive user both yield false.
    BsiUser user = JPA.getSuperUser(BsiUser.class, UserKey.create(personKey.unwrap()));

    if (user != null && user.isActive()) {
      return true;
    }
    return false;
  }

  @Override
  public void updateUserAcl(String... permissionName) throws ProcessingException {
    updateUserAcl(null, "permissionName", Arrays.asList(permissionName), String.class);
  }

  protected void updateUserAcl(UserKey userKey) throws ProcessingException {
    // Rebuilds only the given user's ACL rows after a role change.
    updateUserAcl(userKey, "userKey", Collections.singleton(userKey), UserKey.class);
  }

  /**
   * The attribute name is put into the SQL as a column name, and the values are bound as a list.
   * After the delete, the rebuild runs for userKey, which is null in the permission-name variant
   * and then covers all users.
   */
  protected <T> void updateUserAcl(UserKey userKey, String attributeName, Collection<? extends T> value, Class<T> attributeType) {
    if (value == null || value.isEmpty()) throw new IllegalArgumentException("value may not be null or empty");

    // delete existing entries matching the given attribute values
    CoreBinds binds = new CoreBinds();
    Query query = JPA.createSQL92Query(QL.deleteFrom("BsiUserAcl").where(QL.in(attributeName, binds.setList(value, attributeType))));
    binds.applyQueryParameters(query);
    // The delete must run first; the rebuild inserts only rows that are absent, so surviving rows
    // are never duplicated or updated.
    query.executeUpdate();

    // initialize user acl entries from user roles
    initializeUserAcl(userKey);
  }

  @Override
  public void initializeUserAcl() throws ProcessingException {
    // delete all existing entries
    JPA.createSQL92Query(QL.deleteFrom("BsiUserAcl").toString()).executeUpdate();

    // initialize all user acl entries from user roles
    initializeUserAcl(null);
  }

  /**
   * This method creates user acl entries based on the user partition roles of the user and the hierarchical structure of a partition.
   * <p>
   * First all entries are inserted that correspond the user passed. The records inserted hold the max-level of permissions assigned to role assigned to a users partition.
   * </p>
   * <p>
   * After that all entries are inserted that correspond to partitions that are contained in the partitions inserted in the previous step. Here only entries are
   * created if no entry has been created in the previous step. This procedure is repeated for each partition-level below the users partition. This is needed to
   * handle arbitrary complex cases with partitions assigned to a user more than once on different levels.
   * </p>
   */
  protected void initializeUserAcl(UserKey u) {
    PartitionCodeType partitionCodeType = CODES.getCodeType(PartitionCodeType.class);
    CoreBinds binds = new CoreBinds();

    // insert permissions based on explicit user permission association
    BsiUserRole_aliased ur = new BsiUserRole_aliased("ur");
    BsiUcRolePermission_aliased rp = new BsiUcRolePermission_aliased("rp");
    BsiUserAcl_aliased uae = new BsiUserAcl_aliased("uae");
    BsiUc_aliased uc = new BsiUc_aliased("uc");

    // Without a user, 1 = 1 stands in as an always-true condition, so every user's roles are
    // included.
    QL.ICondition usercondition = (u == null ? QL.eq(1L, 1L) : QL.eq(ur.userKey, binds.setUserKey(u)));

    // Step 1 takes the highest level across all active roles of a user in a partition. Example:
    // roles granting permission X at levels 10 and 30 in partition P give one row (user, P, X,
    // 30). NOT EXISTS keeps rows that were not deleted beforehand.
    Query query = JPA.createSQL92Query(QL.insertInto("BsiUserAcl").columns("userKey", "partitionUid", "permissionName", "permissionLevel").select(
        ur.userKey,
        ur.partitionUid,
        rp.permissionName,
        QL.max(rp.permissionLevel)).from(
            ur.TABLE).join(
                rp.TABLE, QL.eq(rp.roleUid, ur.roleUid)).join(
                    uc.TABLE, QL.eq(rp.roleUid, uc.key), QL.eq(uc.active, QL.TRUE)).where(
                        usercondition,
                        QL.notExistsInTable(uae.TABLE).where(
                            QL.eq(uae.userKey, ur.userKey),
                            QL.eq(uae.partitionUid, ur.partitionUid),
                            QL.eq(uae.permissionName, rp.permissionName))).groupBy(
                                ur.userKey,
                                ur.partitionUid,
                                rp.permissionName));
    binds.applyQueryParameters(query);
    int inserted = query.executeUpdate();
    LOG.info("Inserted " + inserted + " exact acl entries in step 1");

    // Stays -1 when the partition code type has no codes, and then the level loop below runs zero
    // times. A holder is used because the anonymous visitor cannot assign a local variable.
    IntegerHolder maxLevel = new IntegerHolder(-1);
    // determine max level of partition hierarchie
    partitionCodeType.visit(new ICodeVisitor() {
      @Override
      public boolean visit(ICode code, int level) {
        if (level > maxLevel.getValue().intValue()) {
          maxLevel.setValue(level);
        }
        return true;
      }
    });

    Map<Integer, List<Uid>> partitionLevelMap;
    // prepare map of partitions per tree level, used as parents for the deeper levels
    if (maxLevel.getValue().intValue() >= 3) {
      partitionLevelMap = new HashMap<Integer, List<Uid>>(maxLevel.getValue().intValue() - 2);
      partitionCodeType.visit(new ICodeVisitor() {
        @Override
        public boolean visit(ICode code, int level) {
          // Level 0 is excluded because the master level is handled by the fixed condition.
          if (level > 0 && level <= maxLevel.getValue().intValue() - 2) {
            List<Uid> levelList = partitionLevelMap.get(level);
            if (levelList == null) {
              levelList = new ArrayList<Uid>();
              partitionLevelMap.put(level, levelList);
            }
            levelList.add(((ICoreCode) code).getId());
          }
          return true;
        }
      });
    }
    else {
      partitionLevelMap = null;
    }

    BsiUc_aliased ucParent = new BsiUc_aliased("uc");
    BsiUc_aliased ucChild = new BsiUc_aliased("uc2");
    BsiUserAcl_aliased ua = new BsiUserAcl_aliased("ua");

    // iterate through all levels and insert all entries that are still missing
    for (int parentLevel = 0; parentLevel < maxLevel.getValue().intValue(); parentLevel++) {
      // Each pass builds a fresh query, so the binds from the previous pass are discarded.
      binds.clear();

      QL.ICondition parentCondition;

      // conditions for master partition
      if (parentLevel == 0) {
        // Pass 0 copies from the master partition itself to its direct children.
        parentCondition = QL.eq(ucParent.key, binds.setUid(PartitionCodeType.MasterPartitionCode.UID));
      }
      // conditions for level 1 partitions (children of the master partition)
      else if (parentLevel == 1) {
        parentCondition = QL.eq(ucParent.parentUid, binds.setUid(PartitionCodeType.MasterPartitionCode.UID));
      }
      // conditions for others
      else {
        // use parents in level (child levels will be covered afterwards)
        List<Uid> values = partitionLevelMap.get(parentLevel - 1);
        parentCondition = QL.in(ucParent.parentUid, binds.setList(values));
      }

      usercondition = (u == null ? QL.eq(1L, 1L) : QL.eq(ua.userKey, binds.setUserKey(u)));

      // Copies a parent's user, permission and level to each active direct child of the same code
      // type 71063. NOT EXISTS lets a child's own role-based entry, or an entry copied earlier,
      // take precedence over the inherited one.
      query = JPA.createSQL92Query(QL.insertInto("BsiUserAcl").columns("userKey", "partitionUid", "permissionName", "permissionLevel").select(
          ua.userKey,
          ucChild.key,
          ua.permissionName,
          ua.permissionLevel).from(
              ua.TABLE).join(
                  ucParent.TABLE,
                  QL.eq(ucParent.codeType, 71063L),
                  QL.eq(ucParent.active, QL.TRUE),
                  QL.eq(ua.partitionUid, ucParent.key),
                  parentCondition).join(
                      ucChild.TABLE,
                      QL.eq(ucChild.codeType, 71063L),
                      QL.eq(ucChild.active, QL.TRUE),
                      QL.eq(ucChild.parentUid, ucParent.key)).where(
                          usercondition,
                          QL.notExistsInTable(uae.TABLE).where(
                              QL.eq(uae.userKey, ua.userKey),
                              QL.eq(uae.partitionUid, ucChild.key),
                              QL.eq(uae.permissionName, ua.permissionName))));

      inserted = binds.applyQueryParameters(query).executeUpdate();
      LOG.info("Inserted " + inserted + " inherited acl entries in step 2, parentLevel = " + parentLevel);
    }
  }

  /**
   * Resolves a language Uid and an optional country Uid to a "language_COUNTRY" string from the
   * JVM's available locales. Returns null when the language code is unknown or no locale has that
   * language.
   */
  protected String calculateLocale(Uid languageUid, Uid countryUid) throws ProcessingException {
    ILanguageCode languageCode = CODES.getCodeType(LanguageCodeType.class).getCode(languageUid);
    CountryIsoCodeLookupCall ccd = new CountryIsoCodeLookupCall();
    ccd.setKey(countryUid);
    LookupRow[] countries = ccd.getDataByKey();

    if (languageCode != null) {
      // Passing the lowercased shortcut through Locale normalizes it to the form getLanguage
      // reports, so the comparison below matches.
      String languageString = new Locale(StringUtility.lowercase(languageCode.getShortcut()), "", "").getLanguage();
      String countryString = "";

      // Only the first lookup row is used, and its text is treated as the country code; with no
      // row the country stays empty.
      if (countries != null && countries.length > 0) {
        countryString = StringUtility.uppercase(countries[0].getText());
      }

      Locale localeFallback = null;

      // The first locale with a matching language becomes the fallback, and an exact language and
      // country match replaces it and stops the scan. Example: shortcut "DE" with country text
      // "ch" returns de_CH if that locale exists, else the first German locale found.
      for (Locale l : Locale.getAvailableLocales()) {
        if (l.getLanguage().equals(languageString)) {

          if (localeFallback == null) localeFallback = l;

          if (l.getCountry().equals(countryString)) {
            localeFallback = l;
            break;
          }
        }
      }

      if (localeFallback != null) {
        return StringUtility.join("_", localeFallback.getLanguage(), localeFallback.getCountry());
      }
    }
    return null;
  }
}
