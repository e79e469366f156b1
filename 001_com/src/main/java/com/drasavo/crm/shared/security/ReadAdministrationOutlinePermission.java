package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission guarding the administration outline. It has no id or level data; only the
 * exact name matches.
 */
public class ReadAdministrationOutlinePermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadAdministrationOutlinePermission.class);
  private static final long serialVersionUID = 1L;

  public ReadAdministrationOutlinePermission() {
    super("ReadAdministrationOutline");
  }
}
