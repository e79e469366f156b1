package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class RolePermissionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_permissions;
  private Object m_roles;
  private Uid m_userTypeUid;

  public Object getPermissions() {
    return m_permissions;
  }

  public Object getRoles() {
    return m_roles;
  }

  public Uid getUserTypeUid() {
    return m_userTypeUid;
  }
}
