/*
 * Carries a client notification together with the filter that picks its target sessions, so that
 * the pair can be sent to other cluster nodes as an IClusterNotification.
 * ClientNotificationTransactionMember creates one when cluster sync is requested. Both values are
 * set once in the constructor and never change.
 */
package com.drasavo.crm.server.core.common.clientnotification;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;

import org.eclipse.scout.rt.server.services.common.clientnotification.IClientNotificationFilter;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

public class ClientNotificationClusterNotification implements IClusterNotification {

  private static final long serialVersionUID = 1L;

  private final IClientNotification m_clientNotification;
  private final IClientNotificationFilter m_filter;

  public ClientNotificationClusterNotification(IClientNotification notification, IClientNotificationFilter filter) {
    m_clientNotification = notification;
    m_filter = filter;
  }

  public IClientNotification getClientNotification() {
    return m_clientNotification;
  }

  public IClientNotificationFilter getFilter() {
    return m_filter;
  }

  @Override
  public String toString() {
    StringBuilder s = new StringBuilder();
    // Class.toString() gives "class " followed by the fully qualified name, so the text reads like
    // "class ...ClientNotificationClusterNotification {notification;filter}".
    s.append(this.getClass().toString());
    s.append(" {");
    s.append(getClientNotification());
    s.append(";");
    s.append(getFilter());
    s.append("}");
    return s.toString();
  }

}
