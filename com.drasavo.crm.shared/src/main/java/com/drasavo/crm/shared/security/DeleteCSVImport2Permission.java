/*
 * Named permission DeleteCSVImport2 with no arguments or level logic; any two instances are equal
 * under BasicPermission's class-and-name comparison.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class DeleteCSVImport2Permission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteCSVImport2Permission.class);

  private static final long serialVersionUID = 1L;

  public DeleteCSVImport2Permission() {
    super("DeleteCSVImport2");
  }
}
