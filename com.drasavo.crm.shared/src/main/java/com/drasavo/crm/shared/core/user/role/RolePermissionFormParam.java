/*
 * A serializable parameter for the role permission form, carrying the permission names, role uids
 * and user type uid. These are the same three values that RolePermissionFormData holds as
 * properties.
 */
package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class RolePermissionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Arrays are stored and returned by reference, so a caller that changes one afterwards changes
   * this parameter too.
   */
  private String[] m_permissions;
  private Uid[] m_roles;
  private Uid m_userTypeUid;

  public String[] getPermissions() {
    return m_permissions;
  }

  public void setPermissions(String[] permissions) {
    m_permissions = permissions;
  }

  public Uid[] getRoles() {
    return m_roles;
  }

  public void setRoles(Uid[] roles) {
    m_roles = roles;
  }

  public Uid getUserTypeUid() {
    return m_userTypeUid;
  }

  public void setUserTypeUid(Uid userTypeUid) {
    m_userTypeUid = userTypeUid;
  }
}
