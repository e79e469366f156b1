/*
 * Builds the permission collection for one user from the database. A null user key yields the
 * none-collection. Otherwise the collection first gets a default shared-service access permission,
 * then one core permission per partition and permission name, taken from the roles of the user and
 * of the users it substitutes for. The highest level across those roles wins, and names unknown to
 * the permission inventory are skipped with a warning.
 */
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUserRole_aliased;
import com.drasavo.crm.server.core.user.BsiUserSubstitute_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.role.BsiUcRolePermission_aliased;
import com.drasavo.crm.shared.core.common.security.CoreNonePermissionCollection;
import com.drasavo.crm.shared.core.common.security.CorePermissionCollection;
import com.drasavo.crm.shared.core.common.security.IPermissionInventoryService;
import com.drasavo.crm.shared.core.common.security.IPermissionLevel;
import com.drasavo.crm.shared.core.common.security.PermissionDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.security.RemoteServiceAccessPermission;
import org.eclipse.scout.service.SERVICES;

public class CorePermissionCollectionBuilder {
  private static final IScoutLogger LOG=ScoutLogManager.getLogger(CorePermissionCollectionBuilder.class);

  public CorePermissionCollection build(UserKey userKey) throws ProcessingException {
    if(userKey==null){
      return new CoreNonePermissionCollection();
    }

    CorePermissionCollection pc=new CorePermissionCollection();
    addDefaultPermissions(pc);
    addUserPermissions(userKey,pc);

    return pc;
  }

  /**
   * Runs one grouped query and adds each resulting row as a core permission, keyed by partition
   * and by the descriptor's permission key.
   */
  protected void addUserPermissions(UserKey userKey,CorePermissionCollection pc) throws ProcessingException{
    IPermissionInventoryService permInvSvc=SERVICES.getService(IPermissionInventoryService.class);

    CoreBinds binds=new CoreBinds();

    BsiUcRolePermission_aliased rolePermission=new BsiUcRolePermission_aliased("rp");
    BsiUserRole_aliased userRole=new BsiUserRole_aliased("ur");
    BsiUserSubstitute_aliased substitutes=new BsiUserSubstitute_aliased("s");
    BsiUser_aliased user=new BsiUser_aliased("u");

    // The subquery unites the users whose substitute is the given key with the given user itself;
    // the key is bound once in each branch. Rows with a null level are excluded before grouping.
    // Example: the user's role grants a permission in a partition at level 10, and a user it
    // substitutes for has a role granting the same permission there at level 30. The max in that
    // group gives one row with level 30.
    for(Object[] row:binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
        QL.select(
            userRole.partitionUid,
            rolePermission.permissionName,
            QL.max(rolePermission.permissionLevel))
        .from(userRole.TABLE).join(rolePermission.TABLE,QL.eq(userRole.roleUid,rolePermission.roleUid))
        .where(
            QL.isNotNull(rolePermission.permissionLevel),
            QL.in(userRole.userKey,
                //with substitutes for userKey
                QL.select(substitutes.userKey)
                .from(substitutes.TABLE)
                .where(QL.eq(substitutes.substituteUserKey,binds.setUserKey(userKey)))
                .unionSelect(user.key)
                .from(user.TABLE)
                .where(QL.eq(user.key,binds.setUserKey(userKey)))
                )
        )
        .groupBy(userRole.partitionUid,rolePermission.permissionName)
    )).list()){
      // Columns come in select order: partition uid, permission name, maximum level. The level
      // arrives as a Number and is converted to an int before it is looked up.
      Uid partitionUid=(Uid)row[0];
      PermissionDescriptor permissionDescriptor=permInvSvc.getPermissionDescriptor((String)row[1]);
      IPermissionLevel level=DomainRegistry.getPermissionLevel(((Number) row[2]).intValue());

      // Unknown names are logged and skipped rather than failing the whole build, so the user only
      // lacks that one permission.
      if(permissionDescriptor==null){
        LOG.warn("PermissionDescriptor for permission with name "+row[1]+" not found");
        continue;
      }
      pc.addCorePermission(partitionUid,permissionDescriptor.getPermissionKey(),level);
    }
  }

  /**
   * Runs before the user permissions are added.
   */
  protected void addDefaultPermissions(CorePermissionCollection pc) throws ProcessingException {
    // every user is allowed to access shared services
    pc.add(new RemoteServiceAccessPermission("*.shared.*","*"));
  }
}
