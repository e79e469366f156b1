package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission "ReadAddress" with no per-record check. The logger is declared but not
 * used here.
 */
public class ReadAddressPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadAddressPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadAddressPermission() {
    super("ReadAddress");
  }
}
