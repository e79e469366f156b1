/*
 * A plain named permission, UpdateExchangeRate, granted or not as a whole, with no target id and
 * no database check, unlike the BasicCrmPermission classes.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * permission: UpdateExchangeRate
 */
public class UpdateExchangeRatePermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateExchangeRatePermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateExchangeRatePermission() {
    super("UpdateExchangeRate");
  }

}
