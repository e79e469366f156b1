package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission; the logger is declared but not used here.
 */
public class CreateWEBSupportUserPermission extends BasicPermission {

  private static final long serialVersionUID = 1;
  private static IBsiLogger logger = BsiLogManager.getLogger(CreateWEBSupportUserPermission.class);

  public CreateWEBSupportUserPermission() {
    super("CreateWEBSupportUser");
  }

}
