/*
 * Named permission for reading addresses; it carries no record id, so a grant under this name
 * covers every address read it guards.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadAddressPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadAddressPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadAddressPermission() {
    super("ReadAddress");
  }
}
