/*
 * Provides one lazily created server session for a fixed super user and wraps work in server jobs
 * that run under it. lazyInit builds the subject and the session on first use.
 * getSharedServerSession and createSuperUserJob both call lazyInit first, so the fields are set
 * before they are read. Every job created this way shares that single session and subject.
 */
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.server.core.AbstractCoreServerSession;

import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.security.SimplePrincipal;
import org.eclipse.scout.profiler.shared.IProfilerService;
import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.server.services.common.session.IServerSessionRegistryService;
import org.eclipse.scout.rt.shared.ui.UserAgent;
import org.eclipse.scout.service.SERVICES;

public class DefaultSuperUserJobFactory implements ISuperUserJobFactory {
  private boolean m_initialized;
  private Subject m_subject;
  private AbstractCoreServerSession m_serverSession;

  /**
   * Synchronized, so concurrent callers create only one session. The flag is set once the session
   * is built, so if creation throws, the next call tries again.
   */
  protected synchronized void lazyInit() throws ProcessingException {
    if (m_initialized) {
      return;
    }
    Subject subject = new Subject();
    // The subject carries only a principal named by getSuperUserId, so overriding that method
    // changes the identity of the shared session.
    subject.getPrincipals().add(new SimplePrincipal(getSuperUserId()));
    setSubject(subject);
    // The cast requires the session class registered in ServerDomainRegistry to extend
    // AbstractCoreServerSession.
    setServerSession((AbstractCoreServerSession) SERVICES.getService(IServerSessionRegistryService.class).newServerSession(ServerDomainRegistry.getServerSessionClass(), getSubject(), UserAgent.createDefault()));
    m_initialized = true;
  }

  protected Subject getSubject() {
    return m_subject;
  }

  protected void setSubject(Subject subject) {
    m_subject = subject;
  }

  protected AbstractCoreServerSession getServerSession() {
    return m_serverSession;
  }

  protected void setServerSession(AbstractCoreServerSession serverSession) {
    m_serverSession = serverSession;
  }

  /**
   * @return userId of the super user
   */
  @Override
  public String getSuperUserId() {
    return "ORS";
  }

  /**
   * @return shared session of super user
   * @throws ProcessingException
   */
  @Override
  public IServerSession getSharedServerSession() throws ProcessingException {
    lazyInit();
    return m_serverSession;
  }

  @Override
  public ServerJob createSuperUserJob(String name, final JobRunnableWithProgress runnable) throws ProcessingException {
    lazyInit();
    // This runs on every job creation. A change to the backend profiler setting therefore reaches
    // the shared session, and with it all of its jobs, when the next job is created.
    applyBackendSessionProfiling();
    return new ServerJob(name, m_serverSession, m_subject) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        // The runnable's status becomes the transaction result, and any exception it throws
        // propagates out of runTransaction.
        return runnable.run(monitor);
      }
    };
  }

  /**
   * Applies the backend session profiler setting to the shared super user session.
   */
  protected void applyBackendSessionProfiling() throws ProcessingException {
    IProfilerService svc = SERVICES.getService(IProfilerService.class);
    // Without a profiler service, the session's profiling setting is not changed.
    if (svc == null) {
      return;
    }
    boolean profilingEnabled = svc.isBackendSessionProfilerEnabled();
    svc.setProfilerEnabled(m_serverSession, profilingEnabled);
  }

}
