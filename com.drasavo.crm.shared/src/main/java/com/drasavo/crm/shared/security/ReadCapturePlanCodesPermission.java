/*
 * Named permission for reading capture plan codes; holding no id, it is implied by a same-class
 * permission with this name or a wildcard name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadCapturePlanCodesPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCapturePlanCodesPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCapturePlanCodesPermission() {
    super("ReadCapturePlanCodes");
  }
}
