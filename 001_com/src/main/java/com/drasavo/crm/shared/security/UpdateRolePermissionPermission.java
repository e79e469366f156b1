package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission. The name "UpdateRolePermission" drops the trailing "Permission" of the
 * class name.
 */
public class UpdateRolePermissionPermission extends BasicPermission {
  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateRolePermissionPermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateRolePermissionPermission() {
    super("UpdateRolePermission");
  }
}
