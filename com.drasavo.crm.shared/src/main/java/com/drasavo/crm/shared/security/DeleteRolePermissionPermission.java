/*
 * Flat java.security.BasicPermission named "DeleteRolePermission" with no record data. It implies
 * another permission only when the names are equal.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class DeleteRolePermissionPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteRolePermissionPermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteRolePermissionPermission() {
    super("DeleteRolePermission");
  }
}
