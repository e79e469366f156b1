package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * Plain permission named "CreateCPMIndexDetail". It has no parameters or levels, so it is implied
 * only by a permission of the same class whose name matches.
 */
public class CreateCPMIndexDetailPermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateCPMIndexDetailPermission.class);
  private static final long serialVersionUID = 1L;

  public CreateCPMIndexDetailPermission() {
    super("CreateCPMIndexDetail");
  }

}
