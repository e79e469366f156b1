package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * Plain permission named "CreateCPMNewTargetGroup". It has no parameters or levels, so it is
 * implied only by a permission of the same class whose name matches.
 */
public class CreateCPMNewTargetGroupPermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateCPMNewTargetGroupPermission.class);
  private static final long serialVersionUID = 1L;

  public CreateCPMNewTargetGroupPermission() {
    super("CreateCPMNewTargetGroup");
  }

}
