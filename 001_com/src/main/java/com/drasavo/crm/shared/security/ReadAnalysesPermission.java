package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission "ReadAnalyses" with no per-record check; only the exact name matches.
 */
public class ReadAnalysesPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadAnalysesPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadAnalysesPermission() {
    super("ReadAnalyses");
  }
}
