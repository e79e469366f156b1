package com.drasavo.crm.shared.core.persistence;

import org.eclipse.scout.service.IService;

/**
 * Service of the j p a (implemented by JPAService).
 */
public interface IJPAService extends IService {
  /**
   * Takes no arguments and returns nothing; it acts only on the current session.
   */
  void acquireDBConnectionInCurrentSession();
}
