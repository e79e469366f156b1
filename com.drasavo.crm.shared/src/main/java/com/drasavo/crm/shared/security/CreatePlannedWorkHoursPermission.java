/*
 * Fixed-name java.security permission "CreatePlannedWorkHours" with no per-record target, so any
 * two instances imply each other.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class CreatePlannedWorkHoursPermission extends BasicPermission {

  /**
   * Static logger keyed to this class.
   */
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreatePlannedWorkHoursPermission.class);

  private static final long serialVersionUID = 1L;

  public CreatePlannedWorkHoursPermission() {
    super("CreatePlannedWorkHours");
  }
}
