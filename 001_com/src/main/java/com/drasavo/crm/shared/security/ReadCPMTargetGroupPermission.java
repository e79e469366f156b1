package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission "ReadCPMTargetGroup". It carries no id, so it covers all target groups.
 */
public class ReadCPMTargetGroupPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadCPMTargetGroupPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCPMTargetGroupPermission() {
    super("ReadCPMTargetGroup");
  }

}
