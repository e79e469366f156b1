/*
 * Service contract for running every migration in one call, returning a boolean and possibly
 * throwing ProcessingException.
 */
package com.drasavo.crm.server.core;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IMigrationService {

  /**
   * run all migrations
   */
  boolean migrateAll() throws ProcessingException;
}
