/*
 * Fixed-name permission "ReadMapping", with no actions. It is implied by an equal name, or a
 * covering wildcard, held in this class.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadMappingPermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadMappingPermission.class);

  private static final long serialVersionUID = 1L;

  public ReadMappingPermission() {
    super("ReadMapping");
  }
}
