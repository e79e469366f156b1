package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission "UpdateSWOTPerson", with no person number and no level query.
 */
public class UpdateSWOTPersonPermission extends BasicPermission {
  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateSWOTPersonPermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateSWOTPersonPermission() {
    super("UpdateSWOTPerson");
  }
}
