/*
 * Declares a fixed-name permission, "UpdateParameter", that takes no target id and runs no level
 * query; under java.security.BasicPermission it matches only that exact name or a wildcard grant.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class UpdateParameterPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateParameterPermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateParameterPermission() {
    super("UpdateParameter");
  }

}
