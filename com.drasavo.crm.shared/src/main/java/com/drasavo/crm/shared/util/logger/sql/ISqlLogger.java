/*
 * Extends the Scout logger contract with logging that tags messages with case, request and client
 * identifiers.
 */
package com.drasavo.crm.shared.util.logger.sql;

import org.eclipse.scout.commons.logger.IScoutLogger;

public interface ISqlLogger extends IScoutLogger {

  /**
   * BsiLogger prefixes the three identifiers to the message before passing it on.
   */
  public void log(String caseNr, String requestNr, String clientId, int level, String message);

  public void error(String caseNr, String requestNr, String clientId, String message);
}
