/*
 * Base for scheduler jobs. It keeps a job's key, name, type and its current and default series
 * patterns, works out when the job runs next, and wraps each run with start, end and error
 * bookkeeping. getNextRunInfo prefers a pending run date read from the job lock table, with a
 * timeout, and falls back to the series pattern when none is pending. run records the start, calls
 * the subclass's execRun (optionally under the profiler), logs any failure, and records the end
 * even when execRun throws.
 */
package com.drasavo.crm.server.core.scheduler.jobs;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.monitoring.BsiJobRun_aliased;
import com.drasavo.crm.server.core.common.monitoring.IJobBaseService;
import com.drasavo.crm.server.core.common.seriespattern.ISeriesPatternBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.scheduler.JobRunDesc;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;
import com.drasavo.crm.shared.core.user.UserKey;

import java.security.AccessController;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.DateHolder;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.profiler.shared.IProfilerService;
import org.eclipse.scout.profiler.shared.Profiler;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.services.common.processing.IServerProcessingCancelService;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractJob implements IJob {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractJob.class);

  /**
   * Longest time, in milliseconds, that getNextRunInfo waits for the lock-table query before
   * cancelling it.
   */
  private static final long CANCEL_LOAD_EVT_NEXT_MILLIS = 5000;
  /**
   * Shared by all jobs. Each background query takes the next value as its transaction sequence,
   * which is also the handle used to cancel that query.
   */
  protected static final AtomicLong s_transactionSequenceGenerator = new AtomicLong(0);

  private final JobKey m_jobKey;
  private final String m_jobName;
  private final Uid m_jobType;
  /**
   * Not final, so a factory can replace the active pattern after construction. Null leaves
   * getNextRunInfo with no pattern to fall back on.
   */
  private SeriesPattern m_seriesPattern;
  private SeriesPattern m_defaultSeriesPattern;

  /**
   * Constructor for system jobs: the type is the system job code, and no active pattern is set
   * until setSeriesPattern is called.
   */
  public AbstractJob(JobKey jobKey, String jobName, SeriesPattern defaultSeriesPattern) {
    this(jobKey, jobName, JobTypeCodeType.SystemJobCode.UID, null, defaultSeriesPattern);
  }

  /**
   * @param jobKey
   *          key of the job
   * @param jobName
   *          name of the job
   * @param jobType
   *          type of the job
   * @param seriesPattern
   *          the series pattern that is currently used to schedule the job
   * @param defaultSeriesPattern
   *          the default series pattern of the job
   */
  public AbstractJob(JobKey jobKey, String jobName, Uid jobType, SeriesPattern seriesPattern, SeriesPattern defaultSeriesPattern) {
    m_jobKey = jobKey;
    m_jobName = jobName;
    m_jobType = jobType;
    m_seriesPattern = seriesPattern;
    m_defaultSeriesPattern = defaultSeriesPattern;
  }

  @Override
  public JobKey getJobKey() {
    return m_jobKey;
  }

  @Override
  public String getJobName() {
    return m_jobName;
  }

  @Override
  public Uid getJobType() {
    return m_jobType;
  }

  @Override
  public SeriesPattern getSeriesPattern() {
    return m_seriesPattern;
  }

  @Override
  public void setSeriesPattern(SeriesPattern seriesPattern) {
    m_seriesPattern = seriesPattern;
  }

  @Override
  public SeriesPattern getDefaultSeriesPattern() {
    return m_defaultSeriesPattern;
  }

  public void setDefaultSeriesPattern(SeriesPattern defaultSeriesPattern) {
    m_defaultSeriesPattern = defaultSeriesPattern;
  }

  /**
   * @return false if this job should only run on the master node, true if this job should run on every node.<br>
   *         Default: false
   */
  @Override
  public boolean runOnEveryNode() {
    return false;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + " [m_jobKey=" + m_jobKey + ", m_jobName=" + m_jobName + ", m_jobType=" + m_jobType + ", m_seriesPattern=" + m_seriesPattern
        + ", m_defaultSeriesPattern=" + m_defaultSeriesPattern + "]";
  }

  @Override
  public IJobRunDesc getNextRunInfo(boolean updateDB) {
    // inactive jobs have no next run
    if (!SERVICES.getService(IJobBaseService.class).isJobActive(getJobKey())) {
      // Clears the stored next run date, so an inactive job keeps no date in the database.
      if (updateDB) {
        SERVICES.getService(IJobBaseService.class).storeNextJobRunDate(getJobKey(), null);
      }
      return null;
    }

    try {
      // load the next run date stored in the job lock, giving up after CANCEL_LOAD_EVT_NEXT_MILLIS
      final DateHolder nextRunDateHolder = new DateHolder();
      // Runs the query as a separate server job with the current session and subject, so the
      // caller can bound it with join's timeout instead of blocking on the database.
      ServerJob serverJob = new ServerJob("calculate next run date", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {

        @Override
        protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
          CoreBinds binds = new CoreBinds();
          Date d = binds.applyQueryParameters(JPA.createSQL92Query(Date.class, QL
              .select("evtNext")
              .from("BsiJobLock")
              .where(QL.eq("jobKey", binds.setJobKey(AbstractJob.this.getJobKey()))))).uniqueResult();
          nextRunDateHolder.setValue(d);
          return Status.OK_STATUS;
        }
      };

      // A distinct sequence lets the cancel service below target exactly this query.
      serverJob.setTransactionSequence(s_transactionSequenceGenerator.getAndIncrement());
      // Marks it as a system job, which Eclipse keeps out of user-facing progress reporting.
      serverJob.setSystem(true);
      serverJob.schedule();
      try {
        // Waits at most CANCEL_LOAD_EVT_NEXT_MILLIS. An interrupt is only logged, and processing
        // continues with whatever the holder contains.
        serverJob.join(CANCEL_LOAD_EVT_NEXT_MILLIS);
      }
      catch (InterruptedException ignored) {
        LOG.debug("could not load old next run date", ignored);
      }

      // A state other than NONE means the query is still waiting or running after the timeout. It
      // is then cancelled both through the server processing cancel service, by its sequence, and
      // as a job. The holder may still be null, which leads to the series-pattern path.
      if (serverJob.getState() != Job.NONE) {
        long transactionSequence = serverJob.getTransactionSequence();
        SERVICES.getService(IServerProcessingCancelService.class).cancel(transactionSequence);
        serverJob.cancel();
      }

      Date nextRunDate1 = nextRunDateHolder.getValue();
      // a stored run date counts only if the job has not run since
      if (nextRunDate1 != null) {
        BsiJobRun_aliased jr = new BsiJobRun_aliased("jr");

        CoreBinds binds = new CoreBinds();
        // Takes the latest recorded run time of this job. Example: with a stored date of 10:00, a
        // last run at 10:00 or later means that run already happened, so the date is dropped. A
        // last run at 9:55 keeps 10:00 pending.
        Long lastRunInMillis = binds.applyQueryParameters(JPA.createSQL92Query(Long.class, QL
            .select(QL.max(jr.jobRunTimeMillis))
            .from(jr.TABLE)
            .where(QL.eq(jr.jobKey, binds.setJobKey(getJobKey()))))).uniqueResult();
        // if job is finished --> set date to null
        if (lastRunInMillis == null || lastRunInMillis >= nextRunDate1.getTime()) {
          // When no run is recorded at all, the stored date is dropped as well, so a job that
          // never ran is scheduled from its series pattern.
          nextRunDate1 = null;
        }
      }

      // no pending run date, so use the series pattern run date
      if (nextRunDate1 == null) {
        SeriesPattern seriesPattern = getSeriesPattern();
        // With no active pattern there is no next run. The stored date is not touched on this
        // path, even when updateDB is true.
        if (seriesPattern == null) {
          return null;
        }

        // Loads the pattern through the series pattern service, then asks it for the next date.
        // With updateDB, that date replaces the stored one.
        SERVICES.getService(ISeriesPatternBaseService.class).load(seriesPattern);
        nextRunDate1 = seriesPattern.calculateNext();

        if (updateDB) {
          SERVICES.getService(IJobBaseService.class).storeNextJobRunDate(getJobKey(), nextRunDate1);
        }
      }

      // Pairs this job with either the stored date that is still pending or the date calculated
      // from the pattern.
      return new JobRunDesc(nextRunDate1, this);
    }
    catch (ProcessingException e) {
      // A failing query or pattern load is only logged. The method then falls through to return
      // null, so callers see no next run.
      LOG.error("Could not calculate next run info for job " + getJobName() + " [" + getJobKey().toString() + "]", e);
    }

    return null;
  }

  /**
   * Final, so subclasses cannot skip the start and end bookkeeping; they implement execRun
   * instead.
   */
  @Override
  public final void run(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    // The start is recorded before the try block and the end in its finally, so every run that
    // gets past this call also gets an end entry, even when execRun throws.
    SERVICES.getService(ISchedulerBaseService.class).setJobStartForRun(jobRunDesc, jobRunType, startUserKey);
    try {
      IProfilerService profilerService = SERVICES.getService(IProfilerService.class);
      // Profiling is switched per concrete class name. When it is on, execRun is wrapped in a
      // profiler task named after the job with category JOB, and the task is ended even on
      // failure.
      if (!profilerService.isProfiling(getClass().getName())) {
        execRun(jobRunDesc, jobRunType, startUserKey);
      }
      else {
        Profiler jobProfiler = Profiler.beginTask(getJobName(), "JOB");
        try {
          execRun(jobRunDesc, jobRunType, startUserKey);
        }
        finally {
          jobProfiler.endTask();
        }
      }
    }
    catch (ProcessingException pe) {
      // Processing exceptions are logged against the run and rethrown unchanged.
      SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, pe);
      throw pe;
    }
    catch (Throwable t) {
      // Any other throwable, including runtime exceptions and errors, is logged and wrapped, so
      // the caller receives a ProcessingException with the original as its cause.
      SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, t);
      throw new ProcessingException(t.getMessage(), t);
    }
    finally {
      SERVICES.getService(ISchedulerBaseService.class).setJobEndForRun(jobRunDesc);
    }
  }

  /**
   * This method is called by {@link #run(IJobRunDesc, Uid, UserKey)} inside a try-catch-finally.
   */
  protected abstract void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException;
}
