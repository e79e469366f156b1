/*
 * Collection for the super user: every level query answers ALL and every permission is implied,
 * whatever key, partitions or permission are passed.
 */
package com.drasavo.crm.shared.core.common.security;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.Permission;

/**
 * Grants everything with level ALL (the super user).
 */
public class CoreAllPermissionCollection extends CorePermissionCollection {
  private static final long serialVersionUID = 1L;

  @Override
  public IPermissionLevel getPermissionLevel(String permissionKey, Uid[] partitionUids) {
    return IPermissionLevel.ALL;
  }

  @Override
  public boolean implies(Permission p) {
    return true;
  }
}
