package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission "ReadCapturePlanCodes" with no per-record check; only the exact name
 * matches.
 */
public class ReadCapturePlanCodesPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadCapturePlanCodesPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCapturePlanCodesPermission() {
    super("ReadCapturePlanCodes");
  }
}
