package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission with no levels or per-row check; it is granted or not as a whole.
 */
public class ReadContactCenterOutlinePermission extends BasicPermission {
  private static IBsiLogger logger = BsiLogManager.getLogger(ReadContactCenterOutlinePermission.class);
  private static final long serialVersionUID = 1L;

  public ReadContactCenterOutlinePermission() {
    super("ReadContactCenterOutline");
  }
}
