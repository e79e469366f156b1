/*
 * Named permission for reading CTI calls; it carries no call id, so it grants or denies reading
 * all of them together.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadCTICallPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCTICallPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCTICallPermission() {
    super("ReadCTICall");
  }
}
