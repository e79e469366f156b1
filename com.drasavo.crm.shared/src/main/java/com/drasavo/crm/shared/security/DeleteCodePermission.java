/*
 * Fixed-name permission DeleteCode with no scope or level lookup; BasicPermission compares class
 * and name, so all instances match one another.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class DeleteCodePermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteCodePermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteCodePermission() {
    super("DeleteCode");
  }
}
