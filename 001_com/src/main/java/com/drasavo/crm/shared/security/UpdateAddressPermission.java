package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Recht auf UpdateAddress
 * 
 */
public class UpdateAddressPermission extends BasicPermission {
  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateAddressPermission.class);
  private static final long serialVersionUID = 1L;

  /**
   * All-or-nothing right; the name string is the grant key.
   */
  public UpdateAddressPermission() {
    super("UpdateAddress");
  }

}
