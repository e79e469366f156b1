/*
 * Flat java.security.BasicPermission named "IndexierungSearchPermission". It holds no record id,
 * so the name alone decides the check, and two instances imply each other.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class IndexierungSearchPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(IndexierungSearchPermission.class);

  private static final long serialVersionUID = 1L;

  public IndexierungSearchPermission() {
    super("IndexierungSearchPermission");
  }
}
