/*
 * Fixed-name permission with no target or level data; a held instance implies a checked one only
 * when both are this class with the name CurrentAsDefaultView.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class CurrentAsDefaultViewPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CurrentAsDefaultViewPermission.class);

  private static final long serialVersionUID = 1L;

  public CurrentAsDefaultViewPermission() {
    super("CurrentAsDefaultView");
  }
}
