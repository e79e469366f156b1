package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Permission granted or denied by its fixed name alone; there are no actions and no per-record
 * checks.
 */
public class ReadErrorLogPermission extends BasicPermission {
  private static IBsiLogger logger = BsiLogManager.getLogger(ReadErrorLogPermission.class);

  private static final long serialVersionUID = 1L;

  /**
   * The name "ReadErrorLog" must match the name used in the stored permission grants.
   */
  public ReadErrorLogPermission() {
    super("ReadErrorLog");
  }
}
