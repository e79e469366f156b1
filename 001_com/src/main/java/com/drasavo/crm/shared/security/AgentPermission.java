package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

public class AgentPermission extends BasicPermission {
  /**
   * Unused in this class; kept only as a static per-class logger.
   */
  private static IBsiLogger logger = BsiLogManager.getLogger(AgentPermission.class);
  private static final long serialVersionUID = 1L;

  public AgentPermission() {
    // Plain BasicPermission named "Agent", so it has no level check.
    super("Agent");
  }

}
