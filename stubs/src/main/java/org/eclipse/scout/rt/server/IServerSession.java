// Stand-in for the framework interface org.eclipse.scout.rt.server.IServerSession (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server;

import java.util.Locale;

import javax.security.auth.Subject;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.ISession;

public interface IServerSession extends ISession {

  /**
   * @return the name of the first principal of the session's subject
   */
  String getUserId();

  Subject getSubject();

  Locale getLocale();

  Object getData(String key);

  void setData(String key, Object value);

  boolean isActive();

  /**
   * Loads the session (runs in a {@link ServerJob} of this session).
   */
  void loadSession() throws ProcessingException;
}
