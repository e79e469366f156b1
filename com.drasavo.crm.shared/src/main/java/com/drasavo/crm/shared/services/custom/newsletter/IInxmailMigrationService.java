/*
 * Declares a Scout service that lists the available migration files, starts a migration into a
 * list of a given int type, and supplies table rows of Object cells.
 */
package com.drasavo.crm.shared.services.custom.newsletter;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IInxmailMigrationService extends IService {

  public enum MigrationStatus {
    Running, Finished, Aborted
  }

  String[] getAvailableMigrationFiles();

  void startMigration(long listId, int type, String migrationFile) throws ProcessingException;

  Object[][] getTableData() throws ProcessingException;
}
