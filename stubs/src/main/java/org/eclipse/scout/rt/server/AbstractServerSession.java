// Stand-in for the framework class org.eclipse.scout.rt.server.AbstractServerSession (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server;

import java.security.Principal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.security.auth.Subject;

import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Session state of one user: subject, locale, free data and the shared context variables (typed values the session
 * shares with its client).
 */
public abstract class AbstractServerSession implements IServerSession {
  private final Map<String, Object> m_data = new HashMap<String, Object>();
  private final Map<String, Object> m_sharedVariables = new HashMap<String, Object>();
  private volatile Subject m_subject;
  private volatile Locale m_locale;
  private volatile boolean m_active;
  private volatile boolean m_readOnly;

  /**
   * The session starts with the locale of the creating thread.
   */
  public AbstractServerSession(boolean autoInitConfig) {
    // autoInitConfig is ignored in this stub; in the framework class, true makes the constructor
    // call initConfig().
    m_locale = LocaleThreadLocal.get();
  }

  @Override
  public Subject getSubject() {
    return m_subject;
  }

  public void setSubject(Subject subject) {
    m_subject = subject;
  }

  @Override
  public String getUserId() {
    Subject s = m_subject;
    if (s != null) {
      for (Principal p : s.getPrincipals()) {
        return p.getName();
      }
    }
    return null;
  }

  @Override
  public Locale getLocale() {
    return m_locale;
  }

  public void setLocale(Locale locale) {
    m_locale = locale;
  }

  @Override
  public Object getData(String key) {
    synchronized (m_data) {
      return m_data.get(key);
    }
  }

  @Override
  public void setData(String key, Object value) {
    synchronized (m_data) {
      m_data.put(key, value);
    }
  }

  @Override
  public boolean isActive() {
    return m_active;
  }

  /**
   * @return the shared variable, null when unset; a value of another type than asked for throws
   */
  protected <T> T getSharedContextVariable(String name, Class<T> type) {
    Object o;
    synchronized (m_sharedVariables) {
      o = m_sharedVariables.get(name);
    }
    return o == null ? null : box(type).cast(o);
  }

  /**
   * @deprecated subclasses that guard their shared variables keep their own flag (and override this pair)
   */
  @Deprecated
  public boolean isReadOnly() {
    return m_readOnly;
  }

  /**
   * While read-only the shared variables cannot be set.
   *
   * @deprecated see {@link #isReadOnly()}
   */
  @Deprecated
  public void setReadOnly(boolean readOnly) {
    m_readOnly = readOnly;
  }

  protected <T> void setSharedContextVariable(String name, Class<T> type, T value) {
    if (m_readOnly) {
      throw new IllegalStateException("shared variable " + name + " set on a read-only session");
    }
    if (value != null && !box(type).isInstance(value)) {
      throw new IllegalArgumentException("shared variable " + name + " is not a " + type.getName() + ": " + value);
    }
    synchronized (m_sharedVariables) {
      m_sharedVariables.put(name, value);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T> Class<T> box(Class<T> type) {
    if (!type.isPrimitive()) {
      return type;
    }
    Object arr = java.lang.reflect.Array.newInstance(type, 1);
    return (Class<T>) java.lang.reflect.Array.get(arr, 0).getClass();
  }

  @Override
  public void loadSession() throws ProcessingException {
    if (m_active) {
      throw new IllegalStateException("session is already loaded");
    }
    execLoadSession();
    m_active = true;
  }

  protected void execLoadSession() throws ProcessingException {
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + getUserId() + "]";
  }
}
