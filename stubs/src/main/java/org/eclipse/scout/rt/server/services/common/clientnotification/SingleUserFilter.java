// Stand-in for the framework class org.eclipse.scout.rt.server.services.common.clientnotification.SingleUserFilter (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.clientnotification;

import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.ThreadContext;

/**
 * The sessions of one user (by user id, case-insensitive) get the notification until the timeout (milliseconds) is
 * over.
 */
public class SingleUserFilter extends AbstractTimeoutFilter {
  private static final long serialVersionUID = 1L;
  private final String m_userId;

  public SingleUserFilter(String userId, long timeout) {
    super(timeout);
    m_userId = userId;
  }

  @Override
  public boolean isMulticast() {
    return true;
  }

  @Override
  public boolean accept() {
    IServerSession session = ThreadContext.getServerSession();
    return session != null && m_userId != null && m_userId.equalsIgnoreCase(session.getUserId());
  }
}
