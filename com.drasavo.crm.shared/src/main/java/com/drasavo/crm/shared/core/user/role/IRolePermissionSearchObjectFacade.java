/*
 * Read and write access to a single permission string used as a search criterion.
 */
package com.drasavo.crm.shared.core.user.role;

public interface IRolePermissionSearchObjectFacade {
  String getPermission();

  void setPermission(String permission);
}
