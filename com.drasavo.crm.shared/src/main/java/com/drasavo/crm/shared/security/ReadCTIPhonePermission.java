/*
 * Named permission for reading CTI phone data; the check is a plain name match by BasicPermission
 * with no per-record logic.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadCTIPhonePermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCTIPhonePermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCTIPhonePermission() {
    super("ReadCTIPhone");
  }
}
