// Stand-in for the framework's default org.eclipse.scout.rt.server.services.common.session.IServerSessionRegistryService (no registry serves it).
package org.eclipse.scout.rt.server.services.common.session;

import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.AbstractServerSession;
import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.ui.UserAgent;
import org.eclipse.scout.service.AbstractService;

public class ServerSessionRegistryService extends AbstractService implements IServerSessionRegistryService {

  @Override
  public <T extends IServerSession> T newServerSession(Class<T> clazz, Subject subject, UserAgent userAgent) throws ProcessingException {
    final T session;
    try {
      session = clazz.getConstructor().newInstance();
    }
    catch (Exception e) {
      throw new ProcessingException("create " + clazz.getName(), e);
    }
    if (session instanceof AbstractServerSession) {
      ((AbstractServerSession) session).setSubject(subject);
    }
    // read back by UserAgentUtility (also while the session loads)
    session.setData(UserAgent.class.getName(), userAgent);
    ServerJob job = new ServerJob("load session " + clazz.getSimpleName(), session, subject) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        session.loadSession();
        return Status.OK_STATUS;
      }
    };
    job.runNow(null);
    job.throwOnError();
    return session;
  }
}
