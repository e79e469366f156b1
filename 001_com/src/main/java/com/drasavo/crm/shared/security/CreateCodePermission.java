package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

public class CreateCodePermission extends BasicPermission {
  /**
   * Logger is not used by this class.
   */
  private static IBsiLogger logger = BsiLogManager.getLogger(CreateCodePermission.class);
  private static final long serialVersionUID = 1L;

  public CreateCodePermission() {
    super("CreateCode");
  }

}
