/*
 * Declares the plain permission named "UpdateCode"; as a java.security.BasicPermission it implies
 * only a same-class instance with a matching name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * Recht auf UpdateCode (write)
 * 
 */
public class UpdateCodePermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateCodePermission.class);
  private static final long serialVersionUID = 1L;

  public UpdateCodePermission() {
    super("UpdateCode");
  }

}
