/*
 * Client notification listing the processes whose definitions changed. It keeps the caller's array
 * as given, and getProcessUids returns that same array.
 */
package com.drasavo.crm.shared.core.process.cache;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

/**
 * Tells the clients that the definitions of these processes changed.
 */
public class ProcessDefinitionChangedClientNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;

  private final Uid[] m_processUids;

  public ProcessDefinitionChangedClientNotification(Uid[] processUids) {
    m_processUids = processUids;
  }

  public Uid[] getProcessUids() {
    return m_processUids;
  }
}
