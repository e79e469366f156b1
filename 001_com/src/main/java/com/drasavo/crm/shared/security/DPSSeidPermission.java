package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * A basic permission whose name is the full class name "DPSSeidPermission". It has no level check.
 */
public class DPSSeidPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(DPSSeidPermission.class);

  private static final long serialVersionUID = 1L;

  public DPSSeidPermission() {
    super("DPSSeidPermission");
  }
}
