/*
 * Declares the plain permission named "UpdateCSVImportPersons"; as a java.security.BasicPermission
 * it implies only a same-class instance with a matching name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * Recht auf UpdateCSVImportPersons (write)
 * 
 */
public class UpdateCSVImportPersonsPermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateCSVImportPersonsPermission.class);
  private static final long serialVersionUID = 1L;

  public UpdateCSVImportPersonsPermission() {
    super("UpdateCSVImportPersons");
  }

}
