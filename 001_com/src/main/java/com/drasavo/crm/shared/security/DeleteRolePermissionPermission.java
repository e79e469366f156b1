package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain JDK BasicPermission with a fixed name, so implies() compares only the name.
 */
public class DeleteRolePermissionPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(DeleteRolePermissionPermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteRolePermissionPermission() {
    super("DeleteRolePermission");
  }
}
