package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission "ReadCTIPhone" with no per-record data; only the exact name matches.
 */
public class ReadCTIPhonePermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadCTIPhonePermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCTIPhonePermission() {
    super("ReadCTIPhone");
  }
}
