package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission "ReadCTICall" with no per-record data; only the exact name matches.
 */
public class ReadCTICallPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadCTICallPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCTICallPermission() {
    super("ReadCTICall");
  }
}
