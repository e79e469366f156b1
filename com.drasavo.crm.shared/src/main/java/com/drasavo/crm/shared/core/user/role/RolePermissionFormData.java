/*
 * Form data for assigning permissions to roles. It holds the permission names, the role uids and a
 * user type uid as plain properties, plus a Level field holder that the form data base class
 * manages.
 */
package com.drasavo.crm.shared.core.user.role;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class RolePermissionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Set and returned as the same array reference, without copying, so changes to the caller's
   * array show up here; null is accepted.
   */
  private String[] m_permissions;
  private Uid[] m_roles;
  private Uid m_userTypeUid;

  public void setPermissions(String[] permissions) {
    m_permissions = permissions;
  }

  public void setRoles(Uid[] roles) {
    m_roles = roles;
  }

  public static class Level extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Looks the field up by its class in the base form data, so Level must stay a nested field data
   * class.
   */
  public Level getLevel() {
    return getFieldByClass(Level.class);
  }

  public String[] getPermissions() {
    return m_permissions;
  }

  public Uid[] getRoles() {
    return m_roles;
  }

  public void setUserTypeUid(Uid userTypeUid) {
    m_userTypeUid = userTypeUid;
  }

  public Uid getUserTypeUid() {
    return m_userTypeUid;
  }
}
