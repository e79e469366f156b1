/*
 * Shared user domain. Its initialize method fills DomainRegistry with the domain's key
 * descriptors, code types, permissions, data model entities and attributes, and getDisplayName
 * turns user keys into lookup texts. The data model part builds on UserDataModelItems: the user
 * entity is registered with no parent, the employee child is registered under each employee
 * entity, and the user attributes are attached under both user entities.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import com.drasavo.crm.shared.core.user.role.CustomPermissionCodeType;
import com.drasavo.crm.shared.core.user.role.RoleCodeType;
import com.drasavo.crm.shared.core.user.role.UcRolePermissionKey;
import com.drasavo.crm.shared.core.user.role.UserTypeCodeType;
import com.drasavo.crm.shared.core.user.team.TeamCodeType;
import com.drasavo.crm.shared.core.user.team.TeamRoleCodeType;
import com.drasavo.crm.shared.core.user.team.TeamUserKey;
import com.drasavo.crm.shared.core.user.tickermessage.TickerKey;
import com.drasavo.crm.shared.core.user.tickermessage.TickerUserKey;
import com.drasavo.crm.shared.core.user.external.CreateExternalUserPermission;
import com.drasavo.crm.shared.core.user.external.UpdateExternalUserPermission;
import com.drasavo.crm.shared.core.user.role.CreatePermissionPermission;
import com.drasavo.crm.shared.core.user.role.ReadRolePermission;
import com.drasavo.crm.shared.core.user.role.ReadRolePermissionPermission;
import com.drasavo.crm.shared.core.user.role.UpdatePermissionPermission;
import com.drasavo.crm.shared.core.user.role.UpdateRolePermissionPermission;
import com.drasavo.crm.shared.core.user.substitution.ReadSubstitutionRulePermission;
import com.drasavo.crm.shared.core.user.substitution.UpdateSubstitutionRulePermission;
import com.drasavo.crm.shared.core.user.team.ReadTeamPermission;
import com.drasavo.crm.shared.core.user.team.ReadTeamPlanningPermission;
import com.drasavo.crm.shared.core.user.team.UpdateTeamPermission;
import com.drasavo.crm.shared.core.user.tickermessage.CreateTickerPermission;
import com.drasavo.crm.shared.core.user.tickermessage.DeleteTickerPermission;
import com.drasavo.crm.shared.core.user.tickermessage.ReadTickerPermission;
import com.drasavo.crm.shared.core.user.tickermessage.ReadTickerUserPermission;
import com.drasavo.crm.shared.core.user.tickermessage.UpdateTickerPermission;

/**
 * Shared part of the user domain: registers its keys, code types and permissions.
 */
public class UserDomainSupport implements IUserDomain {
  /**
   * This logger is used only when the lookup text of a user key cannot be read.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(UserDomainSupport.class);
  public static final int ID = 3873;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // Registration runs in a fixed order: descriptors, then code types, then permissions, then
    // entities before the attributes attached to them. These first thirteen calls register the key
    // descriptors from the user, team, ticker and role packages.
    DomainRegistry.registerDomainKeyDescriptor(UserAclKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UserKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UserListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UserNotifyKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UserPartitionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UserReadKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UserRoleKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UserSubstituteKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UserTargetKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TeamUserKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TickerKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TickerUserKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcRolePermissionKey.DESCRIPTOR);
    // Six code types follow, among them UserAttributeCodeType and the role, team and user type
    // code types.
    DomainRegistry.registerCodeType(UserAttributeCodeType.class);
    DomainRegistry.registerCodeType(TeamCodeType.class);
    DomainRegistry.registerCodeType(TeamRoleCodeType.class);
    DomainRegistry.registerCodeType(CustomPermissionCodeType.class);
    DomainRegistry.registerCodeType(RoleCodeType.class);
    DomainRegistry.registerCodeType(UserTypeCodeType.class);
    // Twenty-one permission classes are registered by class. They include the row-level
    // ReadUserPermission and UpdateUserPermission, whose instances carry a user key; registration
    // takes only the class, so no user key is needed here.
    DomainRegistry.registerPermission(CreateUserPermission.class);
    DomainRegistry.registerPermission(ReadUserPermission.class);
    DomainRegistry.registerPermission(UpdateUserPermission.class);
    DomainRegistry.registerPermission(CreateGeneralChangePermission.class);
    DomainRegistry.registerPermission(CreateExternalUserPermission.class);
    DomainRegistry.registerPermission(UpdateExternalUserPermission.class);
    DomainRegistry.registerPermission(CreatePermissionPermission.class);
    DomainRegistry.registerPermission(ReadRolePermission.class);
    DomainRegistry.registerPermission(ReadRolePermissionPermission.class);
    DomainRegistry.registerPermission(UpdatePermissionPermission.class);
    DomainRegistry.registerPermission(UpdateRolePermissionPermission.class);
    DomainRegistry.registerPermission(ReadSubstitutionRulePermission.class);
    DomainRegistry.registerPermission(UpdateSubstitutionRulePermission.class);
    DomainRegistry.registerPermission(ReadTeamPermission.class);
    DomainRegistry.registerPermission(ReadTeamPlanningPermission.class);
    DomainRegistry.registerPermission(UpdateTeamPermission.class);
    DomainRegistry.registerPermission(CreateTickerPermission.class);
    DomainRegistry.registerPermission(DeleteTickerPermission.class);
    DomainRegistry.registerPermission(ReadTickerPermission.class);
    DomainRegistry.registerPermission(ReadTickerUserPermission.class);
    DomainRegistry.registerPermission(UpdateTickerPermission.class);
    // UserEntity is registered with a null parent, unlike EmployeeUserEntity, which the loop below
    // registers under each employee entity.
    DomainRegistry.registerDataModelEntity(null, UserDataModelItems.UserEntity.class);
    // If EMPLOYEE_ENTITIES holds two entities, for example, EmployeeUserEntity is registered
    // twice, once under each of them.
    for (Class<? extends IDataModelEntity> employeeEntity : EmployeeDataModelItems.EMPLOYEE_ENTITIES) {
      DomainRegistry.registerDataModelEntity(employeeEntity, UserDataModelItems.EmployeeUserEntity.class);
    }
    // This loop runs after both entity registrations and attaches the same eight attribute classes
    // to UserEntity and to EmployeeUserEntity, making sixteen registrations. UserKeyAttribute, one
    // of them, is what UserEntity returns as its primary key attribute.
    for (Class<? extends IDataModelEntity> userEntity : UserDataModelItems.USER_ENTITIES) {
      DomainRegistry.registerDataModelAttribute(userEntity, UserDataModelItems.UserTypeAttribute.class);
      DomainRegistry.registerDataModelAttribute(userEntity, UserDataModelItems.UserValidUntilAttribute.class);
      DomainRegistry.registerDataModelAttribute(userEntity, UserDataModelItems.UserLockedAttribute.class);
      DomainRegistry.registerDataModelAttribute(userEntity, UserDataModelItems.UserActiveAttribute.class);
      DomainRegistry.registerDataModelAttribute(userEntity, UserDataModelItems.UserDepartmentAttribute.class);
      DomainRegistry.registerDataModelAttribute(userEntity, UserDataModelItems.UserUsernameAttribute.class);
      DomainRegistry.registerDataModelAttribute(userEntity, UserDataModelItems.UserRoleAttribute.class);
      DomainRegistry.registerDataModelAttribute(userEntity, UserDataModelItems.UserKeyAttribute.class);
    }
  }

  /**
   * @return the lookup text of a key of this domain, null if it has none
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    // Only a UserKey is answered here. Any other key type, and null (for which instanceof is
    // false), falls through to a null result.
    if (key instanceof UserKey) {
      try {
        return CoreUtility.getKeyLookupText(UserLookupCall.class, key);
      }
      catch (ProcessingException e) {
        // A ProcessingException from the lookup is logged as a warning together with the key and
        // then swallowed, so the caller gets null, as for a key of another type, instead of an
        // exception.
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
