// Stand-in for the framework class org.eclipse.scout.rt.server.services.common.session.DefaultServerSessionService (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.session;

import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.service.AbstractService;

public class DefaultServerSessionService extends AbstractService {

  /**
   * @return the server session of the calling thread
   */
  public IServerSession getCurrentSession() {
    return ServerJob.getCurrentSession();
  }
}
