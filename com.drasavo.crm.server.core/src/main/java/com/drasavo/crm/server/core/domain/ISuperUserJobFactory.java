package com.drasavo.crm.server.core.domain;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.ServerJob;

/**
 * Creates jobs that are executed under the account of a given 'super-user'.
 */
public interface ISuperUserJobFactory {

  /**
   * @return the ID of the super-user.
   */
  public String getSuperUserId();

  /**
   * @deprecated
   * @return the shared server session that belongs to a specific account with 'super-user' privileges.
   */
  @Deprecated
  public IServerSession getSharedServerSession() throws ProcessingException;

  /**
   * Creates a new job of type 'ServerJob' that runs under an account with 'super-user' privileges.
   *
   * @param name
   *          the name of the job.
   * @param jobRunnable
   *          a runnable that is invoked when the job is executed.
   * @return the created job.
   */
  public ServerJob createSuperUserJob(String name, JobRunnableWithProgress jobRunnable) throws ProcessingException;

  /**
   * Work run inside a super-user job; it may throw any exception and reports its outcome through
   * the returned status.
   */
  public interface JobRunnableWithProgress {
    IStatus run(IProgressMonitor monitor) throws Exception;
  }
}
