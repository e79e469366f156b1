package com.drasavo.crm.shared.core.common.session;

import org.eclipse.scout.service.IService;

/**
 * Access to the session of the current call.
 */
public interface ICoreSessionService extends IService {

  /**
   * Returns the session of the call currently being processed.
   */
  ICoreSession getCurrentSession();
}
