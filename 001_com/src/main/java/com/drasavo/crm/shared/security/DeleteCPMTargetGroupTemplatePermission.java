package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * A fixed-name permission "DeleteCPMTargetGroupTemplate" that is checked only by name. It has no
 * per-record level.
 */
public class DeleteCPMTargetGroupTemplatePermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(DeleteCPMTargetGroupTemplatePermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteCPMTargetGroupTemplatePermission() {
    super("DeleteCPMTargetGroupTemplate");
  }
}
