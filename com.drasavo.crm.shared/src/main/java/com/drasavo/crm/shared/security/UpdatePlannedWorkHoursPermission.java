/*
 * Declares a fixed-name permission, "UpdatePlannedWorkHours", that carries no target id and runs
 * no level query; as a java.security.BasicPermission it is implied only by that name or a wildcard
 * grant.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class UpdatePlannedWorkHoursPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdatePlannedWorkHoursPermission.class);

  private static final long serialVersionUID = 1L;

  public UpdatePlannedWorkHoursPermission() {
    super("UpdatePlannedWorkHours");
  }

}
