package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Permission granted or denied by its fixed name alone, with no record scope.
 */
public class ReadForecastPermission extends BasicPermission {
  private static IBsiLogger logger = BsiLogManager.getLogger(ReadForecastPermission.class);

  private static final long serialVersionUID = 1L;

  public ReadForecastPermission() {
    super("ReadForecast");
  }
}
