/*
 * Serializable parameter naming the permission whose users a table page lists; the name is kept as
 * given and is null until set.
 */
package com.drasavo.crm.shared.core.user;

import java.io.Serializable;

public class PermissionUserTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private String m_permissionName;

  public String getPermissionName() {
    return m_permissionName;
  }

  public void setPermissionName(String permissionName) {
    m_permissionName = permissionName;
  }
}
