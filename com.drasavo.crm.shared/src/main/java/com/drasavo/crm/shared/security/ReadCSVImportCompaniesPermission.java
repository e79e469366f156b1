/*
 * Named permission for reading the CSV import of companies; it extends BasicPermission directly,
 * so it has none of the database-backed level checks of the BasicCrmPermission subclasses.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadCSVImportCompaniesPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCSVImportCompaniesPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCSVImportCompaniesPermission() {
    super("ReadCSVImportCompanies");
  }
}
