/*
 * Collection that answers NONE to every level query and implies no permission, whatever arguments
 * are passed.
 */
package com.drasavo.crm.shared.core.common.security;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.Permission;

/**
 * Grants nothing (unknown user).
 */
public class CoreNonePermissionCollection extends CorePermissionCollection {
  private static final long serialVersionUID = 1L;

  @Override
  public IPermissionLevel getPermissionLevel(String permissionKey, Uid[] partitionUids) {
    return IPermissionLevel.NONE;
  }

  @Override
  public boolean implies(Permission p) {
    return false;
  }
}
