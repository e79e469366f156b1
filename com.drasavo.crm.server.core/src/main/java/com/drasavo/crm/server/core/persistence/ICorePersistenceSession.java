package com.drasavo.crm.server.core.persistence;

import org.eclipse.scout.rt.persistence.sql92.ISql92Session;

/**
 * Implementations install the database security filters on a session handed to them; the interface
 * fixes no timing.
 */
public interface ICorePersistenceSession {

  /**
   * @description Puts the database security filters into the given SQL92 session.
   */
  void activateSecurityFilters(ISql92Session session);

}
