/*
 * Supplies the server session for incoming web service calls by borrowing the session of a
 * superuser job created through ServerDomainRegistry. The job gets a runnable that does nothing,
 * and it is not scheduled here; only the result of its getServerSession call is kept.
 */
package com.drasavo.crm.server.core.webservice.session;

import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.jaxws.session.IServerSessionFactory;
import org.eclipse.scout.rt.server.IServerSession;

public class WebserviceServerSessionFactory implements IServerSessionFactory {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(WebserviceServerSessionFactory.class);

  @Override
  public IServerSession create() {
    // Stays null when job creation throws, so create returns null instead of passing the failure
    // on.
    IServerSession session = null;
    try {
      // the super user job is only created to obtain its server session
      session = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("NOP", new ISuperUserJobFactory.JobRunnableWithProgress() {
        @Override
        public IStatus run(IProgressMonitor monitor) throws Exception {
          // nop
          return null;
        }
      }).getServerSession();
    }
    catch (ProcessingException e) {
      // The ProcessingException is only logged here, not rethrown.
      LOG.error("create webservice session", e);
    }
    return session;
  }
}
