package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * permission: UpdateExternalUser
 */
public class UpdateExternalUserPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateExternalUserPermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateExternalUserPermission() {
    super("UpdateExternalUser");
  }

}
