/*
 * Plain permission named "Agent". As a BasicPermission, it implies only a permission of the same
 * class whose name matches, so there are no levels or parameters.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class AgentPermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(AgentPermission.class);
  private static final long serialVersionUID = 1L;

  public AgentPermission() {
    super("Agent");
  }

}
