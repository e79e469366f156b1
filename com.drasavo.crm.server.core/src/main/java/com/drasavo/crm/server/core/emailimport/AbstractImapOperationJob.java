/*
 * Runs an IMAP operation for one email account as a scheduled job with an optional time limit.
 * execRun hands the work to a ServerJob that calls the subclass's performImapOperation under a
 * profiler task, then waits up to the configured number of minutes. If that job is still pending
 * or running after the wait, it closes the IMAP adapter's connection, tries to cancel the job, and
 * sets the shared interrupted flag when the cancel fails.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.emailimport.MaxImapOperationJobRuntimeMinutes;
import com.drasavo.crm.shared.core.user.UserKey;

import java.security.AccessController;

import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.BooleanHolder;
import org.eclipse.scout.profiler.shared.Profiler;
import org.eclipse.scout.profiler.shared.ProfilerState;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractImapOperationJob extends AbstractJob {

  private EmailAccountKey m_emailAccountKey;
  /**
   * Shared between the thread in execRun and the server job doing the work; it is reset to false
   * at the start of each run and set to true only when cancelling an overrunning run fails.
   */
  private BooleanHolder m_interruptedFlag = new BooleanHolder(false);

  public AbstractImapOperationJob(JobKey jobKey, String jobName, Uid jobTypeUid, SeriesPattern recurrence, EmailAccountKey emailAccountKey) {
    super(jobKey, jobName, jobTypeUid, recurrence, null);

    m_emailAccountKey = emailAccountKey;
  }

  public EmailAccountKey getEmailAccountKey() {
    return m_emailAccountKey;
  }

  protected BooleanHolder getInterruptedFlag() {
    return m_interruptedFlag;
  }

  protected abstract CoreImapAdapter getImapAdapter();

  /**
   * Closing the adapter's connection is the way to stop a run that is busy in IMAP I/O. A failure
   * to close is logged against the run rather than thrown, so execRun still goes on to the cancel
   * attempt.
   */
  void tryToCancel(IJobRunDesc jobRunDesc) {
    SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc, "Try to cancel job run [" + jobRunDesc + "] for job [" + jobRunDesc.getJob() + "]");

    try {
      getImapAdapter().closeConnection();
    }
    catch (ProcessingException e) {
      SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, "Error while closing adapter.", e);
    }
  }

  @Override
  protected void execRun(final IJobRunDesc jobRunDesc, final Uid jobRunTypeUid, final UserKey startUserKey) throws ProcessingException {
    // The holder is a field kept across runs of this instance, so a flag left set by an earlier
    // overrunning run must be cleared here.
    getInterruptedFlag().setValue(false);

    final ProfilerState profilerState = Profiler.createProfilerState();

    @SuppressWarnings("serial")
    class ImapOperationJobRunServerJob extends ServerJob {

      public ImapOperationJobRunServerJob(String name, Subject serverSubject) {
        super(name, AbstractCoreServerSession.get(), serverSubject);
      }

      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        Profiler profiler = Profiler.beginTask(getName(), profilerState);

        try {
          performImapOperation(jobRunDesc, jobRunTypeUid);
        }
        finally {
          profiler.endTask();
        }
        return Status.OK_STATUS;
      }
    }

    ImapOperationJobRunServerJob serverJob = new ImapOperationJobRunServerJob("execute imap operation job run", Subject.getSubject(AccessController.getContext()));

    serverJob.schedule();

    // When this parameter is unset, execRun returns right after scheduling and the run has no time
    // limit.
    Integer maxImapOperationJobRunMinutes = PARAMETERS.get(MaxImapOperationJobRuntimeMinutes.class).getValue();

    if (maxImapOperationJobRunMinutes != null) {
      try {
        // Converts minutes to milliseconds: a value of 30 gives 30 * 60 * 1000 = 1,800,000 ms.
        serverJob.join(maxImapOperationJobRunMinutes * 60 * 1000);
      }
      catch (InterruptedException e) {
        // An interrupted wait is only logged; the state check below still decides whether to
        // cancel.
        SERVICES.getService(ISchedulerBaseService.class).logJobExceptionAsWarning(jobRunDesc, "Job run [" + jobRunDesc + "] got an interruption", e);
      }
      // a state other than 0 (none) means the job is still scheduled or running
      if (serverJob.getState() != 0) {
        SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc, "Job run [" + jobRunDesc + "] took more than " + maxImapOperationJobRunMinutes + " minutes. Therefore job run will be canceled.");

        tryToCancel(jobRunDesc);

        // Eclipse Jobs cancel returns false for a job that is already running, which is the usual
        // case once the time limit has passed.
        if (!serverJob.cancel()) {
          SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc, "Cancel job run [" + jobRunDesc + "] did not work. Setting interrupted flag instead.");

          // This is the fallback signal; the subclass's operation can read it through
          // getInterruptedFlag to stop on its own.
          getInterruptedFlag().setValue(true);
        }
      }
    }
  }

  /**
   * Called on the server job's thread inside its transaction, after execRun has reset the
   * interrupted flag.
   */
  protected abstract void performImapOperation(IJobRunDesc jobRunDesc, Uid jobRunTypeUid) throws ProcessingException;
}
