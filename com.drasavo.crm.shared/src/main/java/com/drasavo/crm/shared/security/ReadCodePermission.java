/*
 * Named permission for reading codes; every instance has the same name, so any grant of it allows
 * all code reads it guards.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadCodePermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCodePermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCodePermission() {
    super("ReadCode");
  }
}
