package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Recht auf UpdateCPMTargetPerson (write)
 * 
 */
public class UpdateCPMTargetPersonPermission extends BasicPermission {
  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateCPMTargetPersonPermission.class);
  private static final long serialVersionUID = 1L;

  /**
   * All-or-nothing right; the name string is the grant key.
   */
  public UpdateCPMTargetPersonPermission() {
    super("UpdateCPMTargetPerson");
  }

}
