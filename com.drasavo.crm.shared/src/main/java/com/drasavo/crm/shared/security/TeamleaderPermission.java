/*
 * Declares the plain permission named "Teamleader"; as a java.security.BasicPermission it implies
 * only an instance of the same class with a matching name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * Teamleader
 * 
 */
public class TeamleaderPermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(TeamleaderPermission.class);
  private static final long serialVersionUID = 1L;

  public TeamleaderPermission() {
    super("Teamleader");
  }

}
