package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * permission: UpdateExchangeRate
 */
public class UpdateExchangeRatePermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateExchangeRatePermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateExchangeRatePermission() {
    super("UpdateExchangeRate");
  }

}
