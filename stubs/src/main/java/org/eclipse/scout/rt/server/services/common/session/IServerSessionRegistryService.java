// Stand-in for the framework interface org.eclipse.scout.rt.server.services.common.session.IServerSessionRegistryService (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.session;

import javax.security.auth.Subject;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.shared.ui.UserAgent;
import org.eclipse.scout.service.IService;

public interface IServerSessionRegistryService extends IService {

  /**
   * Creates a session of that class for the subject and loads it in a server job.
   */
  <T extends IServerSession> T newServerSession(Class<T> clazz, Subject subject, UserAgent userAgent) throws ProcessingException;
}
