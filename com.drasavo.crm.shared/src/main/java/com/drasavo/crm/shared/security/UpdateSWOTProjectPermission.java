/*
 * Plain java.security.BasicPermission named UpdateSWOTProject. It has no project number and runs
 * no level query, so matching is purely by the permission name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class UpdateSWOTProjectPermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateSWOTProjectPermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateSWOTProjectPermission() {
    super("UpdateSWOTProject");
  }
}
