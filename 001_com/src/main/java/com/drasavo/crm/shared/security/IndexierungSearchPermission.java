package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Fixed-name BasicPermission; its name includes the "Permission" suffix and it has no level check.
 */
public class IndexierungSearchPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(IndexierungSearchPermission.class);

  private static final long serialVersionUID = 1L;

  public IndexierungSearchPermission() {
    super("IndexierungSearchPermission");
  }
}
