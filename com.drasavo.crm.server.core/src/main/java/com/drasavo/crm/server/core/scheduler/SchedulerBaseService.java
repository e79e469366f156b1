/*
 * Runs the server-side job scheduler. One Eclipse Job, JobSchedulerJob, keeps the pending next run
 * descriptor of each registered job. It hands due jobs to runJobInternal and then reschedules
 * itself for the nearest pending date, waiting at most five seconds. Each run goes through
 * RunJobRunnable, which first takes a cluster lock: a one-row update on the job lock table, or,
 * for jobs that run on every node, a check of this node's job run rows. It then marks the job
 * running, executes it, computes the next run, marks it finished and notifies subscribers
 * according to the run's highest log level. Run rows, log lines and attached files are written
 * each in its own super-user or server job. Clients and other cluster nodes are informed of status
 * changes, restarts and manual starts, which enter through scheduleJobNow after the next run date
 * is stored in a background job bounded by a two-second join.
 */
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.Activator;
import com.drasavo.crm.server.core.clustersync.ClusterSynchronizationStatusInfo;
import com.drasavo.crm.server.core.clustersync.jms.IClusterSynchronizationJmsAdapterService;
import com.drasavo.crm.server.core.common.CoreServerUtility;
import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.server.core.common.monitoring.BsiJobLock_aliased;
import com.drasavo.crm.server.core.common.monitoring.BsiJobLog;
import com.drasavo.crm.server.core.common.monitoring.BsiJobLog_aliased;
import com.drasavo.crm.server.core.common.monitoring.BsiJobNotification;
import com.drasavo.crm.server.core.common.monitoring.BsiJobNotification_aliased;
import com.drasavo.crm.server.core.common.monitoring.BsiJobRun;
import com.drasavo.crm.server.core.common.monitoring.BsiJobRunFile;
import com.drasavo.crm.server.core.common.monitoring.BsiJobRun_aliased;
import com.drasavo.crm.server.core.common.monitoring.BsiJob_aliased;
import com.drasavo.crm.server.core.common.monitoring.IJobBaseService;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory.JobRunnableWithProgress;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailaccount.IEmailAccountBaseService;
import com.drasavo.crm.server.core.emailimport.BsiEmailAccount;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign_aliased;
import com.drasavo.crm.server.core.notification.UserKeyClientNotificationFilter;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.server.core.scheduler.jobs.IJobFactory;
import com.drasavo.crm.server.core.scheduler.jobs.JobFactories;
import com.drasavo.crm.server.core.smtp.ICoreSmtpService;
import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;
import com.drasavo.crm.shared.core.clustersync.IClusterSynchronizationProcessService;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreHtmlUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;
import com.drasavo.crm.shared.core.common.monitoring.JobStatusChangedClientNotification;
import com.drasavo.crm.shared.core.common.text.TranslatableText;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.scheduler.JobLogLevelCodeType;
import com.drasavo.crm.shared.core.scheduler.JobNotificationTypeCodeType;
import com.drasavo.crm.shared.core.scheduler.JobRunTypeCodeType;
import com.drasavo.crm.shared.core.scheduler.JobStatusCodeType;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;
import com.drasavo.crm.shared.core.scheduler.SchedulerClientNotification;
import com.drasavo.crm.shared.core.sms.ISMSService;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;
import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CollectionUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.Holder;
import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.commons.holders.IntegerHolder;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.profiler.shared.IProfilerService;
import org.eclipse.scout.profiler.shared.Profiler;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.server.services.common.clientnotification.AllUserFilter;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.processing.IServerProcessingCancelService;
import org.eclipse.scout.rt.shared.ui.UserAgentUtility;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.ServiceRegistration;

public class SchedulerBaseService extends AbstractService implements ISchedulerBaseService, IClusterSynchronizationSchedulerService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(SchedulerBaseService.class);

  /**
   * Appended to every field label in both notification bodies and to the log-entries heading of
   * the HTML body.
   */
  protected static final String SEMICOLON = ":";

  /**
   * Pattern for every date shown in notification subjects, SMS texts, email bodies and the log
   * table: day.month.year followed by 24-hour time to the second.
   */
  private static final String DATE_FORMAT = "dd.MM.yyyy HH:mm:ss";

  /**
   * Shared counter that gives each lock-table update and each reload server job its own
   * transaction sequence. A job that overruns its join can then be cancelled by that number
   * through IServerProcessingCancelService.
   */
  protected static final AtomicLong s_transactionSequenceGenerator = new AtomicLong(0L);

  /**
   * Milliseconds to wait for the lock-table update in scheduleJobNowInternal, and for the lock
   * query in RunJobRunnable, before the attempt counts as failed.
   */
  private static final long CANCEL_GET_LOCK_MILLIS = 2000;

  //to adjust default load of job

  private int m_defaultLoadJobDelay = 250;

  /**
   * Read again on every loadJob call and every reload pass, so a value set through the setter
   * applies to the next load without a scheduler restart.
   */
  public int getDefaultLoadJobDelay() {
    return m_defaultLoadJobDelay;
  }

  public void setDefaultLoadJobDelay(int defaultLoadJobDelay) {
    m_defaultLoadJobDelay = defaultLoadJobDelay;
  }

  /**
   * Guards m_jobSchedulerJob. Every start, stop, replacement and scheduleJob forward takes this
   * monitor, so no call reaches a scheduler job that is being swapped.
   */
  private final Object m_jobSchedulerJobLock = new Object();

  /**
   * The current scheduler job. It is replaced on each restart rather than reused, so its map of
   * pending runs is rebuilt from the registry every time.
   */
  private Job m_jobSchedulerJob;

  /**
   * Guards the reads of m_statusInfo in fillClusterServiceStatus.
   */
  private final Object m_statusInfoLock = new Object();

  /**
   * When the scheduler was last restarted, by which user and from which cluster node. It is only
   * updated while cluster synchronization is enabled.
   */
  private final ClusterSynchronizationStatusInfo m_statusInfo = new ClusterSynchronizationStatusInfo();

  /**
   * Read once from the jobScheduler.active configuration. When false, scheduler jobs are built
   * without loading any jobs, so nothing runs automatically, though scheduleJobNow can still start
   * runs manually.
   */
  private final boolean m_jobSchedulerActive;

  /**
   * Monitor for m_scheduledOrRunningJobs, shared by runJobInternal and the done listener it
   * installs.
   */
  private final Object m_scheduledOrRunningJobsLock;

  /**
   * Run jobs that are scheduled or still running on this node, keyed by job key. runJobInternal
   * refuses a second run of a key until the entry is removed when the first run finishes.
   */
  private final Map<JobKey, Job> m_scheduledOrRunningJobs;

  /**
   * Only a configuration value that parses to false disables the scheduler. A blank value is
   * ignored and keeps the default of active.
   */
  public SchedulerBaseService() {
    super();

    //check if scheduler is to be disabled
    boolean active = true;
    String configValueString = CoreServerUtility.readConfig("jobScheduler.active", Boolean.toString(true));

    if (StringUtility.hasText(configValueString)) {
      if (!StringUtility.parseBoolean(configValueString, true)) {
        active = false;
      }
    }

    if (!active) {
      LOG.warn("Job scheduler is disabled!");
    }

    m_jobSchedulerActive = active;

    m_scheduledOrRunningJobsLock = new Object();
    m_scheduledOrRunningJobs = new HashMap<>();
  }

  /**
   * Creates the first scheduler job but does not schedule it. When active, its constructor already
   * loads all registered jobs; startScheduler must be called to begin the loop.
   */
  @Override
  public void initializeService(ServiceRegistration registration) {
    super.initializeService(registration);

    synchronized (m_jobSchedulerJobLock) {
      // Building the job runs init synchronously, which repairs job integrity and computes a next
      // run for every registered job before initialization returns.
      m_jobSchedulerJob = new JobSchedulerJob();
    }
    LOG.debug("service started");
  }

  /**
   * Cancels the current scheduler job. Its run method checks the monitor at the end of a pass and
   * stops rescheduling itself once cancelled.
   */
  @Override
  public void stopScheduler() {
    synchronized (m_jobSchedulerJobLock) {
      if (m_jobSchedulerJob != null) {
        m_jobSchedulerJob.cancel();
      }
    }
  }

  /**
   * Schedules the current scheduler job to run at once. After each pass it reschedules itself, so
   * one call starts the loop.
   */
  @Override
  public void startScheduler() {
    synchronized (m_jobSchedulerJobLock) {
      if (m_jobSchedulerJob != null) {
        m_jobSchedulerJob.schedule();
      }
    }
  }

  /**
   * stop the current running scheduler and start a new schedule(reload will not be performed)
   */
  @Override
  public void restartScheduler() {
    restartScheduler(false);//reload not need
  }

  /**
   * stop the current running scheduler and start a new schedule(reload will be performed if requested)
   */
  @Override
  public void restartScheduler(boolean reloadJobsFromDBFirst) {
    // Records the session user and this cluster node as the originators of the change, and asks
    // the other nodes to restart as well.
    String changedUserId = AbstractCoreServerSession.get().getUserId();
    String changedClusterNodeId = SERVICES.getService(IClusterSynchronizationProcessService.class).getClusterNodeId();
    restartSchedulerInternal(reloadJobsFromDBFirst, true, changedUserId, changedClusterNodeId);
  }

  /**
   * Optionally reloads the registry from the database, then swaps in a freshly built scheduler job
   * under the lock, so next run info is recomputed for every registered job. Clients are then told
   * that job states changed, and other nodes are notified when requested.
   */
  @Override
  public void restartSchedulerInternal(boolean reloadJobsFromDBFirst, boolean notifyCluster, String changedUserId, String changedClusterNodeId) {
    // The reload must happen before the new scheduler job is built, because its constructor reads
    // ServerDomainRegistry.getAllJobs().
    if (reloadJobsFromDBFirst) {
      loadJobsFromDBIntoRegistry();
    }

    synchronized (m_jobSchedulerJobLock) {
      //stop the current running scheduler
      stopScheduler();

      //and start a new schedule(reload will not be performed)
      m_jobSchedulerJob = new JobSchedulerJob();
      // stopScheduler and startScheduler re-enter m_jobSchedulerJobLock, which Java monitors
      // allow. The old job is cancelled before the new one is started, so only the new one keeps
      // rescheduling.
      startScheduler();
    }

    // Sent with a null job key, because the change concerns the whole scheduler rather than one
    // job.
    sendJobStatusClientNotification(null);

    // The restart is only recorded for the cluster status when cluster synchronization is enabled.
    if (Activator.getDefault().getClusterSynchronizationInfo().isEnabled()) {
      LOG.debug("changedUserId: " + changedUserId + " / changedClusterNodeId: " + changedClusterNodeId);
      m_statusInfo.setLastChangedDate(new Date());
      m_statusInfo.setLastChangedClusterNodeId(changedClusterNodeId);
      m_statusInfo.setLastChangedUserId(changedUserId);
    }

    if (notifyCluster) {
      notifyCluster();
    }
  }

  /**
   * Finds this node's job runs that have no end time and closes each one as crashed. It writes an
   * error log line reading "Job run crashed.", sets the run's end time and maximum log level to
   * error, and sets the job's status to error if that run is the job's latest.
   */
  @Override
  public void cleanupCrashedJobs() {
    CoreBinds binds = new CoreBinds();
    BsiJobRun_aliased jobRun = new BsiJobRun_aliased("jr");

    // Restricted to the current cluster node's id, so runs still open on other nodes are left
    // alone.
    List<JobRunKey> jobRunKeys = binds.applyQueryParameters(JPA.createSQL92Query(JobRunKey.class,
        QL.select(jobRun.key)
            .from(jobRun.TABLE)
            .where(
                QL.isNull(jobRun.evtEnd),
                QL.eq(
                    jobRun.nodeId,
                    binds.setString(SERVICES.getService(IClusterSynchronizationProcessService.class).getClusterNodeId())))))
        .list();

    LOG.debug("Job Cleanup found " + jobRunKeys.size() + " job runs to cleanup");

    if (jobRunKeys.size() > 0) {
      // All runs closed in one call share this recovery timestamp for their log line and end time.
      Date recoveryDate = new Date();
      BsiJob_aliased job = new BsiJob_aliased("j");

      // Each run gets its own try block, so an error on one run is logged and the remaining runs
      // are still cleaned up.
      for (JobRunKey jobRunKey : jobRunKeys) {
        LOG.debug("Start cleanup for job run " + jobRunKey);
        try {
          // The same CoreBinds instance serves all three statements, so it is cleared first to
          // apply only the parameters of the statement that follows.
          binds.clear();
          // INSERT ... SELECT takes the job key from the run row itself. The log line is therefore
          // written only while that run row exists, and it carries the matching job key.
          binds.applyQueryParameters(
              JPA.createSQL92Query(
                  QL.insertInto("BsiJobLog")
                      .columns("key", "jobKey", "jobRunKey", "evtLog", "logLevelUid", "textLob")
                      .select(
                          binds.setLong(JPA.generateSequenceNextValue("BSI_JOB_LOG_SEQ")),
                          jobRun.jobKey,
                          jobRun.key,
                          binds.setDate(recoveryDate),
                          binds.setUid(JobLogLevelCodeType.ErrorCode.UID),
                          binds.setString("Job run crashed."))
                      .from(jobRun.TABLE)
                      .where(QL.eq(jobRun.key, binds.setJobRunKey(jobRunKey)))))
              .executeUpdate();

          binds.clear();
          binds.applyQueryParameters(
              JPA.createSQL92Query(
                  QL.update(jobRun.TABLE)
                      .set(jobRun.evtEnd, binds.setDate(recoveryDate))
                      .set(jobRun.maxLogLevelUid, binds.setUid(JobLogLevelCodeType.ErrorCode.UID))
                      .where(QL.eq(jobRun.key, binds.setJobRunKey(jobRunKey)))))
              .executeUpdate();

          // The second condition requires the crashed run to have the highest run key of its job.
          // For example, with runs 10 and 12 of one job and run 10 crashed, the status set by run
          // 12 is left unchanged.
          binds.clear();
          binds.applyQueryParameters(
              JPA.createSQL92Query(
                  QL.update(job.TABLE)
                      .set(job.jobStatusUid, binds.setUid(JobStatusCodeType.ErrorCode.UID))
                      .where(
                          QL.eq(
                              job.key,
                              QL.select(jobRun.jobKey)
                                  .from(jobRun.TABLE)
                                  .where(QL.eq(jobRun.key, binds.setJobRunKey(jobRunKey)))),
                          QL.eq(
                              binds.setJobRunKey(jobRunKey),
                              QL.select(QL.max(jobRun.key))
                                  .from(jobRun.TABLE)
                                  .where(QL.eq(jobRun.jobKey, job.key))))))
              .executeUpdate();
        }
        catch (Throwable t) {
          LOG.error("could not cleanup job run " + jobRunKey, t);
        }
      }
    }

  }

  /**
   * Runs each job's factory integrity check as super user, synchronously through runNow.
   * throwOnError turns a failure into a ProcessingException that is only logged, so the jobs after
   * the failing one in the collection are not checked in that call.
   */
  @Override
  public void checkAndRepairJobIntegrity(final Collection<IJob> jobs) {
    try {
      ServerJob serverJob = ServerDomainRegistry
          .getSuperUserJobFactory()
          .createSuperUserJob(
              "Check and repair job integrity",
              new JobRunnableWithProgress() {

                @Override
                public IStatus run(IProgressMonitor monitor) throws Exception {
                  JobFactories jobFactories = ServerDomainRegistry.getJobFactories();

                  for (IJob job : jobs) {
                    IJobFactory jobFactory = jobFactories.getFactory(job.getJobType());

                    jobFactory.checkAndRepairJobIntegrity(job);
                  }
                  return Status.OK_STATUS;
                }
              });
      serverJob.runNow(null);
      serverJob.throwOnError();
    }
    catch (ProcessingException e) {
      LOG.error("Could not check job integrity", e);
    }
  }

  /**
   * Reads every stored job row and registers the job its type's factory builds. A null result
   * skips the row, and an exception is logged per row, so one bad row does not stop the others
   * from loading.
   */
  @Override
  public void loadJobsFromDBIntoRegistry() {
    JobFactories jobFactories = ServerDomainRegistry.getJobFactories();
    BsiJob_aliased crmJob = new BsiJob_aliased("j");

    for (BsiJob bsiJob : JPA.createSQL92Query(BsiJob.class,
        QL.select(crmJob.ALIAS)
            .from(crmJob.TABLE))
        .list()) {
      try {
        IJobFactory jobFactory = jobFactories.getFactory(bsiJob.getJobTypeUid());
        IJob job = jobFactory.createJob(bsiJob);
        if (job != null) {
          ServerDomainRegistry.registerJob(job);
        }
      }
      catch (Throwable t) {
        LOG.error("unexpected error while creating job", t);
      }
    }
  }

  /**
   * Forwards to whichever scheduler job is current under the lock. A run started by an older,
   * replaced scheduler job therefore reschedules into the new one.
   */
  protected void scheduleJob(IJob job, IJobRunDesc jobRunDesc) {
    synchronized (m_jobSchedulerJobLock) {
      ((JobSchedulerJob) m_jobSchedulerJob).scheduleJob(job, jobRunDesc);
    }
  }

  /**
   * Manual run without extra run arguments.
   */
  @Override
  public boolean scheduleJobNow(JobKey jobKey) throws ProcessingException {
    return scheduleJobNow(jobKey, null);
  }

  /**
   * Now is truncated to whole seconds, and that same date is both stored as the next run date and
   * matched later by the lock query in RunJobRunnable. The session user becomes the starter, with
   * the lock-table update and cluster notification switched on.
   */
  @Override
  public boolean scheduleJobNow(final JobKey jobKey, IJobRunArguments jobRunArguments) throws ProcessingException {
    Date nextRunDate = DateUtility.truncDateToSecond(new Date());

    return scheduleJobNowInternal(jobKey, jobRunArguments, AbstractCoreServerSession.get().getUserKey(), nextRunDate, true, true);
  }

  /**
   * Returns false only when the lock-table update is requested and does not finish within
   * CANCEL_GET_LOCK_MILLIS. Otherwise it returns true as soon as the run job is scheduled, before
   * the job has taken its lock or run, even for a job key that is not registered.
   */
  @Override
  public boolean scheduleJobNowInternal(final JobKey jobKey, final IJobRunArguments jobRunArguments, final UserKey startUserKey, final Date nextRunDate, boolean updateJobLockTable,
      boolean notifyCluster) throws ProcessingException {

    /*
     * update lock table in background thread
     */
    if (updateJobLockTable) {
      // The next run date is stored and committed in its own server job, so the lock row already
      // carries this run's date when RunJobRunnable later updates it where the date matches.
      ServerJob updateLockTableJob = new ServerJob("update job lock table", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {
        @Override
        protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
          // first set the new next run date
          SERVICES.getService(IJobBaseService.class).storeNextJobRunDate(jobKey, nextRunDate);
          // then commit
          JPA.commitTransaction();
          return Status.OK_STATUS;
        }
      };
      updateLockTableJob.setSystem(true);
      // A distinct sequence lets this one update be cancelled on the server side if it overruns
      // the join below.
      updateLockTableJob.setTransactionSequence(s_transactionSequenceGenerator.getAndIncrement());
      updateLockTableJob.schedule();

      LOG.debug("update lock scheduled");
      try {
        // An interrupt is swallowed, because the state check that follows decides the outcome
        // either way.
        updateLockTableJob.join(CANCEL_GET_LOCK_MILLIS);
        LOG.debug("update lock joined");
      }
      catch (InterruptedException e) {
      }

      // Job.NONE means the update finished. Any other state after the join counts as a timeout,
      // and no run is started.
      if (updateLockTableJob.getState() != Job.NONE) {
        LOG.debug("could not update job lock table for job [" + jobKey + "] and run date " + nextRunDate);

        //cancel job
        long transactionSequence = updateLockTableJob.getTransactionSequence();
        // Asks the server processing registered under this sequence to stop, in addition to
        // cancelling the Eclipse job itself.
        SERVICES.getService(IServerProcessingCancelService.class).cancel(transactionSequence);

        updateLockTableJob.cancel();
        return false;
      }
    }

    /*
     * start job in background thread
     */
    final IJob job = ServerDomainRegistry.getJob(jobKey);

    //notify cluster for jobs which need to run on every node
    if (notifyCluster && job != null && job.runOnEveryNode()) {
      // Other nodes receive the same key, arguments, starter and run date, so each one can start
      // its own run for that date.
      notifyClusterForScheduledJob(jobKey, jobRunArguments, startUserKey, nextRunDate);
    }

    LOG.debug("starting job execution job");
    // The job is looked up before this server job starts, but a missing job is only reported
    // inside it, with a cancel status.
    ServerJob serverJob = new ServerJob("Semaphore: release lock", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        if (job == null) {
          LOG.error("could not run job [" + jobKey + "] because no job with this key is registered in ServerDomainRegistry");
          return Status.CANCEL_STATUS;
        }

        // The holder lets the run replace the descriptor with the next run's descriptor once it
        // has been computed.
        IHolder<IJobRunDesc> runDescHolder = new Holder<IJobRunDesc>(IJobRunDesc.class, new JobRunDesc(nextRunDate, job, jobRunArguments));

        // The manual run type makes RunJobRunnable message the starting user and skip putting the
        // job back into the scheduler map.
        runJobInternal(job, runDescHolder, JobRunTypeCodeType.ManualRunCode.UID, startUserKey);

        return Status.OK_STATUS;
      }
    };
    serverJob.setSystem(true);
    serverJob.schedule();
    LOG.debug("starting job execution job scheduled");

    return true;
  }

  /**
   * Starts the job in a super-user server job, unless a run with the same job key is already
   * scheduled or running on this node, in which case the call is dropped with an info log. The
   * entry is put after schedule() while the lock is still held, and the done listener must take
   * the same lock. A run that finishes very quickly therefore cannot remove its entry before it
   * has been added.
   */
  protected void runJobInternal(final IJob job, final IHolder<IJobRunDesc> runDescHolder, final Uid jobRunType, final UserKey startUserKey) {

    if (job == null) {
      LOG.error("could not run job because its null. [runDesc=" + runDescHolder.getValue() + ", startUserKey=" + startUserKey + "]");
      return;
    }

    synchronized (m_scheduledOrRunningJobsLock) {
      if (m_scheduledOrRunningJobs.containsKey(job.getJobKey())) {
        LOG.info("job already scheduled. [runDesc=" + runDescHolder.getValue() + ", startUserKey=" + startUserKey + "]");
        return;
      }
      try {
        ServerJob runJob = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("run job internal", new RunJobRunnable(job, runDescHolder, jobRunType, startUserKey));
        runJob.addJobChangeListener(new JobChangeAdapter() {
          @Override
          public void done(IJobChangeEvent event) {
            synchronized (m_scheduledOrRunningJobsLock) {
              m_scheduledOrRunningJobs.remove(job.getJobKey());
            }
          }
        });
        runJob.schedule();
        m_scheduledOrRunningJobs.put(job.getJobKey(), runJob);
      }
      catch (ProcessingException e) {
        LOG.error("could not run job [" + job.getJobName() + ", " + job.getJobKey() + "]", e);
      }
    }
  }

  /**
   * Replaces the holder's descriptor with the job's next run info, passing updateDB on to the job.
   * A null result means no further run, which scheduleJob turns into removing the job from the
   * scheduler map.
   */
  protected void calculateNextRun(IJob job, IHolder<IJobRunDesc> runDescHolder, boolean updateDB) {
    IJobRunDesc nextRunInfo = null;
    nextRunInfo = job.getNextRunInfo(updateDB);

    runDescHolder.setValue(nextRunInfo);
  }

  /**
   * Writes the running status in its own super-user job and waits for it, then notifies clients. A
   * failure is only logged, and the run goes on regardless.
   */
  protected void setJobStatusRunning(final JobKey jobKey) {
    try {
      ServerJob job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("set job status to running", new JobRunnableWithProgress() {

        @Override
        public IStatus run(IProgressMonitor monitor) throws Exception {
          CoreBinds binds = new CoreBinds();
          binds.applyQueryParameters(
              JPA.createSQL92Query(
                  QL.update(BsiJob.class.getSimpleName())
                      .set("jobStatusUid", binds.setUid(JobStatusCodeType.RunningCode.UID))
                      .where(
                          QL.eq("key", binds.setJobKey(jobKey)))))
              .executeUpdate();

          return Status.OK_STATUS;
        }

      });

      job.runNow(null);
      job.throwOnError();

      //send job status changed client notification
      sendJobStatusClientNotification(jobKey);
    }
    catch (ProcessingException e) {
      LOG.error("Could not update job status to running for job [" + jobKey + "]", e);
    }
  }

  /**
   * Derives the job's final status from the highest log level of this run: error level gives error
   * status, warn level gives warning, and anything else gives ok. A missing job row is skipped,
   * but the client notification is still sent.
   */
  protected void setJobStatusFinish(final IJobRunDesc jobRunDesc) {
    final JobKey jobKey = jobRunDesc.getJob().getJobKey();
    final JobRunKey jobRunKey = jobRunDesc.getJobRunKey();
    try {
      ServerJob serverJob = ServerDomainRegistry.getSuperUserJobFactory()
          .createSuperUserJob("set job status to finished", new JobRunnableWithProgress() {

            @Override
            public IStatus run(IProgressMonitor monitor) throws Exception {
              BsiJob job = JPA.get(BsiJob.class, jobKey);
              if (job != null) {
                Uid maxLogLevel = getMaxLogLevel(jobKey, jobRunKey);
                Uid jobStatusUid = JobStatusCodeType.OkCode.UID;

                if (maxLogLevel == JobLogLevelCodeType.ErrorCode.UID) {
                  jobStatusUid = JobStatusCodeType.ErrorCode.UID;
                }
                if (maxLogLevel == JobLogLevelCodeType.WarnCode.UID) {
                  jobStatusUid = JobStatusCodeType.WarningCode.UID;
                }

                LOG.debug("Set job [" + jobKey + "] to status " + jobStatusUid);

                job.setJobStatusUid(jobStatusUid);
              }

              return Status.OK_STATUS;
            }

          });

      serverJob.runNow(null);
      serverJob.throwOnError();

      //send job status changed client notification
      sendJobStatusClientNotification(jobKey);
    }
    catch (ProcessingException e) {
      LOG.error("Could not update job status to finished for job [" + jobKey + ", " + jobRunKey + "]", e);
    }
  }

  /**
   * The start time is taken before the server job starts, and runNow executes the insert
   * synchronously, so the run row exists before the job itself runs.
   */
  @Override
  public void setJobStartForRun(final IJobRunDesc jobRunDesc, final Uid jobRunType, final UserKey startUserKey) {
    final Date startDate = new Date();

    //inserting into database is done in own server job
    new ServerJob("notify job start", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {

      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        setJobStartForRunInternal(jobRunDesc, jobRunType, startDate, startUserKey);

        return Status.OK_STATUS;
      }
    }.runNow(null);
  }

  /**
   * Looks up the run row by run key and job key together, and creates it when absent. The max log
   * level is reset to info at start, and setJobEndForRunInternal recomputes it from the log rows.
   * A null startUserKey, as passed for automatic runs, falls back to the current session's user.
   */
  protected void setJobStartForRunInternal(final IJobRunDesc jobRunDesc, final Uid jobRunType, final Date startDate, final UserKey startUserKey) {
    BsiJobRun_aliased jobRun = new BsiJobRun_aliased("jr");
    CoreBinds binds = new CoreBinds();
    BsiJobRun crmJobRun = binds.applyQueryParameters(JPA.createSQL92Query(BsiJobRun.class,
        QL.select(jobRun.ALIAS)
            .from(jobRun.TABLE)
            .where(
                QL.eq(jobRun.key, binds.setJobRunKey(jobRunDesc.getJobRunKey())),
                QL.eq(jobRun.jobKey, binds.setJobKey(jobRunDesc.getJob().getJobKey()))))).uniqueResult();

    if (crmJobRun == null) {
      crmJobRun = createJobRunEntry(jobRunDesc);
    }

    crmJobRun.setEvtStart(startDate);
    crmJobRun.setMaxLogLevelUid(JobLogLevelCodeType.InfoCode.UID);
    crmJobRun.setTypeUid(jobRunType);
    crmJobRun.setUserKey(startUserKey != null ? startUserKey : AbstractCoreServerSession.get().getUserKey());
  }

  /**
   * Runs synchronously as super user. A failure to record the end is only logged, so finishing the
   * run continues.
   */
  @Override
  public void setJobEndForRun(final IJobRunDesc jobRunDesc) {
    final Date endDate = new Date();
    try {
      ServerJob job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Log job end", new JobRunnableWithProgress() {

        @Override
        public IStatus run(IProgressMonitor monitor) throws Exception {
          setJobEndForRunInternal(jobRunDesc, endDate);
          return Status.OK_STATUS;
        }
      });
      job.runNow(null);
      job.throwOnError();
    }
    catch (ProcessingException e) {
      LOG.error("Could not write job end log message for job [" + jobRunDesc.getJobRunKey() + "]", e);
    }
  }

  /**
   * Looks up the run row by run key alone, unlike the start method. A missing row is created, so
   * the end is recorded even if the start was never stored.
   */
  protected void setJobEndForRunInternal(final IJobRunDesc jobRunDesc, final Date endDate) throws ProcessingException {
    BsiJobRun crmJobRun = JPA.get(BsiJobRun.class, jobRunDesc.getJobRunKey());
    if (crmJobRun == null) {
      crmJobRun = createJobRunEntry(jobRunDesc);
    }

    crmJobRun.setEvtEnd(endDate);
    crmJobRun.setMaxLogLevelUid(getMaxLogLevel(jobRunDesc.getJob().getJobKey(), jobRunDesc.getJobRunKey()));
  }

  /**
   * Stores the planned run time in milliseconds and this node's id. RunJobRunnable matches on both
   * to detect a repeated run of an every-node job. The stored key is copied back onto the
   * descriptor, so later log lines and files refer to this row.
   */
  protected BsiJobRun createJobRunEntry(final IJobRunDesc jobRunDesc) {
    BsiJobRun crmJobRun = ServerDomainRegistry.newJPAEntity(BsiJobRun.class);
    crmJobRun.setKey(jobRunDesc.getJobRunKey());
    crmJobRun.setJobKey(jobRunDesc.getJob().getJobKey());
    crmJobRun.setJobRunTimeMillis(jobRunDesc.getNextRunDate().getTime());
    crmJobRun.setNodeId(SERVICES.getService(IClusterSynchronizationProcessService.class).getClusterNodeId());
    JPA.persist(crmJobRun);
    jobRunDesc.setJobRunKey(crmJobRun.getKey());

    return crmJobRun;
  }

  /**
   * The exception overloads below differ only in level. Without a message, the stored text is the
   * stack trace alone.
   */
  @Override
  public void logJobException(final IJobRunDesc jobRunDesc, Throwable t) {
    logJobException(jobRunDesc, null, t);
  }

  @Override
  public void logJobException(final IJobRunDesc jobRunDesc, final String message, Throwable t) {
    logJobExceptionInternal(jobRunDesc, message, t, JobLogLevelCodeType.ErrorCode.UID);
  }

  @Override
  public void logJobExceptionAsWarning(final IJobRunDesc jobRunDesc, Throwable t) {
    logJobExceptionAsWarning(jobRunDesc, null, t);
  }

  @Override
  public void logJobExceptionAsWarning(final IJobRunDesc jobRunDesc, final String message, Throwable t) {
    logJobExceptionInternal(jobRunDesc, message, t, JobLogLevelCodeType.WarnCode.UID);
  }

  @Override
  public void logJobExceptionAsInfo(final IJobRunDesc jobRunDesc, Throwable t) {
    logJobExceptionAsInfo(jobRunDesc, null, t);
  }

  @Override
  public void logJobExceptionAsInfo(final IJobRunDesc jobRunDesc, final String message, Throwable t) {
    logJobExceptionInternal(jobRunDesc, message, t, JobLogLevelCodeType.InfoCode.UID);
  }

  /**
   * Joins message and stack trace with a newline. For example, the message "Import failed" and an
   * exception give "Import failed", a newline, then the trace. A null throwable leaves just the
   * message.
   */
  protected void logJobExceptionInternal(IJobRunDesc jobRunDesc, String logMessage, Throwable t, Uid logLevel) {
    StringBuilder message = new StringBuilder();
    if (!StringUtility.isNullOrEmpty(logMessage)) {
      message.append(logMessage);
    }

    String stackTrace = throwableToString(t);
    if (stackTrace != null) {
      if (message.length() > 0) {
        message.append("\n");
      }
      message.append(stackTrace);
    }

    logJobMessage(jobRunDesc, logLevel, message.toString());
  }

  // returns null if throwable is null
  protected String throwableToString(Throwable throwable) {
    if (throwable != null) {
      StringWriter errors = new StringWriter();

      if (throwable instanceof ProcessingException) {
        errors.write(throwable.getMessage());
      }

      throwable.printStackTrace(new PrintWriter(errors));
      return errors.toString();
    }
    return null;
  }

  /**
   * Convenience wrappers for logJobMessage. A null descriptor only reaches the server log.
   */
  @Override
  public void logJobInfoMessage(final IJobRunDesc jobRunDesc, final String message) {
    logJobMessage(jobRunDesc, JobLogLevelCodeType.InfoCode.UID, message);
  }

  @Override
  public void logJobWarningMessage(final IJobRunDesc jobRunDesc, final String message) {
    logJobMessage(jobRunDesc, JobLogLevelCodeType.WarnCode.UID, message);
  }

  @Override
  public void logJobErrorMessage(final IJobRunDesc jobRunDesc, final String message) {
    logJobMessage(jobRunDesc, JobLogLevelCodeType.ErrorCode.UID, message);
  }

  /**
   * Also writes to the server log when debug is enabled or when there is no run descriptor to
   * attach the line to; without a descriptor it stops there. Otherwise the line is persisted in
   * its own super-user job, stamped with the time of this call. Levels other than info, warn and
   * error are only persisted, never written to the server log.
   */
  protected void logJobMessage(final IJobRunDesc jobRunDesc, final Uid logLevel, final String message) {
    if (jobRunDesc == null || LOG.isDebugEnabled()) {
      /*
       * Log the log message if logger in debug mode or the job run info cannot be logged
       */
      if (logLevel == JobLogLevelCodeType.InfoCode.UID) {
        LOG.info(message);
      }
      else if (logLevel == JobLogLevelCodeType.WarnCode.UID) {
        LOG.warn(message);
      }
      else if (logLevel == JobLogLevelCodeType.ErrorCode.UID) {
        LOG.error(message);
      }
      if (jobRunDesc == null) {
        return;
      }
    }

    final Date logDate = new Date();
    try {
      ServerJob job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Log job message", new JobRunnableWithProgress() {

        @Override
        public IStatus run(IProgressMonitor monitor) throws Exception {
          BsiJobLog crmJobLog = ServerDomainRegistry.newJPAEntity(BsiJobLog.class);
          crmJobLog.setJobKey(jobRunDesc.getJob().getJobKey());
          crmJobLog.setJobRunKey(jobRunDesc.getJobRunKey());
          crmJobLog.setEvtLog(logDate);
          crmJobLog.setLogLevelUid(logLevel);
          crmJobLog.setTextLob(message);

          //logging into database is done in own server job
          JPA.persist(crmJobLog);
          return Status.OK_STATUS;
        }
      });

      job.runNow(null);
      job.throwOnError();
    }
    catch (ProcessingException e) {
      LOG.error("Could not write log message for job [" + jobRunDesc.getJob().getJobName() + ", " + jobRunDesc.getJob().getJobKey() + "]", e);
    }
  }

  /**
   * Skips with an info log when there is no descriptor, no run key yet, or no file. Otherwise the
   * whole file content is read into memory and stored with its name and size against the run key.
   * Persist failures are caught and logged here despite the throws clause.
   */
  @Override
  public void storeJobFile(final IJobRunDesc jobRunDesc, final File file) throws ProcessingException {
    if (jobRunDesc == null || jobRunDesc.getJobRunKey() == null || file == null) {
      LOG.info("jobRunDesc=[" + jobRunDesc + "], jobRunDesc.getJobRunKey()=[" + (jobRunDesc == null ? "null" : jobRunDesc.getJobRunKey()) + "], file=[" + file + "]");
      return;
    }

    try {
      ServerJob job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Log job message", new JobRunnableWithProgress() {

        @Override
        public IStatus run(IProgressMonitor monitor) throws Exception {
          BsiJobRunFile jobRunFile = ServerDomainRegistry.newJPAEntity(BsiJobRunFile.class);
          jobRunFile.setJobRunKey(jobRunDesc.getJobRunKey());
          jobRunFile.setEvtCreate(new Date());
          jobRunFile.setFileName(file.getName());
          jobRunFile.setFileSize(IOUtility.getFileSize(file));
          jobRunFile.setContent(CoreFileUtility.getContentAsByteArray(file));
          JPA.persist(jobRunFile);
          return Status.OK_STATUS;
        }
      });

      job.runNow(null);
      job.throwOnError();
    }
    catch (ProcessingException e) {
      LOG.error("Could not write file for job [" + jobRunDesc.getJob().getJobName() + ", " + jobRunDesc.getJob().getJobKey() + "]", e);
    }
  }

  /**
   * Scans the distinct levels logged for this run and keeps the most severe of info, warn and
   * error. For example, {info, warn} gives warn, and {warn, error} gives error in either order.
   * With no log rows, or only other levels, the result is info.
   */
  protected Uid getMaxLogLevel(JobKey jobKey, JobRunKey jobRunKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();

    Uid logLevel = JobLogLevelCodeType.InfoCode.UID;

    for (Uid level : binds.applyQueryParameters(
        JPA.createSQL92Query(Uid.class,
            QL.selectDistinct("logLevelUid")
                .from("BsiJobLog")
                .where(
                    QL.eq("jobKey", binds.setJobKey(jobKey)),
                    QL.eq("jobRunKey", binds.setJobRunKey(jobRunKey)))))
        .list()) {
      if (level == JobLogLevelCodeType.WarnCode.UID) {
        if (logLevel != JobLogLevelCodeType.ErrorCode.UID) {
          logLevel = level;
        }
      }
      else if (level == JobLogLevelCodeType.ErrorCode.UID) {
        logLevel = level;
      }
    }
    return logLevel;
  }

  /**
   * For action jobs, the name is rebuilt from the campaign and action display names joined by " -
   * ". The campaign is left-joined, so an action without a campaign still yields a row. Whatever
   * the query returns replaces the registry name, including null when no row matches.
   */
  @Override
  public String getJobName(IJob job) {
    if (job == null) {
      return null;
    }

    String jobName = job.getJobName();

    //with or without campaign
    if (job.getJobType() == JobTypeCodeType.ActionJobCode.UID) {
      CoreBinds binds2 = new CoreBinds();
      BsiJob_aliased bsiJob = new BsiJob_aliased("j");
      BsiAction_aliased action = new BsiAction_aliased("a");
      BsiCampaign_aliased campaign = new BsiCampaign_aliased("c");

      jobName = binds2.applyQueryParameters(JPA.createSQL92Query(String.class,
          QL.select(QL.castString(campaign.displayName + "||' - '||" + action.displayName))
              .from(bsiJob.TABLE)
              .join(action.TABLE, QL.eq(bsiJob.itemKey, action.key))
              .leftOuterJoinImplicit(action.joinCampaign, campaign.ALIAS)
              .where(QL.eq(bsiJob.key, binds2.setJobKey(job.getJobKey())))))
          .uniqueResult();
    }

    return jobName;
  }

  /**
   * Only runs that have an end time are notified. Info subscriptions are always selected, warn
   * subscriptions when the max level is warn or error, and error subscriptions only on error. For
   * example, a run ending at warn reaches info and warn subscribers. Sets remove duplicate
   * addresses and numbers.
   */
  protected void sendJobRunResultNotifications(final IJobRunDesc jobRunDesc) {

    BsiJobRun jobRun = JPA.get(BsiJobRun.class, jobRunDesc.getJobRunKey());
    if (jobRun == null || jobRun.getEvtEnd() == null) {
      return;
    }

    List<Uid> levelList = new ArrayList<Uid>();
    levelList.add(JobLogLevelCodeType.InfoCode.UID);

    Uid maxLogLevelUid = jobRun.getMaxLogLevelUid();
    if (maxLogLevelUid == JobLogLevelCodeType.WarnCode.UID) {
      levelList.add(JobLogLevelCodeType.WarnCode.UID);
    }

    if (maxLogLevelUid == JobLogLevelCodeType.ErrorCode.UID) {
      levelList.add(JobLogLevelCodeType.WarnCode.UID);
      levelList.add(JobLogLevelCodeType.ErrorCode.UID);
    }

    CoreBinds binds = new CoreBinds();
    BsiJobNotification_aliased jobNotification = new BsiJobNotification_aliased("jn");

    List<BsiJobNotification> notificationList = binds.applyQueryParameters(
        JPA.createSQL92Query(BsiJobNotification.class,
            QL.select(jobNotification.ALIAS)
                .from(jobNotification.TABLE)
                .where(
                    QL.eq(jobNotification.jobKey, binds.setJobKey(jobRunDesc.getJob().getJobKey())),
                    QL.in(jobNotification.logLevelUid, binds.setList(levelList)))))
        .list();

    Set<String> emailSet = new HashSet<String>();
    Set<String> phoneNoSet = new HashSet<String>();
    for (BsiJobNotification notification : notificationList) {
      if (notification.getTypeUid() == JobNotificationTypeCodeType.EmailCode.UID) {
        emailSet.add(notification.getEmailAddress());
      }
      if (notification.getTypeUid() == JobNotificationTypeCodeType.SMSCode.UID) {
        phoneNoSet.add(notification.getPhoneNo());
      }
    }

    LOG.debug("sending job run notifications");
    sendJobRunNotificationEmails(jobRunDesc, maxLogLevelUid, emailSet);
    sendJobRunNotificationSMS(jobRunDesc, maxLogLevelUid, phoneNoSet);
  }

  /**
   * Sends one message with all addresses as recipients, then adds an info line listing them to the
   * run's job log. Failures are logged and not rethrown.
   */
  protected void sendJobRunNotificationEmails(final IJobRunDesc jobRunDesc, final Uid maxLogLevelUid, Set<String> emailSet) {

    if (maxLogLevelUid == null || emailSet == null || emailSet.size() == 0) {
      return;
    }

    try {
      MimeMessage msg = generateNotificationMessage(jobRunDesc, emailSet, maxLogLevelUid);
      SERVICES.getService(ICoreSmtpService.class).sendMessage(msg);

      logJobInfoMessage(jobRunDesc, "Sent email notification to: " + StringUtility.join(", ", emailSet.toArray(new String[emailSet.size()])));
    }
    catch (ProcessingException e) {
      LOG.error("could not send notification for job run [" + jobRunDesc.getJobRunKey() + "] to " + emailSet);
    }

  }

  /**
   * Builds a message with plain and HTML bodies, the default email account as sender and a UTF-8
   * encoded subject; null addresses are skipped. Any failure, such as an unparsable address,
   * becomes a ProcessingException.
   */
  protected MimeMessage generateNotificationMessage(final IJobRunDesc jobRunDesc, Set<String> toList, final Uid logLevel) throws ProcessingException {
    try {

      String status = getStatusTextForLogLevel(logLevel);

      JobNotificationStatusBean statusBean = getNotificationStatusBean(jobRunDesc, status);

      String bodyHtml = getHtmlEmail(jobRunDesc, statusBean);

      String bodyPlain = getPlainTextEmail(jobRunDesc, statusBean);

      String subject = getJobRunNotificationSubject(status, jobRunDesc.getJob().getJobName(), jobRunDesc.getNextRunDate());

      MimeMessage message = MailUtility.createMimeMessage(bodyPlain, bodyHtml, null);
      BsiEmailAccount emailAccount = SERVICES.getService(IEmailAccountBaseService.class).getDefaultAccount();

      message.setFrom(new InternetAddress(emailAccount.getEmailAddress()));

      List<Address> toAddresses = new ArrayList<Address>();
      for (String addressee : toList) {
        if (addressee != null) {
          toAddresses.add(new InternetAddress(addressee));
        }
      }

      message.setRecipients(Message.RecipientType.TO, toAddresses.toArray(new Address[toAddresses.size()]));
      message.setHeader("Subject", MimeUtility.encodeText(subject, "UTF-8", null));

      CoreUtility.addEmailHeaderForBsiDomain(message, JobKey.DESCRIPTOR, null);

      return message;
    }
    catch (Exception e) {
      throw new ProcessingException("could not create job status notification email", e);
    }

  }

  /**
   * Reads start, end, run type, the starter's display name and the node id in one query. A missing
   * run yields a bean holding only the status text. The run type uid becomes its code text only
   * when both the code type and the code exist.
   */
  protected JobNotificationStatusBean getNotificationStatusBean(final IJobRunDesc jobRunDesc, final String status) {
    CoreBinds binds = new CoreBinds();
    BsiJobRun_aliased jobRun = new BsiJobRun_aliased("jr");
    BsiPerson_aliased person = new BsiPerson_aliased("p");

    Object[] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(jobRun.evtStart, jobRun.evtEnd, jobRun.typeUid, person.displayName, jobRun.nodeId)
            .from(jobRun.TABLE)
            .leftOuterJoinImplicit(jobRun.joinPerson, person.ALIAS)
            .where(QL.eq(jobRun.key, binds.setJobRunKey(jobRunDesc.getJobRunKey())))))
        .uniqueResult();

    if (data == null) {
      return new JobNotificationStatusBean(status, null, null, null, null, null);
    }

    Date startDate = (Date) data[0];
    Date endDate = (Date) data[1];
    Uid typeUid = (Uid) data[2];
    String type = null;
    JobRunTypeCodeType codeType = CODES.getCodeType(JobRunTypeCodeType.class);
    if (codeType != null) {
      ICoreCode code = codeType.getCode(typeUid);
      if (code != null) {
        type = code.getText();
      }
    }
    String userName = (String) data[3];
    String clusterNode = (String) data[4];

    return new JobNotificationStatusBean(status, startDate, endDate, type, userName, clusterNode);
  }

  /**
   * The title is underlined with one dash per character; for example, a 22-character title gets 22
   * dashes. One line per field follows, in the same order as the HTML table.
   */
  protected String getPlainTextEmail(final IJobRunDesc jobRunDesc, JobNotificationStatusBean status) throws ProcessingException {
    String bodyTitle = TEXTS.get("JobStatusNotification");
    String jobName = jobRunDesc.getJob().getJobName();
    String runDate = DateUtility.format(jobRunDesc.getNextRunDate(), DATE_FORMAT);

    StringBuffer bodyPlain = new StringBuffer("\n").append("\n");

    bodyPlain.append(bodyTitle).append("\n");
    for (int i = 0; i < bodyTitle.length(); i++) {
      bodyPlain.append('-');
    }
    bodyPlain.append("\n");
    bodyPlain.append("\n");

    CoreHtmlUtility.appendSingleField(bodyPlain, TEXTS.get("Job") + SEMICOLON, jobName);
    CoreHtmlUtility.appendSingleField(bodyPlain, TEXTS.get("Run") + SEMICOLON, runDate);
    CoreHtmlUtility.appendSingleField(bodyPlain, TEXTS.get("Status") + SEMICOLON, status.getStatus());
    CoreHtmlUtility.appendSingleField(bodyPlain, TEXTS.get("StartTime") + SEMICOLON, DateUtility.format(status.getStartDate(), DATE_FORMAT));
    CoreHtmlUtility.appendSingleField(bodyPlain, TEXTS.get("EndTime") + SEMICOLON, DateUtility.format(status.getEndDate(), DATE_FORMAT));
    CoreHtmlUtility.appendSingleField(bodyPlain, TEXTS.get("Type1") + SEMICOLON, status.getType());
    CoreHtmlUtility.appendSingleField(bodyPlain, TEXTS.get("User") + SEMICOLON, status.getUserName());
    CoreHtmlUtility.appendSingleField(bodyPlain, TEXTS.get("ClusterNode") + SEMICOLON, status.getClusterNode());

    return bodyPlain.toString();
  }

  /**
   * The first field row uses the percent-width variant with 10, and the other rows follow the
   * plain layout. The run's log lines follow, ordered by key. When there are none, a bold "no log
   * entries" text takes their place.
   */
  protected String getHtmlEmail(final IJobRunDesc jobRunDesc, JobNotificationStatusBean status) throws ProcessingException {
    String bodyTitle = TEXTS.get("JobStatusNotification");
    String jobName = jobRunDesc.getJob().getJobName();
    String runDate = DateUtility.format(jobRunDesc.getNextRunDate(), DATE_FORMAT);

    StringBuffer bodyHtml = new StringBuffer(
        "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">" +
            "<html>" +
            "  <head>" +
            "    <style type=\"text/css\">" +
            "      body, table, tr, td, th {" +
            "        text-align:left; " +
            "        vertical-align:top; " +
            "        padding: 0px 2px 0px 2px;" +
            "        font-family:calibri; " +
            "        font-size:11" + UserAgentUtility.getFontSizeUnit() + "; " +
            "      }" +
            "      table {" +
            "        border-collapse:collapse;" +
            "      }" +
            "      .bold {" +
            "        font-weight:bold;" +
            "      }" +
            "    </style>" +
            "  </head>" +
            "<body>");

    // Headline for email
    bodyHtml.append("<h2 style=\"color:#0082A1;\">").append(bodyTitle).append("</h2>");
    bodyHtml.append("<table width=\"1270\">");

    CoreHtmlUtility.appendTableRowPercent(bodyHtml, TEXTS.get("Job") + SEMICOLON, jobName, 10);
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get("Run") + SEMICOLON, runDate);
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get("Status") + SEMICOLON, status.getStatus());
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get("StartTime") + SEMICOLON, DateUtility.format(status.getStartDate(), DATE_FORMAT));
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get("EndTime") + SEMICOLON, DateUtility.format(status.getEndDate(), DATE_FORMAT));
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get("Type1") + SEMICOLON, status.getType());
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get("User") + SEMICOLON, status.getUserName());
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get("ClusterNode") + SEMICOLON, status.getClusterNode());

    bodyHtml.append("</table>");

    BsiJobLog_aliased bsiJobLog = new BsiJobLog_aliased("jl");
    CoreBinds binds = new CoreBinds();

    List<BsiJobLog> jobLogList = binds.applyQueryParameters(
        JPA.createSQL92Query(BsiJobLog.class,
            QL.select(bsiJobLog.ALIAS)
                .from(bsiJobLog.TABLE)
                .where(QL.eq(bsiJobLog.jobRunKey, binds.setJobRunKey(jobRunDesc.getJobRunKey())))
                .orderBy(bsiJobLog.key)))
        .list();

    // Job details (log)
    bodyHtml.append("<br/>").append("<br/>");

    if (jobLogList != null && jobLogList.size() > 0) {
      bodyHtml.append("<b>").append(TEXTS.get("LogEntries")).append(SEMICOLON + "</b>").append("<br/>");
      bodyHtml.append("<table width=\"1270\">");

      // Add table header
      bodyHtml.append("<tr style=\"color:#0082A1;background-color:#F2F2F2;\">");
      bodyHtml.append(CoreHtmlUtility.getTdBoldPercentWithBorderRight(TEXTS.get("Status"), 10));
      bodyHtml.append(CoreHtmlUtility.getTdBoldPercentWithBorderRight(TEXTS.get("Time"), 15));
      bodyHtml.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get("Message"), 75));
      bodyHtml.append("</tr>");

      JobLogLevelCodeType jobLogLevelCodeType = CODES.getCodeType(JobLogLevelCodeType.class);

      int count = 0;

      for (BsiJobLog jobLog : jobLogList) {

        // Rows alternate starting unshaded: rows 0, 2 and 4 are plain, and rows 1 and 3 get the
        // grey background.
        if (count % 2 == 0) {
          bodyHtml.append("<tr>");
        }
        else {
          bodyHtml.append("<tr style=\"background-color:#F2F2F2;\">");
        }

        // Level text, time and message are HTML-encoded before they go into the cells.
        bodyHtml.append(CoreHtmlUtility.getTdWithBorderRight(StringUtility.htmlEncode(jobLogLevelCodeType.getCode(jobLog.getLogLevelUid()).getText())));
        bodyHtml.append(CoreHtmlUtility.getTdWithBorderRight(StringUtility.htmlEncode(DateUtility.format(jobLog.getEvtLog(), DATE_FORMAT))));
        bodyHtml.append(CoreHtmlUtility.getTd(StringUtility.htmlEncode(jobLog.getTextLob())));

        bodyHtml.append("</tr>");

        count++;
      }

      bodyHtml.append("</table>");
    }
    else {
      bodyHtml.append("<b>").append(TEXTS.get("NoLogEntriesForThisRun")).append("</b>").append("<br/>");
    }

    bodyHtml.append("</body>");
    bodyHtml.append("</html>");

    return bodyHtml.toString();
  }

  /**
   * Each number is sent separately, so a failure only skips that number and is logged. The final
   * log line lists every number in the set, including any that failed.
   */
  protected void sendJobRunNotificationSMS(final IJobRunDesc jobRunDesc, final Uid maxLogLevelUid, Set<String> phoneNoSet) {

    if (maxLogLevelUid == null || phoneNoSet == null || phoneNoSet.size() == 0) {
      return;
    }

    ISMSService sms = SERVICES.getService(ISMSService.class);

    String message = getJobRunNotificationSubject(getStatusTextForLogLevel(maxLogLevelUid), jobRunDesc.getJob().getJobName(), jobRunDesc.getNextRunDate());

    LOG.debug("sending sms '" + message + "' to " + phoneNoSet);

    for (String phoneNo : phoneNoSet) {

      try {
        sms.send(phoneNo, message);
      }
      catch (ProcessingException e) {
        LOG.error("could not send notification for job run [" + jobRunDesc.getJobRunKey() + "] to " + phoneNo, e);
      }
    }

    logJobInfoMessage(jobRunDesc, "Sent sms notification to: " + StringUtility.join(", ", phoneNoSet.toArray(new String[phoneNoSet.size()])));
  }

  /**
   * The email subject and the SMS text share this translated pattern, with job name, status and
   * run date as its three arguments.
   */
  protected String getJobRunNotificationSubject(final String status, final String jobName, final Date runDate) {
    return TEXTS.get("JobXFinishedWithStatusYStartetAtZ",
        new String[] {
            jobName,
            status,
            DateUtility.format(runDate, DATE_FORMAT)
        });
  }

  /**
   * Returns null when either the code type or the code for the uid is unknown.
   */
  protected String getStatusTextForLogLevel(final Uid logLevelUid) {
    String status = null;
    JobLogLevelCodeType codeType = CODES.getCodeType(JobLogLevelCodeType.class);
    if (codeType != null) {
      ICoreCode code = codeType.getCode(logLevelUid);
      if (code != null) {
        status = code.getText();
      }
    }
    return status;
  }

  /**
   * Scheduled without waiting. A missing client notification service makes it a no-op, and the
   * notification addresses all users.
   */
  protected void sendJobStatusClientNotification(final JobKey jobKey) {
    //send job status changed client notification in own server job
    new ServerJob("send job status client notification", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {

      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        ICoreClientNotificationService notifyService = SERVICES.getService(ICoreClientNotificationService.class);
        if (notifyService == null) {
          return Status.OK_STATUS;
        }

        LOG.debug("send job status client notification for job [" + jobKey + "]");
        notifyService.putNotification(new JobStatusChangedClientNotification(jobKey), new AllUserFilter(60000l));
        return Status.OK_STATUS;
      }
    }.schedule();
  }

  /**
   * Addressed only to the given user. A null message sends nothing.
   */
  protected void sendSchedulerClientNotification(final TranslatableText schedulerMessage, final UserKey notificatyUserKey) {
    if (schedulerMessage == null) {
      return;
    }

    //send notification in own server job
    new ServerJob("notify job start", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        ICoreClientNotificationService notifyService = SERVICES.getService(ICoreClientNotificationService.class);
        if (notifyService == null) {
          return Status.OK_STATUS;
        }

        notifyService.putNotification(new SchedulerClientNotification(schedulerMessage, notificatyUserKey), new UserKeyClientNotificationFilter(notificatyUserKey, 60000l));

        return Status.OK_STATUS;
      }
    }.schedule();
  }

  /**
   * Publish failures are logged and swallowed, so a local restart still completes when the cluster
   * cannot be reached.
   */
  protected void notifyCluster() {
    try {
      SERVICES.getService(IClusterSynchronizationJmsAdapterService.class).publishClusterNotification(new SchedulerClusterNotification());
    }
    catch (Throwable t) {
      LOG.error("failed notifying cluster for scheduler restart", t);
    }
  }

  /**
   * Copied under m_statusInfoLock so the three values are read together.
   */
  @Override
  public void fillClusterServiceStatus(ClusterServiceStatus serviceStatus) {
    synchronized (m_statusInfoLock) {
      serviceStatus.setLastChangedDate(m_statusInfo.getLastChangedDate());
      serviceStatus.setLastChangedUserId(m_statusInfo.getLastChangedUserId());
      serviceStatus.setLastChangedClusterNodeId(m_statusInfo.getLastChangedClusterNodeId());
    }
  }

  /**
   * Failures are logged and swallowed, so the local run is still started.
   */
  protected void notifyClusterForScheduledJob(final JobKey jobKey, final IJobRunArguments jobRunArguments, final UserKey startUserKey, final Date nextRunDate) {
    try {
      SERVICES.getService(IClusterSynchronizationJmsAdapterService.class).publishClusterNotification(new ScheduleJobClusterNotification(jobKey, jobRunArguments, startUserKey, nextRunDate));
    }
    catch (Throwable t) {
      LOG.error("failed notifying cluster for job scheduled", t);
    }
  }

  /**
   * Runs the jobs that are due and retries loading jobs whose next run info could not be loaded before.
   */
  private class JobSchedulerJob extends Job {

    /**
     * Longest sleep between passes. A pass sleeps less when a run is due sooner.
     */
    private static final long DEFAULT_SCHEDULER_DELAY = 5000l;
    /**
     * Pending next run per job. An entry is removed when the run is handed to runJobInternal and
     * put back by scheduleJob after an automatic run.
     */
    private final Map<IJob, IJobRunDesc> m_jobMap = new HashMap<IJob, IJobRunDesc>();
    /**
     * Jobs whose next run info was not loaded within the load delay. Each pass retries them.
     */
    private final List<IJob> m_reloadJobList = new ArrayList<>();

    /**
     * init runs synchronously in the constructor, so building a scheduler job blocks until every
     * job's load has returned or timed out.
     */
    public JobSchedulerJob() {
      super("JobSchedulerJob");

      if (m_jobSchedulerActive) {
        init();
      }
    }

    /**
     * Works on a copy of the registry list, and repairs job integrity before any next run is
     * computed.
     */
    public void init() {

      //copy list
      List<IJob> allJobs = CollectionUtility.copyList(ServerDomainRegistry.getAllJobs());

      LOG.debug("JobSchedulerJob.init: #Jobs: " + allJobs.size());
      checkAndRepairJobIntegrity(allJobs);

      for (IJob job : allJobs) {
        loadJob(job);
      }

      LOG.debug("JobSchedulerJob.init: scheduler contains " + m_jobMap.size() + " active jobs");
    }

    /**
     * Computes the next run in a separate server job and waits at most the load delay. A late job
     * is added to the reload list, and the holder is read right away, so a slow job usually
     * contributes nothing here and is picked up by a later reload pass. A null next run info
     * leaves the job out of the map.
     */
    private void loadJob(final IJob job) {
      IJobRunDesc nextRunInfo = null;
      final IHolder<IJobRunDesc> jobRunHolder = new Holder<IJobRunDesc>(IJobRunDesc.class, nextRunInfo);

      ServerJob serverJob = new ServerJob("get next run info", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {

        @Override
        protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
          jobRunHolder.setValue(job.getNextRunInfo(true));
          return Status.OK_STATUS;
        }
      };
      serverJob.schedule();

      try {
        serverJob.join(getDefaultLoadJobDelay());
      }
      catch (InterruptedException e) {
      }

      if (serverJob.getState() != Job.NONE) {//NONE is correct because the properly running job is already removed
        synchronized (m_reloadJobList) {
          m_reloadJobList.add(job);
        }
      }

      nextRunInfo = jobRunHolder.getValue();

      if (nextRunInfo != null) {
        synchronized (m_jobMap) {
          m_jobMap.put(job, nextRunInfo);
        }
      }
    }

    /**
     * A descriptor adds or replaces the job's entry and schedules the scheduler job at once, so
     * the new date is taken into account. Null removes the entry without waking the scheduler.
     */
    public void scheduleJob(IJob job, IJobRunDesc jobRunDesc) {
      synchronized (m_jobMap) {
        if (jobRunDesc != null) {
          m_jobMap.put(job, jobRunDesc);
        }
        else {
          m_jobMap.remove(job);
        }
      }

      if (jobRunDesc != null) {
        schedule();
      }
    }

    /**
     * Each pass starts every due run, removes those entries, and sleeps for the smallest remaining
     * gap, floored at 0 and capped at DEFAULT_SCHEDULER_DELAY. For example, with now=1000 and
     * dates 800 and 3500, the first run is started and its gap of -200 sets the delay to 0, so the
     * next pass follows at once. With only 3500 pending, the delay is 2500.
     */
    @Override
    protected IStatus run(IProgressMonitor monitor) {
      long delay = DEFAULT_SCHEDULER_DELAY;

      long now = new Date().getTime();

      List<IJob> removeJobList = new ArrayList<IJob>();

      /*
       * read run descriptor list and for those who are due, run the jobs
       */
      synchronized (m_jobMap) {
        for (Map.Entry<IJob, IJobRunDesc> jobEntry : m_jobMap.entrySet()) {

          IJobRunDesc jobRunDesc = jobEntry.getValue();

          if (jobRunDesc != null) {
            if (jobRunDesc.getNextRunDate().getTime() <= now) {
              final IJob job = jobEntry.getKey();
              IHolder<IJobRunDesc> runDescHolder = new Holder<IJobRunDesc>(IJobRunDesc.class, jobRunDesc);

              LOG.debug("running job " + job.toString());

              runJobInternal(job, runDescHolder, JobRunTypeCodeType.AutomaticRunCode.UID, null);

              // Collected whether or not runJobInternal actually started a run. A started
              // automatic run puts the job back through scheduleJob.
              removeJobList.add(job);
            }

            long jobDelay = jobRunDesc.getNextRunDate().getTime() - now;
            if (jobDelay < delay) {
              delay = jobDelay >= 0 ? jobDelay : 0;
            }
          }
        }

        // remove the scheduled jobs
        for (IJob job : removeJobList) {
          // Removal happens after the loop so the map is not changed while its entry set is being
          // iterated.
          m_jobMap.remove(job);
        }
      }

      /*
       * try to load again jobs not already loaded
       */
      try {
        // Each pending job is retried in its own server job bounded by the load delay, and the
        // whole pass is bounded by 20000 ms. Successful jobs are collected and removed from the
        // list at the end, while a retry that times out again leaves its job on the list.
        ServerJob reloadJob = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("try to load not already loaded jobs", new JobRunnableWithProgress() {

          @Override
          public IStatus run(IProgressMonitor monitor) throws Exception {
            if (m_reloadJobList != null && m_reloadJobList.size() > 0) {
              final List<IJob> removedJobList = new ArrayList<IJob>();
              final List<IJob> reloadJobListClone = new ArrayList<IJob>(m_reloadJobList);
              for (final IJob job : reloadJobListClone) {
                ServerJob loadJob = new ServerJob("load job", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {

                  @Override
                  protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
                    loadJob(job);
                    removedJobList.add(job);

                    //send job status changed client notification
                    sendJobStatusClientNotification(job.getJobKey());

                    return Status.OK_STATUS;
                  }
                };
                // A distinct sequence lets an overrunning load be cancelled on the server side
                // below.
                loadJob.setTransactionSequence(s_transactionSequenceGenerator.getAndIncrement());
                loadJob.schedule();
                loadJob.join(getDefaultLoadJobDelay());
                if (loadJob.getState() != Job.NONE) {//NONE is correct because the properly running job is already removed
                  long transactionSequence = loadJob.getTransactionSequence();
                  SERVICES.getService(IServerProcessingCancelService.class).cancel(transactionSequence);

                  loadJob.cancel();
                }
              }
              synchronized (m_reloadJobList) {
                m_reloadJobList.removeAll(removedJobList);
              }
            }
            return Status.OK_STATUS;
          }
        });

        reloadJob.schedule();
        reloadJob.join(20000l);

        if (reloadJob.getState() != Job.NONE) {//NONE is correct because the properly running job is already removed
          reloadJob.cancel();
        }
      }
      catch (Exception e) {
        // Reload failures are logged only at debug level, and the pass still reschedules.
        LOG.debug("could not reload jobs", e);
      }

      //re-schedule the job
      if (!monitor.isCanceled()) {
        // A cancelled scheduler job ends here without rescheduling. This is how stopScheduler and
        // restarts end the old loop.
        schedule(delay);
      }

      return Status.OK_STATUS;
    }
  }

  /**
   * Runs an update query on a plain thread and waits at most m_millis. On timeout it cancels the
   * running statement of the current SQL session, rolls back the current transaction and
   * interrupts the thread. The holder receives the row count only on success. RunJobRunnable calls
   * run directly, so the wait happens on the caller's thread.
   */
  private class ExecuteQueryWithTimeoutJob extends Job {

    private HQuery<?> m_query;
    private IntegerHolder m_countHolder;
    private Runnable m_runnable;
    private long m_millis;
    /**
     * Set before the cancel, so an error thrown by the cancelled statement is not logged.
     */
    private boolean m_timeoutExceeded;

    public ExecuteQueryWithTimeoutJob(String name, HQuery<?> query, IntegerHolder countHolder, long millis) {
      super(name);
      m_query = query;
      m_countHolder = countHolder;
      m_millis = millis;
      m_timeoutExceeded = false;

      m_runnable = new Runnable() {
        @Override
        public void run() {
          try {
            // A statement timeout is also set on the query, separate from the join wait in run.
            m_query.setTimeout(5);
            int count = m_query.executeUpdate();
            m_countHolder.setValue(count);
          }
          catch (Throwable t) {
            // Errors after a timeout are expected from the cancel and are not logged.
            if (!m_timeoutExceeded) {
              LOG.error("error occured while trying to get lock", t);
            }
          }
        }
      };
    }

    @Override
    protected IStatus run(IProgressMonitor monitor) {
      Thread t = new Thread(m_runnable) {
      };
      t.start();

      //wait m_millis
      try {
        t.join(m_millis);
      }
      catch (InterruptedException e) {

      }

      // A thread still alive after the join means the update did not finish in time.
      if (t.isAlive()) {
        LOG.debug("timeout " + m_millis + " exceeded.");

        //mark timeout as exceeded, cancel the query and roll back
        m_timeoutExceeded = true;

        JPA.currentSql92Session().getSession().cancelQuery();

        JPA.rollbackTransaction();

        t.interrupt();
      }

      return Status.OK_STATUS;
    }
  }

  /**
   * Performs one run of a job: lock, running status, execution, next run calculation, finished
   * status, notifications and, for automatic runs, rescheduling. The descriptor holder is shared
   * with calculateNextRun, so after the run it holds the next run's descriptor.
   */
  private class RunJobRunnable implements JobRunnableWithProgress {
    private final IJob m_job;
    private final Uid m_jobRunType;
    private final IHolder<IJobRunDesc> m_jobRunDescHolder;
    private final UserKey m_startUserKey;

    public RunJobRunnable(IJob job, IHolder<IJobRunDesc> jobRunDescHolder, Uid jobRunType, UserKey startUserKey) {
      m_job = job;
      m_jobRunDescHolder = jobRunDescHolder;
      m_jobRunType = jobRunType;
      m_startUserKey = startUserKey;
    }

    @Override
    public IStatus run(IProgressMonitor monitor) throws Exception {
      // Wraps doRun in a profiler task only while profiling is switched on for this class.
      if (!SERVICES.getService(IProfilerService.class).isProfiling(RunJobRunnable.class.getName())) {
        return doRun(monitor);
      }
      else {
        Profiler profiler = Profiler.beginTask(m_job.getJobName(), "SCHEDULER");

        try {
          return doRun(monitor);
        }
        finally {
          profiler.endTask();
        }
      }
    }

    public IStatus doRun(IProgressMonitor monitor) throws Exception {
      // Without a run type the run is cancelled before any lock is taken or status changed.
      if (m_jobRunType == null) {
        LOG.error("jobRunType must not be null!");
        return Status.CANCEL_STATUS;
      }

      IJobRunDesc jobRunDesc = m_jobRunDescHolder.getValue();

      boolean locked = false;

      final CoreBinds binds = new CoreBinds();
      // Every-node jobs cannot share one lock row. Instead, the lock counts as taken when this
      // node has no run row for the job that either has the same planned time or is still open.
      // For example, a node that already ran the job for this date, or still has an unfinished run
      // of it, does not run it again.
      if (m_job.runOnEveryNode()) {
        BsiJobRun_aliased bsiJobRun = new BsiJobRun_aliased("jr");
        BsiJobRun_aliased bsiJobRun2 = new BsiJobRun_aliased("jr2");

        Boolean alreadyExecuted = binds.applyQueryParameters(JPA.createSQL92Query(Boolean.class,
            QL.select(QL.TRUE)
                .from(bsiJobRun.TABLE)
                .where(
                    QL.eq(bsiJobRun.jobKey, binds.setJobKey(m_job.getJobKey())),
                    QL.eq(bsiJobRun.nodeId, binds.setString(SERVICES.getService(IClusterSynchronizationProcessService.class).getClusterNodeId())),
                    QL.or(
                        QL.eq(bsiJobRun.jobRunTimeMillis, binds.setLong(jobRunDesc.getNextRunDate().getTime())),
                        QL.existsInTable(bsiJobRun2.TABLE)
                            .where(
                                QL.eq(bsiJobRun2.jobKey, binds.setJobKey(m_job.getJobKey())),
                                QL.eq(bsiJobRun2.nodeId, binds.setString(SERVICES.getService(IClusterSynchronizationProcessService.class).getClusterNodeId())),
                                QL.isNull(bsiJobRun2.evtEnd)))))).uniqueResult();

        // nvl turns "no row" (null) into false, which means the run was not yet executed and the
        // lock is granted.
        if (!BooleanUtility.nvl(alreadyExecuted)) {
          locked = true;
        }
      }
      else {
        // For single-node jobs, the lock is a no-op update of the lock row that matches only while
        // its next date equals this run's date. Exactly one updated row means this node holds the
        // lock.
        CoreBinds binds2 = new CoreBinds();
        BsiJobLock_aliased bsiJobLock = new BsiJobLock_aliased("j");

        HQuery<?> lockQuery = binds2.applyQueryParameters(
            JPA.createSQL92Query(
                QL.update(bsiJobLock.TABLE)
                    .set(bsiJobLock.evtNext, bsiJobLock.evtNext)
                    .where(
                        QL.eq(bsiJobLock.jobKey, binds2.setJobKey(m_job.getJobKey())),
                        QL.eq(bsiJobLock.evtNext, binds2.setDate(m_jobRunDescHolder.getValue().getNextRunDate())))));

        IntegerHolder lockedHolder = new IntegerHolder();
        ExecuteQueryWithTimeoutJob lockJob = new ExecuteQueryWithTimeoutJob("lock job", lockQuery, lockedHolder, SchedulerBaseService.CANCEL_GET_LOCK_MILLIS);

        // Called directly rather than scheduled, so the lock outcome is known before the code
        // below runs.
        lockJob.run(null);

        Integer value = lockedHolder.getValue();

        // Only exactly one updated row counts. Zero rows, or no value after a timeout, means no
        // lock.
        locked = value != null && value.intValue() == 1;
      }

      if (!locked) {//no lock: notify user on manual runs, otherwise re-calculate next run date
        LOG.debug("could not get lock for job run [" + jobRunDesc + "] therefore calculate next run");

        // A manual run without the lock only tells the starting user. Its descriptor is kept, and
        // no next run is computed.
        if (m_jobRunType == JobRunTypeCodeType.ManualRunCode.UID) {
          sendSchedulerClientNotification(new TranslatableText("NoLockForJobX", getJobName(jobRunDesc.getJob())), m_startUserKey);
        }
        else {
          // Automatic runs without the lock still advance to the next date, so the rescheduling at
          // the end uses a fresh descriptor.
          calculateNextRun(m_job, m_jobRunDescHolder, true);
        }
      }
      else {

        //Set the status of a job to running
        setJobStatusRunning(m_job.getJobKey());

        final IHolder<IJobRunDesc> notifyJobRun = new Holder<IJobRunDesc>(IJobRunDesc.class, null);

        // The finally block reports the finished status with jobRunDesc, read before the run,
        // because by then the holder may contain the next run's descriptor.
        try {
          // Inactive jobs are skipped for automatic runs but still run when started manually. In
          // both cases the next run is recalculated and the finished status written.
          if (SERVICES.getService(IJobBaseService.class).isJobActive(m_job.getJobKey()) || m_jobRunType == JobRunTypeCodeType.ManualRunCode.UID) {
            ServerJob runJob = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("run job", new JobRunnableWithProgress() {

              @Override
              public IStatus run(IProgressMonitor monitor) throws Exception {
                m_job.run(m_jobRunDescHolder.getValue(), m_jobRunType, m_startUserKey);

                return Status.OK_STATUS;
              }
            });

            runJob.runNow(null);

            // Captured before calculateNextRun replaces the holder's value, so the notifications
            // describe the run that just ended.
            notifyJobRun.setValue(m_jobRunDescHolder.getValue());
          }

          //calculate next run in scheduler table
          calculateNextRun(m_job, m_jobRunDescHolder, true);
        }
        finally {
          //Set the status of a job to finished
          setJobStatusFinish(jobRunDesc);
        }

        // Manual starters receive a finished message whenever the lock was held, even if the job
        // itself was skipped as inactive.
        if (m_jobRunType == JobRunTypeCodeType.ManualRunCode.UID) {
          sendSchedulerClientNotification(new TranslatableText("JobXFinished", getJobName(jobRunDesc.getJob())), m_startUserKey);
        }

        if (notifyJobRun.getValue() != null) {
          // Result emails and SMS are sent in a background server job, so sending does not delay
          // rescheduling.
          ServerJob notificationjob = new ServerJob("send job run result notifications", AbstractCoreServerSession.get()) {

            @Override
            protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
              sendJobRunResultNotifications(notifyJobRun.getValue());

              return Status.OK_STATUS;
            }
          };

          notificationjob.schedule();
        }

      }

      //next run is scheduled automatically for type automatic job run
      //we do it here to be sure, that there will be no case where the job is
      //not rescheduled
      if (m_jobRunType == JobRunTypeCodeType.AutomaticRunCode.UID) {
        // Reschedules into whichever scheduler job is current. A null next descriptor removes the
        // job from that scheduler's map instead.
        scheduleJob(m_job, m_jobRunDescHolder.getValue());
      }

      return Status.OK_STATUS;
    }

  }

  /**
   * Values shown in both notification bodies. Every field except the status may be null when the
   * run row is missing.
   */
  protected class JobNotificationStatusBean {

    private final String m_status;
    private final Date m_startDate;
    private final Date m_endDate;
    private final String m_type;
    private final String m_userName;
    private final String m_clusterNode;

    public JobNotificationStatusBean(final String status, final Date startDate, final Date endDate, final String type, final String userName, final String clusterNode) {
      m_status = status;
      m_startDate = startDate;
      m_endDate = endDate;
      m_type = type;
      m_userName = userName;
      m_clusterNode = clusterNode;
    }

    public String getStatus() {
      return m_status;
    }

    public Date getStartDate() {
      return m_startDate;
    }

    public Date getEndDate() {
      return m_endDate;
    }

    public String getType() {
      return m_type;
    }

    public String getUserName() {
      return m_userName;
    }

    public String getClusterNode() {
      return m_clusterNode;
    }
  }
}
