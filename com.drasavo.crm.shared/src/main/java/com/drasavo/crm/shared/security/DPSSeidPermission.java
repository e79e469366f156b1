/*
 * Fixed-name permission named "DPSSeidPermission" that holds no data, so every instance is equal
 * and implies the others under BasicPermission rules.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class DPSSeidPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DPSSeidPermission.class);

  private static final long serialVersionUID = 1L;

  public DPSSeidPermission() {
    super("DPSSeidPermission");
  }
}
