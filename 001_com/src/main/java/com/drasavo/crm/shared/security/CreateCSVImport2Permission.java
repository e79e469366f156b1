package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

public class CreateCSVImport2Permission extends BasicPermission {
  /**
   * Logger is not used by this class.
   */
  private static IBsiLogger logger = BsiLogManager.getLogger(CreateCSVImport2Permission.class);
  private static final long serialVersionUID = 1L;

  public CreateCSVImport2Permission() {
    super("CreateCSVImport2");
  }

}
