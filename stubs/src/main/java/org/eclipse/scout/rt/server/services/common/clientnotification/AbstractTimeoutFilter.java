// Stand-in for the framework's expiring client notification filters in org.eclipse.scout.rt.server.services.common.clientnotification (no registry serves it).
package org.eclipse.scout.rt.server.services.common.clientnotification;

abstract class AbstractTimeoutFilter implements IClientNotificationFilter {
  private static final long serialVersionUID = 1L;
  private final long m_validUntil;

  AbstractTimeoutFilter(long timeout) {
    m_validUntil = System.currentTimeMillis() + timeout;
  }

  @Override
  public boolean isActive() {
    return System.currentTimeMillis() <= m_validUntil;
  }
}
