/*
 * A plain named permission, UpdateExternalUser, granted or not as a whole, with no target id and
 * no database check, unlike the BasicCrmPermission classes.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * permission: UpdateExternalUser
 */
public class UpdateExternalUserPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateExternalUserPermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateExternalUserPermission() {
    super("UpdateExternalUser");
  }

}
