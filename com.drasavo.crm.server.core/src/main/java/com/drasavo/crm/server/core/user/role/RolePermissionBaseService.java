/*
 * Reads and writes role-to-permission assignments. Each assignment is a BsiUcRolePermission row
 * keyed by a role Uid and a permission name and holding a numeric level. load and store work on
 * one pair, taken from the first entry of the role and permission arrays, while create assigns one
 * level to every pair of the given roles and permissions. Each write goes through
 * JPA.persistOrOverwrite, so an existing pair gets its level replaced. Each write is then followed
 * by updateUserAcl for the permissions it touched, and remove deletes rows in bulk through an
 * SQL92 query.
 */
package com.drasavo.crm.server.core.user.role;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.IUserBaseService;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.security.IPermissionLevel;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.role.RolePermissionFormData;
import com.drasavo.crm.shared.core.user.role.RolePermissionFormParam;
import com.drasavo.crm.shared.core.user.role.UcRolePermissionKey;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class RolePermissionBaseService extends AbstractService implements IRolePermissionBaseService {

  @Override
  public void load(RolePermissionFormParam param, AbstractFormData formData) throws ProcessingException {
    RolePermissionFormData rolePermissionFormData = (RolePermissionFormData) formData;
    // Only the first permission and the first role form the key; any further entries are ignored,
    // and the form data is narrowed to these single values below.
    String permission = ArrayUtility.isNullOrEmpty(param.getPermissions()) ? null : param.getPermissions()[0];
    Uid roleUid = ArrayUtility.isNullOrEmpty(param.getRoles()) ? null : param.getRoles()[0];
    // If either array is null or empty there is no key, so the call fails instead of loading some
    // other row.
    if (permission == null || roleUid == null) {
      throw new ProcessingException("Primary key is empty");
    }
    rolePermissionFormData.setPermissions(new String[]{permission});
    rolePermissionFormData.setRoles(new Uid[]{roleUid});
    rolePermissionFormData.setUserTypeUid(param.getUserTypeUid());
    BsiUcRolePermission rolePermission = JPA.get(BsiUcRolePermission.class, UcRolePermissionKey.createEx(roleUid, permission));

    // When no row exists for the pair, the level field is left untouched, so the form keeps
    // whatever level it was created with.
    if (rolePermission != null) {
      rolePermissionFormData.getLevel().setValue(NumberUtility.toInteger(rolePermission.getPermissionLevel()));
    }
  }

  @Override
  public void prepareCreate(RolePermissionFormParam param, AbstractFormData formData) {
    RolePermissionFormData rolePermissionFormData = (RolePermissionFormData) formData;
    // The arrays are copied as given, so a later create can assign several roles and permissions
    // at once.
    rolePermissionFormData.setPermissions(param.getPermissions());
    rolePermissionFormData.setRoles(param.getRoles());
    rolePermissionFormData.setUserTypeUid(param.getUserTypeUid());
  }

  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    RolePermissionFormData rolePermissionFormData = (RolePermissionFormData) formData;
    addImpl(rolePermissionFormData.getPermissions(), rolePermissionFormData.getRoles(), rolePermissionFormData.getLevel().getValue());
  }

  /**
   * Writes one row per permission and role combination, all at the same level; for example, two
   * permissions and three roles give six rows. A null level is stored as the value of
   * IPermissionLevel.NONE, and a pair that already has a row is overwritten rather than
   * duplicated.
   */
  protected void addImpl(String[] permissions, Uid[] roleUids, Integer level) throws ProcessingException {
    for (String permission : permissions) {
      int lvl = NumberUtility.nvl(level, IPermissionLevel.NONE.getValue());
      for (Uid role : roleUids) {
        BsiUcRolePermission rp = ServerDomainRegistry.newJPAEntity(BsiUcRolePermission.class);
        rp.setCompositeKey(UcRolePermissionKey.createEx(role, permission));
        rp.setPermissionLevel(lvl);
        JPA.persistOrOverwrite(rp);
      }
    }
    // The ACL update runs once, after all rows are written, with the full permission list.
    SERVICES.getService(IUserBaseService.class).updateUserAcl(permissions);
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    RolePermissionFormData rolePermissionFormData = (RolePermissionFormData) formData;
    String permission = ArrayUtility.isNullOrEmpty(rolePermissionFormData.getPermissions()) ? null : rolePermissionFormData.getPermissions()[0];
    Uid roleUid = ArrayUtility.isNullOrEmpty(rolePermissionFormData.getRoles()) ? null : rolePermissionFormData.getRoles()[0];
    if (permission == null || roleUid == null) {
      throw new ProcessingException("Primary key is empty");
    }
    // A cleared level field is saved as the value of NONE instead of null.
    int level = NumberUtility.nvl(rolePermissionFormData.getLevel().getValue(), IPermissionLevel.NONE.getValue());
    BsiUcRolePermission rp = ServerDomainRegistry.newJPAEntity(BsiUcRolePermission.class);
    rp.setCompositeKey(UcRolePermissionKey.createEx(roleUid, permission));
    rp.setPermissionLevel(level);
    rp = JPA.persistOrOverwrite(rp);
    // Only the single stored permission is passed on for the ACL update.
    SERVICES.getService(IUserBaseService.class).updateUserAcl(permission);
  }

  @Override
  public int remove(Uid[] roleUids, String[] permission) {
    CoreBinds b = new CoreBinds();
    // Deletes every row whose permission name is in one list and whose role is in the other, which
    // covers all combinations of the two arrays, and returns the number of rows removed. Both
    // lists are bound as query parameters through CoreBinds before executeUpdate runs, and no ACL
    // update follows.
    int deleteCount = b.applyQueryParameters(JPA.createSQL92Query(BsiUcRolePermission.class,
        QL.deleteFrom("BsiUcRolePermission").where(
            QL.in("permissionName", b.setList(permission, String.class)),
            QL.in("roleUid", b.setList(roleUids, Uid.class)))))
        .executeUpdate();
    return deleteCount;
  }
}
