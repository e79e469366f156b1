package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Recht auf UpdateCSVImport2 (write)
 * 
 */
public class UpdateCSVImport2Permission extends BasicPermission {
  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateCSVImport2Permission.class);
  private static final long serialVersionUID = 1L;

  /**
   * All-or-nothing right; the name string is the grant key.
   */
  public UpdateCSVImport2Permission() {
    super("UpdateCSVImport2");
  }

}
