/*
 * Named permission for reading capture plans, kept apart from the capture plan codes permission
 * because BasicPermission compares exact class and name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadCapturePlanPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCapturePlanPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCapturePlanPermission() {
    super("ReadCapturePlan");
  }
}
