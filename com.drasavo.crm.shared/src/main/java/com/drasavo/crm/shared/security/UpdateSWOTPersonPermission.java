/*
 * Plain java.security.BasicPermission named UpdateSWOTPerson. It carries no person number, so
 * every check on it compares names only, exactly or through a trailing wildcard.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class UpdateSWOTPersonPermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateSWOTPersonPermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateSWOTPersonPermission() {
    super("UpdateSWOTPerson");
  }
}
