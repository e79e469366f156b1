package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission "UpdateSWOTProject", with no project number and no level query.
 */
public class UpdateSWOTProjectPermission extends BasicPermission {
  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateSWOTProjectPermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateSWOTProjectPermission() {
    super("UpdateSWOTProject");
  }
}
