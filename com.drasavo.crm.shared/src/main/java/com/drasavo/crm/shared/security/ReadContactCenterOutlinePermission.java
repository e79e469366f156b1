/*
 * Plain named permission for the contact center outline, with no level and no object number,
 * matched only by its fixed name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadContactCenterOutlinePermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadContactCenterOutlinePermission.class);
  private static final long serialVersionUID = 1L;

  public ReadContactCenterOutlinePermission() {
    super("ReadContactCenterOutline");
  }
}
