/*
 * Sets up the user domain on the server by overriding a series of initialize hooks, each of which
 * first calls the superclass version. These hooks register query builder parts, JPA entities with
 * their partition rule and row-level constraint, permission checks bound to key columns, adapters,
 * and code transfer handlers. The nested constraint classes build query conditions that limit
 * which user, notify, read, target, substitute, team-user, ticker and ticker-user rows the calling
 * user may reach. Several of them do not build their own rule and instead apply the constraint
 * that constraintFor returns for BsiUser, BsiTicker or BsiUc to a foreign key column. The class
 * also tells internal from external users by asking the employee service.
 */
package com.drasavo.crm.server.core.user;

import static com.drasavo.crm.server.core.domain.RowLevelUtility.constraintFor;
import static com.drasavo.crm.server.core.domain.RowLevelUtility.helper;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.caseWhen;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.existsInTable;
import static org.eclipse.scout.ql.QL.or;
import static org.eclipse.scout.ql.QL.select;
import static org.eclipse.scout.rt.persistence.RowLevelAccessType.DELETE;
import static org.eclipse.scout.rt.persistence.RowLevelAccessType.SELECT;
import static org.eclipse.scout.rt.persistence.RowLevelAccessType.UPDATE;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.configuration.code.NullCodeTransferHandler;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.IEmployeeBaseService;
import com.drasavo.crm.server.core.user.role.BsiUcRolePermission;
import com.drasavo.crm.server.core.user.role.RoleBuilderParts;
import com.drasavo.crm.server.core.user.role.RoleCodeAndPermissionTransferHandler;
import com.drasavo.crm.server.core.user.role.RolePermissionBuilderParts;
import com.drasavo.crm.server.core.user.team.BsiTeamUser;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.server.core.user.team.TeamCodeTransferHandler;
import com.drasavo.crm.server.core.user.tickermessage.BsiTicker;
import com.drasavo.crm.server.core.user.tickermessage.BsiTickerUser;
import com.drasavo.crm.server.core.user.tickermessage.BsiTickerUser_aliased;
import com.drasavo.crm.server.core.user.tickermessage.BsiTicker_aliased;
import com.drasavo.crm.server.core.user.tickermessage.TickerBuilderParts;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.CreateUserPermission;
import com.drasavo.crm.shared.core.user.IUserDomain;
import com.drasavo.crm.shared.core.user.ReadUserPermission;
import com.drasavo.crm.shared.core.user.UpdateUserPermission;
import com.drasavo.crm.shared.core.user.UserDomainSupport;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.external.CreateExternalUserPermission;
import com.drasavo.crm.shared.core.user.external.UpdateExternalUserPermission;
import com.drasavo.crm.shared.core.user.role.RoleCodeType;
import com.drasavo.crm.shared.core.user.role.UpdatePermissionPermission;
import com.drasavo.crm.shared.core.user.substitution.ReadSubstitutionRulePermission;
import com.drasavo.crm.shared.core.user.substitution.UpdateSubstitutionRulePermission;
import com.drasavo.crm.shared.core.user.team.ReadTeamPermission;
import com.drasavo.crm.shared.core.user.team.ReadTeamPlanningPermission;
import com.drasavo.crm.shared.core.user.team.TeamCodeType;
import com.drasavo.crm.shared.core.user.team.TeamRoleCodeType;
import com.drasavo.crm.shared.core.user.team.UpdateTeamPermission;
import com.drasavo.crm.shared.core.user.tickermessage.DeleteTickerPermission;
import com.drasavo.crm.shared.core.user.tickermessage.ReadTickerPermission;
import com.drasavo.crm.shared.core.user.tickermessage.ReadTickerUserPermission;
import com.drasavo.crm.shared.core.user.tickermessage.UpdateTickerPermission;

import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.service.SERVICES;

public class UserServerDomain extends AbstractServerDomain implements IUserServerDomain {

  /**
   * Uses UserDomainSupport as the shared-side domain support.
   */
  public UserServerDomain() {
    this(new UserDomainSupport());
  }

  /**
   * Lets a subclass pass a different IUserDomain; getDomainSupport casts the stored support back
   * to that interface.
   */
  protected UserServerDomain(IUserDomain domainSupport) {
    super(domainSupport);
  }

  /**
   * Narrows the return type so callers get the user-specific support without casting it
   * themselves.
   */
  @Override
  protected IUserDomain getDomainSupport() {
    return (IUserDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    // The superclass registration runs first, and the user, ticker, role permission and role parts
    // are added after it.
    super.initializeQueryBuilder();

    // getDeclaredClasses yields the member classes declared directly in each holder class,
    // including non-public ones but not inherited ones, so only parts nested in these four holders
    // get registered.
    ServerDomainRegistry.registerBuilderParts(UserBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(TickerBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(RolePermissionBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(RoleBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    // Each registration pairs an entity with how its partition is found and with a row-level
    // constraint or none. The partition comes from one of four sources: its own property, a
    // property reached through a many-to-one join such as joinUser then defaultPartitionUid, the
    // person key in a user key column for the ticker entities, or nothing at all for
    // BsiUserTarget. Each constraint instance here is one of the nested classes below.
    super.initializeJPAEntities();

    //
    // User
    //
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUser.class)
        .accessCheckDefault()
        .partitionByProperty("defaultPartitionUid")
        .rowLevelConstraint(new BsiUserRowLevelConstraint())
        .build());

    //
    // UcRolePermission
    //
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcRolePermission.class)
        .accessCheckDefault()
        .partitionByUidProperty("roleUid")
        .noRowLevelConstraint()
        .build());

    //
    // UserACL
    //
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUserAcl.class)
        .accessCheckDefault()
        .partitionByProperty("partitionUid")
        .noRowLevelConstraint()
        .build());

    //
    // UserList
    //
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUserList.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinItem", "defaultPartitionUid")
        .noRowLevelConstraint()
        .build());

    //
    // UserNotify
    //
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUserNotify.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinUser", "defaultPartitionUid")
        .rowLevelConstraint(new BsiUserNotifyRowLevelConstraint())
        .build());

    //
    // UserPartition
    //
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUserPartition.class)
        .accessCheckDefault()
        .partitionByProperty("partitionUid")
        .noRowLevelConstraint()
        .build());

    //
    // UserRead
    //
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUserRead.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinUser", "defaultPartitionUid")
        .rowLevelConstraint(new BsiUserReadRowLevelConstraint())
        .build());

    //
    // UserRole
    //
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUserRole.class)
        .accessCheckDefault()
        .partitionByProperty("partitionUid")
        .noRowLevelConstraint()
        .build());

    //
    // UserSubstitute
    //
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUserSubstitute.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinUser", "defaultPartitionUid")
        .rowLevelConstraint(new BsiUserSubstituteRowLevelConstraint())
        .build());

    //
    // UserTarget
    //
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUserTarget.class)
        .accessCheckDefault()
        .partitionUndefined()
        .rowLevelConstraint(new BsiUserTargetRowLevelConstraint())
        .build());

    //
    // TeamUser
    //
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiTeamUser.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinUser", "defaultPartitionUid")
        .rowLevelConstraint(new BsiTeamUserRowLevelConstraint())
        .build());

    //
    // Ticker
    //
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiTicker.class)
        .accessCheckDefault()
        .partitionByPersonKey("createUserKey")
        .rowLevelConstraint(new BsiTickerRowLevelConstraint())
        .build());

    //
    // TickerUser
    //
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiTickerUser.class)
        .accessCheckDefault()
        .partitionByPersonKey("userKey")
        .rowLevelConstraint(new BsiTickerUserRowLevelConstraint())
        .build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    // Each call binds a permission class to an access type and to the attribute that holds the key
    // or partition uid the permission is checked against.
    super.initializeRowLevelPermissionChecks();

    //
    // User
    //
    easyRegisterRowLevelPermissionCheck(ReadUserPermission.class, SELECT, "userKey");
    // The create permissions are checked against a partition uid rather than a user key.
    easyRegisterRowLevelPermissionCheck(CreateUserPermission.class, SELECT, "partitionUid");
    easyRegisterRowLevelPermissionCheck(UpdateUserPermission.class, UPDATE, "userKey");

    //
    // ExternalUser
    //
    easyRegisterRowLevelPermissionCheck(CreateExternalUserPermission.class, SELECT, "partitionUid");
    // This external-user update permission is registered with SELECT, while UpdateUserPermission
    // above uses UPDATE.
    easyRegisterRowLevelPermissionCheck(UpdateExternalUserPermission.class, SELECT, "userKey");

    //
    // Team
    //
    easyRegisterRowLevelPermissionCheck(UpdateTeamPermission.class, UPDATE, "teamUid");
    // Team permissions are checked against the team uid.
    easyRegisterRowLevelPermissionCheck(ReadTeamPermission.class, SELECT, "teamUid");
    easyRegisterRowLevelPermissionCheck(ReadTeamPlanningPermission.class, SELECT, "teamUid");

    //
    // Ticker
    //
    easyRegisterRowLevelPermissionCheck(ReadTickerPermission.class, SELECT, "tickerKey");
    // Ticker read, update and delete use the matching access types, and all three check the ticker
    // key.
    easyRegisterRowLevelPermissionCheck(UpdateTickerPermission.class, UPDATE, "tickerKey");
    easyRegisterRowLevelPermissionCheck(DeleteTickerPermission.class, DELETE, "tickerKey");

    //
    // Ticker User
    //
    easyRegisterRowLevelPermissionCheck(ReadTickerUserPermission.class, SELECT, "tickerKey");

    //
    // Role
    //
    easyRegisterRowLevelPermissionCheck(UpdatePermissionPermission.class, UPDATE, "permissionUid");
  }

  @Override
  protected void initializeAdapters() {
    // Registers the attribute adapter and the user and team-user transfer adapters.
    DomainRegistry.registerAdapter(UserAttributeServerDomainAdapter.class);
    DomainRegistry.registerAdapter(UserTransferServerDomainAdapter.class);
    DomainRegistry.registerAdapter(TeamUserTransferServerDomainAdapter.class);

    // Each code type is tied to the handler used when its codes are transferred; team role codes
    // get NullCodeTransferHandler.
    ServerDomainRegistry.registerCodeTransferHandler(RoleCodeType.class, RoleCodeAndPermissionTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(TeamCodeType.class, TeamCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(TeamRoleCodeType.class, NullCodeTransferHandler.class);
  }

  @Override
  public boolean isInternalUser(UserKey userKey) {
    // A user counts as internal only while the employee service reports its person key as an
    // active employee. A null userKey throws NullPointerException at toPersonKey.
    return SERVICES.getService(IEmployeeBaseService.class).isActiveEmployee(userKey.toPersonKey());
  }

  @Override
  public boolean isExternalUser(UserKey userKey) {
    // This is the exact complement of isInternalUser, so every key is one or the other, and each
    // check makes one service call.
    return !isInternalUser(userKey);
  }

  /**
   * Row rule for BsiUser: a user always reaches their own row, and other rows depend on the
   * permission level in the row's partition.
   */
  protected static class BsiUserRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiUserRowLevelConstraint() {
      // Passes ReadUserPermission in the first permission slot and UpdateUserPermission in both
      // remaining slots.
      super(BsiUser.class, ReadUserPermission.class, UpdateUserPermission.class, UpdateUserPermission.class);
    }

    @Override
    protected ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The aliased type qualifies the entity's columns with tableAlias so the condition fits into
      // the outer query.
      BsiUser_aliased User = new BsiUser_aliased(tableAlias);

      // The row passes when its key equals the calling user's number, or when the case expression
      // yields 1. The partition level comes from partitionUidAttribute when one is supplied, and
      // otherwise from the row's defaultPartitionUid. A level of 100 yields 1, and a level of 10
      // yields 1 only if ownUserCondition holds for the key. For example, a level of 10 with
      // ownUserCondition false gives 0, so eq(1, 0) fails and only the caller's own row remains;
      // any other level, such as 0, also gives 0.
      return or(
          eq(User.key, ":callingUser.userNr"),
          eq(1L, caseWhen((partitionUidAttribute != null ? helper().permissionLevelByPartitionUid(partitionUidAttribute, permissionName) : helper().permissionLevelByPartitionUid(User.defaultPartitionUid, permissionName)))
              .when(100L, 1L)
              .when(10L, caseWhen()
                  .when(helper().ownUserCondition(User.key), 1L)
                  .otherwise(0L))
              .otherwise(0L)));
    }
  }

  /**
   * Notify rows carry no rule of their own and follow the rule of the user they belong to.
   */
  protected static class BsiUserNotifyRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiUserNotifyRowLevelConstraint() {
      super(BsiUserNotify.class, ReadUserPermission.class, UpdateUserPermission.class, UpdateUserPermission.class);
    }

    @Override
    protected ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiUserNotify_aliased UserNotify = new BsiUserNotify_aliased(tableAlias);

      // Applies the BsiUser constraint to the userKey foreign key, so a notify row is reachable
      // exactly when its user row would be.
      return constraintFor(BsiUser.class).createConstraintOnForeignKey(accessType, UserNotify.userKey, partitionUidAttribute, permissionName);
    }
  }

  /**
   * Read rows are gated by their user in the same way as notify rows.
   */
  protected static class BsiUserReadRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiUserReadRowLevelConstraint() {
      super(BsiUserRead.class, ReadUserPermission.class, UpdateUserPermission.class, UpdateUserPermission.class);
    }

    @Override
    protected ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiUserRead_aliased UserRead = new BsiUserRead_aliased(tableAlias);

      // Delegates to the BsiUser constraint through the userKey column.
      return constraintFor(BsiUser.class).createConstraintOnForeignKey(accessType, UserRead.userKey, partitionUidAttribute, permissionName);
    }
  }

  /**
   * Target rows are gated by their user; the entity itself is registered without a partition.
   */
  protected static class BsiUserTargetRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiUserTargetRowLevelConstraint() {
      super(BsiUserTarget.class, ReadUserPermission.class, UpdateUserPermission.class, UpdateUserPermission.class);
    }

    @Override
    protected ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiUserTarget_aliased UserTarget = new BsiUserTarget_aliased(tableAlias);

      // Delegates to the BsiUser constraint through the userKey column.
      return constraintFor(BsiUser.class).createConstraintOnForeignKey(accessType, UserTarget.userKey, partitionUidAttribute, permissionName);
    }
  }

  /**
   * Substitution rows are visible only to the two users they link.
   */
  protected static class BsiUserSubstituteRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiUserSubstituteRowLevelConstraint() {
      super(BsiUserSubstitute.class, ReadSubstitutionRulePermission.class, UpdateSubstitutionRulePermission.class, UpdateSubstitutionRulePermission.class);
    }

    @Override
    protected ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // Neither accessType, the partition nor the permission level is used here.
      BsiUserSubstitute_aliased UserSubstitutes = new BsiUserSubstitute_aliased(tableAlias);

      // The row passes when the caller is either the substituted user or the substitute; no other
      // user reaches it.
      return or(
          eq(UserSubstitutes.userKey, ":callingUser.userNr"),
          eq(UserSubstitutes.substituteUserKey, ":callingUser.userNr"));
    }
  }

  /**
   * Ticker rule: reading has its own recipient-aware logic, while update and delete follow the
   * creator's user row.
   */
  protected static class BsiTickerRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiTickerRowLevelConstraint() {
      // This is the only constraint here with distinct read, update and delete permissions.
      super(BsiTicker.class, ReadTickerPermission.class, UpdateTickerPermission.class, DeleteTickerPermission.class);
    }

    @Override
    protected ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiTicker_aliased Ticker = new BsiTicker_aliased(tableAlias);

      // Only SELECT takes this branch; every other access type falls through to the creator-based
      // rule below.
      if (accessType == SELECT) {
        // The subquery gets its own alias so its columns do not clash with the outer ticker alias.
        BsiTickerUser_aliased innerTickerUser = new BsiTickerUser_aliased("rw____");

        // The creator always sees the ticker. Otherwise, a level of 100 shows it, and a level of
        // 10 shows it only if a BsiTickerUser row links this ticker to the calling user. When no
        // partitionUidAttribute is supplied, the partition is the creator's defaultPartitionUid,
        // fetched by a subquery on BsiUser. For example, a level of 10 for a caller with no
        // recipient row gives 0, so the ticker is hidden unless they created it.
        return or(
            eq(Ticker.createUserKey, ":callingUser.userNr"),
            eq(1L, caseWhen((partitionUidAttribute != null ? helper().permissionLevelByPartitionUid(partitionUidAttribute, permissionName) : helper().permissionLevelByPartitionUid(select("defaultPartitionUid").from("BsiUser").where(eq("key", Ticker.createUserKey)), permissionName)))
                .when(100L, 1L)
                .when(10L, caseWhen()
                    .when(existsInTable(innerTickerUser.TABLE)
                        .where(
                            eq(innerTickerUser.tickerKey, Ticker.key),
                            eq(innerTickerUser.userKey, ":callingUser.userNr")),
                        1L)
                    .otherwise(0L))
                .otherwise(0L)));
      }

      // For update and delete, the BsiUser constraint is applied to createUserKey, so access
      // follows the creator's user row.
      return constraintFor(BsiUser.class)
          .createConstraintOnForeignKey(accessType, Ticker.createUserKey, partitionUidAttribute, permissionName);
    }
  }

  /**
   * A ticker-user row is reachable through either of the two rows it links.
   */
  protected static class BsiTickerUserRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiTickerUserRowLevelConstraint() {
      super(BsiTickerUser.class, ReadTickerUserPermission.class, UpdateTickerPermission.class, DeleteTickerPermission.class);
    }

    @Override
    protected ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiTickerUser_aliased TickerUser = new BsiTickerUser_aliased(tableAlias);

      // This OR passes when the linked ticker or the linked user passes its own constraint for the
      // same access type; either one is enough.
      return or(
          constraintFor(BsiTicker.class)
              .createConstraintOnForeignKey(accessType, TickerUser.tickerKey, partitionUidAttribute, permissionName),
          constraintFor(BsiUser.class)
              .createConstraintOnForeignKey(accessType, TickerUser.userKey, partitionUidAttribute, permissionName));
    }
  }

  /**
   * Team membership rule, built from the user's partitions and the team code's constraint.
   */
  protected static class BsiTeamUserRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiTeamUserRowLevelConstraint() {
      // No permission classes are passed.
      super(BsiTeamUser.class, null, null, null);
    }

    @Override
    protected ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiTeamUser_aliased TeamUser = new BsiTeamUser_aliased(tableAlias);

      // Both parts must hold: the row's partition must satisfy userPartitionCondition, and the
      // team uid must pass the BsiUc constraint.
      return and(
          helper().userPartitionCondition(TeamUser.partitionUid),
          constraintFor(BsiUc.class)
              .createConstraintOnForeignKey(accessType, TeamUser.teamUid, partitionUidAttribute, permissionName));
    }
  }
}
