/*
 * Plain java.security.BasicPermission called UpdateRolePermission. It has no instance data, so
 * implies matches on the name alone, either exactly or through a trailing wildcard grant.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class UpdateRolePermissionPermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateRolePermissionPermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateRolePermissionPermission() {
    super("UpdateRolePermission");
  }
}
