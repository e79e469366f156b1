/*
 * Flat java.security.BasicPermission named "Read140670". It holds no record id, so the name alone
 * decides the check, with no database lookup.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class Read140670Permission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(Read140670Permission.class);

  private static final long serialVersionUID = 1L;

  public Read140670Permission() {
    super("Read140670");
  }
}
