package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Teamleader
 * 
 */
public class TeamleaderPermission extends BasicPermission {
  private static IBsiLogger logger = BsiLogManager.getLogger(TeamleaderPermission.class);
  private static final long serialVersionUID = 1L;

  /**
   * Plain BasicPermission with no level check, so holding it is all-or-nothing.
   */
  public TeamleaderPermission() {
    super("Teamleader");
  }

}
