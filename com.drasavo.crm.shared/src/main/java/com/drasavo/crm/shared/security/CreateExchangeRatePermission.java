package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * <ul>
 * <li>level 1: Create not allowed exchange rates.</li>
 * <li>level 2: Create allowed for exchange rates.</li>
 * </ul>
 */
public class CreateExchangeRatePermission extends BasicPermission {

  /**
   * Logger is declared but not used by this permission.
   */
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateExchangeRatePermission.class);

  private static final long serialVersionUID = 1L;

  /**
   * Global name with only two documented levels, deny and allow.
   */
  public CreateExchangeRatePermission() {
    super("CreateExchangeRate");
  }
}
