/*
 * Named permission for read access to the administration outline; BasicPermission compares only
 * class and fixed name, so every instance equals every other.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadAdministrationOutlinePermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadAdministrationOutlinePermission.class);
  private static final long serialVersionUID = 1L;

  public ReadAdministrationOutlinePermission() {
    super("ReadAdministrationOutline");
  }
}
