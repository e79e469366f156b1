/*
 * Declares a fixed-name permission, "UpdateMoveCode", that carries no target id and runs no
 * database check; as a java.security.BasicPermission it is implied only by an equal name or a
 * matching wildcard grant.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class UpdateMoveCodePermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateMoveCodePermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateMoveCodePermission() {
    super("UpdateMoveCode");
  }

}
