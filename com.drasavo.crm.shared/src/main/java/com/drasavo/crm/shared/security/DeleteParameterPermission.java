package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * A plain java.security permission named DeleteParameter, with no level or data check; it holds
 * only a static logger besides its name.
 */
public class DeleteParameterPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteParameterPermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteParameterPermission() {
    super("DeleteParameter");
  }

}
