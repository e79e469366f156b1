/*
 * Defines a java.security permission with the fixed name UpdateInterfacesOutline. It carries no
 * id, so no per-record level check is attached to it.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class UpdateInterfacesOutlinePermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateInterfacesOutlinePermission.class);
  private static final long serialVersionUID = 1L;

  public UpdateInterfacesOutlinePermission() {
    super("UpdateInterfacesOutline");
  }

}
