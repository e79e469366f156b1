// Stand-in for the framework class org.eclipse.scout.rt.server.services.common.clientnotification.SessionFilter (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.clientnotification;

import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.ThreadContext;

/**
 * Only the given session gets the notification until the timeout (milliseconds) is over.
 */
public class SessionFilter extends AbstractTimeoutFilter {
  private static final long serialVersionUID = 1L;
  private final transient IServerSession m_session;

  public SessionFilter(IServerSession session, long timeout) {
    super(timeout);
    m_session = session;
  }

  @Override
  public boolean isMulticast() {
    return false;
  }

  @Override
  public boolean accept() {
    return m_session != null && m_session == ThreadContext.getServerSession();
  }
}
