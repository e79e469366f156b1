/*
 * Serializable wrapper that carries one cluster notification as JMS message content; its toString
 * feeds the trace logging done while sending.
 */
package com.drasavo.crm.server.core.clustersync.internal;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;

import java.io.Serializable;

public class PutClusterNotificationMessage implements Serializable {
  private static final long serialVersionUID = 1L;

  private com.drasavo.crm.server.core.clustersync.IClusterNotification m_notification;

  public PutClusterNotificationMessage() {
  }

  public IClusterNotification getNotification() {
    return m_notification;
  }

  public void setNotification(IClusterNotification notification) {
    m_notification = notification;
  }

  @Override
  public String toString() {
    StringBuilder s = new StringBuilder();
    s.append(getClass().toString());
    // With no notification the text is just the class string; otherwise the notification's own
    // text follows in braces.
    if (getNotification() != null) {
      s.append(" {").append(getNotification().toString()).append("}");
    }
    return s.toString();
  }

}
