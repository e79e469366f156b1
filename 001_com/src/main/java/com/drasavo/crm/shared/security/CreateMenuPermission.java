package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Flat permission named "CreateMenu"; a plain BasicPermission, so there is no level or object
 * scope.
 */
public class CreateMenuPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(CreateMenuPermission.class);

  private static final long serialVersionUID = 1L;

  public CreateMenuPermission() {
    super("CreateMenu");
  }
}
