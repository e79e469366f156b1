// Stand-in for the framework class org.eclipse.scout.rt.server.ServerJob (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server;

import java.security.PrivilegedExceptionAction;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.transaction.BasicTransaction;

/**
 * A job running {@link #runTransaction(IProgressMonitor)} with its server session and a new transaction bound to the
 * thread (see {@link ThreadContext}), as its subject. The transaction is committed in two phases when the run
 * succeeds, and rolled back when it throws, returns an error status or is cancelled.
 */
public abstract class ServerJob extends Job {
  public static final String PLUGIN_ID = "org.eclipse.scout.rt.server";

  private final IServerSession m_serverSession;
  private final Subject m_subject;
  private volatile BasicTransaction m_transaction;
  private volatile IStatus m_lastStatus;
  private volatile long m_transactionSequence;
  private static final Map<Long, ServerJob> s_runningBySequence = new ConcurrentHashMap<Long, ServerJob>();

  public ServerJob(String name, IServerSession serverSession) {
    this(name, serverSession, null);
  }

  public ServerJob(String name, IServerSession serverSession, Subject subject) {
    super(name);
    if (serverSession == null) {
      throw new IllegalArgumentException("serverSession is null");
    }
    m_serverSession = serverSession;
    m_subject = subject;
  }

  public IServerSession getServerSession() {
    return m_serverSession;
  }

  public Subject getSubject() {
    return m_subject;
  }

  public long getTransactionSequence() {
    return m_transactionSequence;
  }

  /**
   * A sequence other than 0 lets {@link #cancelTransaction(long)} find the job while it runs.
   */
  public void setTransactionSequence(long transactionSequence) {
    m_transactionSequence = transactionSequence;
  }

  /**
   * Cancels the running job with that transaction sequence (its transaction is rolled back).
   *
   * @return false if no such job is running
   */
  public static boolean cancelTransaction(long transactionSequence) {
    ServerJob job = s_runningBySequence.get(transactionSequence);
    if (job == null) {
      return false;
    }
    job.cancel();
    job.canceling();
    return true;
  }

  protected abstract IStatus runTransaction(IProgressMonitor monitor) throws Exception;

  @Override
  protected final IStatus run(IProgressMonitor monitor) {
    return runInContext(monitor);
  }

  /**
   * Runs the job at once in the calling thread.
   */
  public IStatus runNow(IProgressMonitor monitor) {
    return runInContext(monitor != null ? monitor : new NullProgressMonitor());
  }

  /**
   * Waits at most millis for the scheduled job to finish.
   */
  public void join(long millis) throws InterruptedException {
    join(millis, null);
  }

  /**
   * Throws the failure of the last run, if it failed.
   */
  public void throwOnError() throws ProcessingException {
    IStatus status = m_lastStatus != null ? m_lastStatus : getResult();
    if (status == null || status.getSeverity() != IStatus.ERROR) {
      return;
    }
    Throwable t = status.getException();
    if (t instanceof ProcessingException) {
      throw (ProcessingException) t;
    }
    throw new ProcessingException(status.getMessage(), t);
  }

  @Override
  protected void canceling() {
    BasicTransaction t = m_transaction;
    if (t != null) {
      t.cancel();
    }
  }

  /**
   * @return the server session of the current thread
   */
  public static IServerSession getCurrentSession() {
    return ThreadContext.getServerSession();
  }

  /**
   * @return the server session of the current thread if it is of that type, else null
   */
  public static <T extends IServerSession> T getCurrentSession(Class<T> type) {
    IServerSession s = ThreadContext.getServerSession();
    return type.isInstance(s) ? type.cast(s) : null;
  }

  private IStatus runInContext(final IProgressMonitor monitor) {
    IServerSession oldSession = ThreadContext.getServerSession();
    org.eclipse.scout.rt.server.transaction.ITransaction oldTransaction = ThreadContext.getTransaction();
    Locale oldLocale = LocaleThreadLocal.get();
    BasicTransaction transaction = new BasicTransaction();
    m_transaction = transaction;
    long sequence = m_transactionSequence;
    if (sequence != 0) {
      s_runningBySequence.put(sequence, this);
    }
    ThreadContext.putServerSession(m_serverSession);
    ThreadContext.putTransaction(transaction);
    if (m_serverSession.getLocale() != null) {
      LocaleThreadLocal.set(m_serverSession.getLocale());
    }
    IStatus status;
    try {
      try {
        if (m_subject == null) {
          status = runTransaction(monitor);
        }
        else {
          status = Subject.doAs(m_subject, new PrivilegedExceptionAction<IStatus>() {
            @Override
            public IStatus run() throws Exception {
              return runTransaction(monitor);
            }
          });
        }
        if (status == null) {
          status = Status.OK_STATUS;
        }
        else if (status.getSeverity() == IStatus.ERROR) {
          transaction.addFailure(status.getException() != null ? status.getException() : new ProcessingException(status.getMessage()));
        }
      }
      catch (Throwable t) {
        Throwable cause = t instanceof java.security.PrivilegedActionException ? t.getCause() : t;
        transaction.addFailure(cause);
        status = new Status(IStatus.ERROR, PLUGIN_ID, String.valueOf(cause.getMessage()), cause);
      }
      if (!transaction.hasFailures() && transaction.commitPhase1()) {
        transaction.commitPhase2();
      }
      else {
        transaction.rollback();
        if (status.getSeverity() != IStatus.ERROR) {
          Throwable t = transaction.getFailures()[0];
          status = new Status(IStatus.ERROR, PLUGIN_ID, String.valueOf(t.getMessage()), t);
        }
      }
    }
    finally {
      transaction.release();
      m_transaction = null;
      if (sequence != 0) {
        s_runningBySequence.remove(sequence, this);
      }
      ThreadContext.putTransaction(oldTransaction);
      ThreadContext.putServerSession(oldSession);
      LocaleThreadLocal.set(oldLocale);
    }
    m_lastStatus = status;
    return status;
  }
}
