/*
 * Declares the plain permission named "UpdateCSVImport2"; as a java.security.BasicPermission it
 * implies only a same-class instance with a matching name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * Recht auf UpdateCSVImport2 (write)
 * 
 */
public class UpdateCSVImport2Permission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateCSVImport2Permission.class);
  private static final long serialVersionUID = 1L;

  public UpdateCSVImport2Permission() {
    super("UpdateCSVImport2");
  }

}
