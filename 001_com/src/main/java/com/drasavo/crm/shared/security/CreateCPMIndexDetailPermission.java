package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

public class CreateCPMIndexDetailPermission extends BasicPermission {
  /**
   * Logger is not used by this class.
   */
  private static IBsiLogger logger = BsiLogManager.getLogger(CreateCPMIndexDetailPermission.class);
  private static final long serialVersionUID = 1L;

  public CreateCPMIndexDetailPermission() {
    super("CreateCPMIndexDetail");
  }

}
