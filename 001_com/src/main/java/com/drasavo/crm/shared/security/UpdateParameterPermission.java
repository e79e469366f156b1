package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission; it is granted or not, with no level lookup.
 */
public class UpdateParameterPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateParameterPermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateParameterPermission() {
    // Grants must use exactly this name.
    super("UpdateParameter");
  }

}
