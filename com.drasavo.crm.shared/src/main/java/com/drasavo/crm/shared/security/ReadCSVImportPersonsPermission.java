/*
 * Named permission for reading the CSV import of persons; a same-class permission with this name
 * implies it, with no id and no database lookup involved.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadCSVImportPersonsPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCSVImportPersonsPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCSVImportPersonsPermission() {
    super("ReadCSVImportPersons");
  }
}
