package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission guarding the CPM outline; only the exact name "ReadCPMOutline" matches.
 */
public class ReadCPMOutlinePermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadCPMOutlinePermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCPMOutlinePermission() {
    super("ReadCPMOutline");
  }

}
