/*
 * Limits a multicast client notification to sessions whose internal phone number equals one CTI
 * line, and only for a fixed time after construction. Two filters are equal when their line ids
 * match, whatever their expiry.
 */
package com.drasavo.crm.server.core.cti;

import com.drasavo.crm.shared.core.common.session.ICoreSession;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.server.services.common.clientnotification.IClientNotificationFilter;

/**
 * <h3>CtiEventFilter</h3>
 */
public class CtiEventFilter implements IClientNotificationFilter {
  private static final long serialVersionUID = 1L;
  private String m_lineId;
  private long m_validUntil;

  /**
   * @param timeout
   *          in milliseconds
   */
  public CtiEventFilter(String lineId, long timeout) {
    m_lineId = lineId;
    // The expiry is fixed once here. A timeout of 30000 created at time T stays active through
    // T+30000 ms inclusive; a timeout of 0 lasts only the current millisecond, and a negative one
    // is inactive at once.
    m_validUntil = System.currentTimeMillis() + timeout;
  }

  @Override
  public boolean isActive() {
    if (System.currentTimeMillis() <= m_validUntil) {
      return true;
    }

    return false;
  }

  @Override
  public boolean isMulticast() {
    return true;
  }

  @Override
  public boolean accept() {
    // With no session, or a session of any other type, the notification is never accepted.
    if (ThreadContext.getServerSession() instanceof ICoreSession) {
      ICoreSession session = (ICoreSession) ThreadContext.getServerSession();

      return m_lineId.equals(session.getInternalPhoneNo());
    }

    return false;
  }

  @Override
  public int hashCode() {
    return m_lineId != null ? m_lineId.hashCode() : 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }

    if (obj.getClass() == this.getClass()) {
      final CtiEventFilter o = (CtiEventFilter) obj;

      // Covers two null ids or the same reference before it falls back to equals.
      if (o.m_lineId != this.m_lineId && (o.m_lineId == null || !o.m_lineId.equals(this.m_lineId))) {
        return false;
      }

      return true;
    }

    return false;
  }

  @Override
  public String toString() {
    final StringBuffer b = new StringBuffer(this.getClass().getSimpleName());

    b.append("[");

    b.append(m_lineId);
    b.append(", validUntil=" + new SimpleDateFormat("HH:mm:ss.SSS").format(new Date(m_validUntil)));

    b.append("]");

    return b.toString();
  }
}
