package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Flat permission named "CreatePlannedWorkHours"; a plain BasicPermission, so there is no level or
 * object scope.
 */
public class CreatePlannedWorkHoursPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(CreatePlannedWorkHoursPermission.class);

  private static final long serialVersionUID = 1L;

  public CreatePlannedWorkHoursPermission() {
    super("CreatePlannedWorkHours");
  }
}
