/*
 * Limits client notifications to the sessions of one user until a deadline. The constructor fixes
 * the deadline as now plus the timeout. isActive reports true up to that instant. accept passes
 * only when the thread's server session is an ICoreSession whose user key equals the stored key.
 * equals and hashCode use only the user key, so two filters for the same user are equal whatever
 * their deadlines.
 */
package com.drasavo.crm.server.core.notification;

import com.drasavo.crm.shared.core.common.session.ICoreSession;
import com.drasavo.crm.shared.core.user.UserKey;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.server.services.common.clientnotification.IClientNotificationFilter;

/**
 * The {@link UserKeyClientNotificationFilter} accepts the request if the given user key is equal to the user key of the current session.
 */
public class UserKeyClientNotificationFilter implements IClientNotificationFilter {

  private static final long serialVersionUID = 1L;

  private UserKey m_userKey;

  private long m_validUntil;

  public UserKeyClientNotificationFilter(UserKey userKey, long timeout) {
    m_userKey = userKey;

    // Example: a timeout of 60000 at time T gives validUntil = T + 60000 ms. A negative timeout
    // yields a filter that is already inactive.
    m_validUntil = System.currentTimeMillis() + timeout;
  }

  /**
   * @return the userKey
   */
  protected UserKey getUserKey() {
    return m_userKey;
  }

  /**
   * @return the validUntil
   */
  protected long getValidUntil() {
    return m_validUntil;
  }

  @Override
  public boolean isActive() {
    // The check is inclusive, so at exactly validUntil the filter still counts as active.
    if (System.currentTimeMillis() <= m_validUntil) {
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public boolean isMulticast() {
    return true;
  }

  @Override
  public boolean accept() {
    if (ThreadContext.getServerSession() instanceof ICoreSession) {
      ICoreSession session = (ICoreSession) ThreadContext.getServerSession();

      // A null stored key never matches, even against a session whose user key is also null.
      if (m_userKey != null && m_userKey.equals(session.getUserKey())) {
        return true;
      }
      else {
        return false;
      }
    }
    else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Only m_userKey contributes, which keeps hashCode consistent with equals; validUntil is
    // ignored.
    result = prime * result + ((m_userKey == null) ? 0 : m_userKey.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Comparing getClass() means a subclass instance never equals a base instance with the same
    // key.
    if (getClass() != obj.getClass()) {
      return false;
    }
    UserKeyClientNotificationFilter other = (UserKeyClientNotificationFilter) obj;
    if (m_userKey == null) {
      if (other.m_userKey != null) {
        return false;
      }
    }
    else if (!m_userKey.equals(other.m_userKey)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    StringBuffer b = new StringBuffer(getClass().getSimpleName());
    b.append("[");
    b.append(m_userKey);
    // Formats only the time of day in the default time zone, for example 14:03:07.250; the date is
    // omitted.
    b.append(", validUntil=" + new SimpleDateFormat("HH:mm:ss.SSS").format(new Date(m_validUntil)));
    b.append("]");
    return b.toString();
  }

}
