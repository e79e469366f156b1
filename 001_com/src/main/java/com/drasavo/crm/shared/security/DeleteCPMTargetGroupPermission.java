package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * A fixed-name permission "DeleteCPMTargetGroup" that is checked only by name. It has no
 * per-record level.
 */
public class DeleteCPMTargetGroupPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(DeleteCPMTargetGroupPermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteCPMTargetGroupPermission() {
    super("DeleteCPMTargetGroup");
  }
}
