/*
 * Named permission for reading code activity; a single fixed name with no id, decided by
 * BasicPermission name matching rather than a database query.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadCodeActivityPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCodeActivityPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCodeActivityPermission() {
    super("ReadCodeActivity");
  }
}
