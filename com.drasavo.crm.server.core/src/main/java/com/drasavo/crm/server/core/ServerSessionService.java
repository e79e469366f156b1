/*
 * Session service whose getCurrentSession returns AbstractCoreServerSession.get(), narrowing the
 * return type to AbstractCoreServerSession.
 */
package com.drasavo.crm.server.core;

import com.drasavo.crm.shared.core.common.session.ICoreSessionService;

import org.eclipse.scout.rt.server.services.common.session.DefaultServerSessionService;

/**
 * Provides access to the current server session.
 */
public class ServerSessionService extends DefaultServerSessionService implements ICoreSessionService {

  @Override
  public AbstractCoreServerSession getCurrentSession() {
    return AbstractCoreServerSession.get();
  }
}
