/*
 * Offers database connection acquisition for the current session as a service, forwarding to the
 * JPA helper, which calls the registry's database manager.
 */
package com.drasavo.crm.server.core.persistence;

import com.drasavo.crm.shared.core.persistence.IJPAService;

import org.eclipse.scout.service.AbstractService;

public class JPAService extends AbstractService implements IJPAService {
  @Override
  public void acquireDBConnectionInCurrentSession() {
    JPA.acquireDBConnectionInCurrentSession();
  }
}
