package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

public class CM8FormGrantGroupsPermission extends BasicPermission {
  /**
   * Logger is not used by this class.
   */
  private static IBsiLogger logger = BsiLogManager.getLogger(CM8FormGrantGroupsPermission.class);
  private static final long serialVersionUID = 1L;

  public CM8FormGrantGroupsPermission() {
    // The name keeps the "Permission" suffix; grants must use it as written.
    super("CM8FormGrantGroupsPermission");
  }

}
