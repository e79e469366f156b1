/*
 * Maintains the persisted scheduler job definitions behind the job form and the scheduler. It
 * loads and stores job form data and notification rows, and it deletes job runs, logs and files.
 * It creates, updates, deactivates and removes jobs tied to actions, twitter searches, email
 * accounts and backend user codes, and it keeps each job's lock row, which holds the next run
 * date. Most changes to a job row end with a scheduler restart, either directly, through a
 * scheduled server job, or after an explicit commit. Resetting the next run date runs in a
 * separate system job that is cancelled if it runs past a fixed wait. A log cleanup pass prunes
 * old finished runs per status against configured limits.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.clustersync.jms.IClusterSynchronizationJmsAdapterService;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.common.seriespattern.BsiSeriesPattern_aliased;
import com.drasavo.crm.server.core.common.seriespattern.ISeriesPatternBaseService;
import com.drasavo.crm.server.core.common.utility.BsiDual_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.scheduler.UnregisterJobClusterNotification;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.server.core.socialmedia.twitter.BsiTwitterJobRunCase_aliased;
import com.drasavo.crm.server.core.socialmedia.twitter.BsiTwitterSearch_aliased;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.monitoring.JobFormData;
import com.drasavo.crm.shared.core.common.monitoring.JobFormParam;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.JobLogKey;
import com.drasavo.crm.shared.core.common.monitoring.JobNotificationKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunFileKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.scheduler.JobLogLevelCodeType;
import com.drasavo.crm.shared.core.scheduler.JobStatusCodeType;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;
import com.drasavo.crm.shared.core.scheduler.jobs.MaxJobErrorRunEntriesParameter;
import com.drasavo.crm.shared.core.scheduler.jobs.MaxJobOkRunEntriesParameter;
import com.drasavo.crm.shared.core.scheduler.jobs.MaxJobWarnRunEntriesParameter;
import com.drasavo.crm.shared.core.scheduler.jobs.NoJobLogCleanup;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterSearchKey;

import java.security.AccessController;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.Holder;
import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.services.common.processing.IServerProcessingCancelService;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Service implementation looked up through SERVICES; load itself reaches loadNotificationTable
 * through that lookup rather than by a direct call.
 */
public class JobBaseService extends AbstractService implements IJobBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(JobBaseService.class);

  /**
   * Longest wait for the separate reset job in resetEvtNext, 5000 ms or 5 seconds; if the job has
   * not reached Job.NONE by then, it is cancelled.
   */
  private static final long CANCEL_EVT_NEXT_RESET_MILLIS = 5000L;

  /**
   * Static, so every instance of this service draws from one counter; each reset job gets the next
   * value (0, 1, 2, ...) as its transaction sequence, which is the handle
   * IServerProcessingCancelService.cancel needs to stop it.
   */
  protected static final AtomicLong s_transactionSequenceGenerator = new AtomicLong(0L);

  /**
   * Fills the form in a fixed order: entity fields, the next run date from the lock row, the
   * series pattern, the notification rows, then the time machine changes. The job key in the param
   * must resolve to a BsiJob, because its fields are read right away.
   */
  @Override
  public void load(JobFormParam param, AbstractFormData formData0) throws ProcessingException {
    JobFormData formData = (JobFormData) formData0;
    BsiJob job = JPA.get(BsiJob.class, param.getJobKey());
    fromEntityBeanToFormData(job, formData); // load new values

    // fill next run field from BsiJobLock
    CoreBinds binds = new CoreBinds();
    BsiJobLock_aliased bsiJobLock = new BsiJobLock_aliased("jl");
    // A job is expected to have at most one lock row, since uniqueResult is used; the row may be
    // missing for jobs that were never scheduled.
    BsiJobLock jobLock = binds.applyQueryParameters(JPA.createSQL92Query(BsiJobLock.class,
        QL.select(bsiJobLock.ALIAS)
            .from(bsiJobLock.TABLE)
            .where(
                QL.eq(
                    bsiJobLock.jobKey,
                    binds.setJobKey(job.getKey())))))
        .uniqueResult();
    // No lock row leaves the next run field empty instead of failing.
    formData.getNextRun().setValue(jobLock != null ? jobLock.getEvtNext() : null);

    // The form's series pattern is only set when the job references one; a job without a pattern
    // leaves it untouched.
    SeriesPatternKey seriesPatternKey = job.getSeriesPatternKey();
    if (seriesPatternKey != null) {
      SeriesPattern seriesPattern = new SeriesPattern(seriesPatternKey);
      SERVICES.getService(ISeriesPatternBaseService.class).load(seriesPattern);
      formData.setSeriesPattern(seriesPattern);
    }

    // Going through the registered IJobBaseService means a replacing service's notification
    // loading is used, not necessarily the one in this class.
    SERVICES.getService(IJobBaseService.class).loadNotificationTable(param, formData);
    SERVICES.getService(ITimemachineBaseService.class).loadChangesTable(formData.getTimemachineBox().getChangesTable(), formData.getJobKey());
  }

  /**
   * Store the job data. Because we change the {@link BsiJob} we have to restart the scheduler once the transaction is finished. The restart of the
   * scheduler is therefore scheduled by a {@link ServerJob}.
   */
  @Override
  public void store(AbstractFormData formData0) throws ProcessingException {
    JobFormData formData = (JobFormData) formData0;
    // The entity comes from the key carried in the form data, so the form must have been loaded
    // for an existing job.
    BsiJob job = JPA.get(BsiJob.class, formData.getJobKey());

    // Only the active flag moves from form to entity; name and type are display-only in this
    // direction.
    fromFormDataToEntityBean(formData, job);
    // Stamps the job with the partition of the current context, even when it belonged to another
    // partition before.
    job.setPartitionUid(PartitionUid.get());

    // remove EvtNext so scheduler will recalculate date
    resetEvtNext(job.getKey());

    // A null series pattern in the form keeps the job's current pattern key; a non-null one is
    // stored first, so its key exists before the job points at it.
    SeriesPattern seriesPattern = formData.getSeriesPattern();
    if (seriesPattern != null) {
      SERVICES.getService(ISeriesPatternBaseService.class).store(seriesPattern);
      job.setSeriesPatternKey(seriesPattern.getSeriesPatternKey());
    }

    // The restart runs in its own ServerJob with the current session and the subject taken from
    // the access control context. It is only scheduled, not joined, so store returns before the
    // restart, which runs in a separate transaction from this store.
    ServerJob serverJob = new ServerJob("restart scheduler", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        SERVICES.getService(ISchedulerBaseService.class).restartScheduler(true);
        return Status.OK_STATUS;
      }
    };
    serverJob.schedule();
  }

  /**
   * Resets the EvtNext column of the {@link BsiJobLock} entry of the provided {@link JobKey}. This update is executed in a separate system job.
   * <p>
   * If the update takes longer than a pre-defined time, it is cancelled.
   */
  private void resetEvtNext(JobKey jobKey) {
    // Runs the update with the caller's session and subject in its own transaction, so the cleared
    // date is committed independently of the caller's transaction.
    ServerJob resetJob = new ServerJob("Reset evtNext", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        CoreBinds binds = new CoreBinds();
        BsiJobLock_aliased bsiJobLock = new BsiJobLock_aliased("jl");
        BsiJobLock jobLock = binds.applyQueryParameters(JPA.createSQL92Query(BsiJobLock.class,
            QL.select(bsiJobLock.ALIAS)
                .from(bsiJobLock.TABLE)
                .where(
                    QL.eq(
                        bsiJobLock.jobKey,
                        binds.setJobKey(jobKey)))))
            .uniqueResult();
        // A job without a lock row gets one here, so the caller can count on a row existing
        // afterwards, with its next run date set to null.
        if (jobLock == null) {
          jobLock = ServerDomainRegistry.newJPAEntity(BsiJobLock.class);
          JPA.persist(jobLock);
          jobLock.setJobKey(jobKey);
        }
        jobLock.setEvtNext(null);
        return Status.OK_STATUS;
      }
    };

    // The sequence must be assigned before schedule, so the cancel step below can address this
    // exact transaction.
    resetJob.setTransactionSequence(s_transactionSequenceGenerator.getAndIncrement());
    resetJob.setSystem(true);
    resetJob.schedule();
    try {
      // Waits at most 5 seconds; an interrupt is only logged at debug level, and the state check
      // below still decides whether to cancel.
      resetJob.join(CANCEL_EVT_NEXT_RESET_MILLIS);
    }
    catch (InterruptedException e) {
      LOG.debug("could not reset evt next", e);
    }
    // Job.NONE means the job has finished; any other state (waiting, sleeping or still running)
    // leads to cancelling both the server-side processing and the Eclipse job, in which case the
    // next run date may stay unchanged.
    if (resetJob.getState() != Job.NONE) {
      // cancel the job
      long transactionSequence = resetJob.getTransactionSequence();
      SERVICES.getService(IServerProcessingCancelService.class).cancel(transactionSequence);
      resetJob.cancel();
    }
  }

  /**
   * Subclasses may override this to copy more form fields; here only the active flag is written
   * back.
   */
  protected void fromFormDataToEntityBean(JobFormData formData, BsiJob job) throws ProcessingException {
    job.setActive(formData.getActive().getValue());
  }

  /**
   * The name shown comes from computeName, so it can differ from the stored name column.
   */
  protected void fromEntityBeanToFormData(BsiJob job, JobFormData formData) throws ProcessingException {
    formData.getName().setValue(computeName(job));
    formData.getType().setValue(job.getJobTypeUid());
    formData.getActive().setValue(job.getActive());
    formData.setJobKey(job.getKey());
  }

  /**
   * Prefers the name the scheduler gives the registered IJob; the stored column is used only when
   * that call returns null. Example: scheduler returns "Mail import" → that text; scheduler
   * returns null → bsiJob.getName().
   */
  protected String computeName(BsiJob bsiJob) {
    IJob job = ServerDomainRegistry.getJob(bsiJob.getKey());
    String jobName = SERVICES.getService(ISchedulerBaseService.class).getJobName(job);
    if (jobName != null) {
      return jobName;
    }
    else {
      return bsiJob.getName();
    }
  }

  /**
   * Store the rows of the notification table box.
   */
  @Override
  public void storeNotificationTable(AbstractFormData formData0) {
    // Works in two passes over the same rows: the first marks rows with neither email nor phone
    // number with state 3, the second writes each row by its state, so such rows end up in the
    // delete branch even if they were new.
    JobFormData formData = (JobFormData) formData0;

    // mark rows with empty E-Mail and PhoneNumber as deleted
    for (JobFormData.NotificationTable.NotificationTableRowData row : formData.getNotificationTable().getRows()) {
      if (row.getEmail() == null && row.getPhoneNumber() == null) {
        // Uses the same state value the delete branch below matches, which turns an empty contact
        // row into a delete by its key.
        row.setRowState(3);
      }
    }
    JobFormData.NotificationTable t = formData.getNotificationTable();
    for (JobFormData.NotificationTable.NotificationTableRowData row : t.getRows()) {
      // Rows with any state other than 1, 2 or 3 fall through the switch and are left as they are
      // in the database.
      switch (row.getRowState()) {
        // inserted or updated
        case 1:
        case 2: {
          // The row's key becomes the entity key when no entity exists yet, so an insert and a
          // later update of the same row address the same record.
          JobNotificationKey primaryKey = row.getJobNotificationKey();
          BsiJobNotification jobNotification = JPA.get(BsiJobNotification.class, primaryKey);
          if (jobNotification == null) {
            jobNotification = ServerDomainRegistry.newJPAEntity(BsiJobNotification.class);
            jobNotification.setKey(primaryKey);
            // The returned instance replaces the local one before the job key and the field
            // setters, so those changes land on the persisted entity; the job key is set only when
            // the entity is created.
            jobNotification = JPA.persistOrOverwrite(jobNotification);
            jobNotification.setJobKey(formData.getJobKey());
          }

          // Every field is overwritten from the row on both insert and update, including nulls.
          jobNotification.setLogLevelUid(row.getJobStatus());
          jobNotification.setTypeUid(row.getType());
          jobNotification.setEmailAddress(row.getEmail());
          jobNotification.setPhoneNo(row.getPhoneNumber());
          break;
        }
        // deleted
        case 3: {
          JPA.delete(BsiJobNotification.class, row.getJobNotificationKey());
          break;
        }
      }
    }
  }

  /**
   * Load the row data of the notification table.
   */
  @Override
  public void loadNotificationTable(JobFormParam param, AbstractFormData formData0) {
    // Appends one table row per notification of the job to whatever rows the table already holds;
    // the rows are not cleared first.
    JobFormData formData = (JobFormData) formData0;

    CoreBinds binds = new CoreBinds();
    BsiJobNotification_aliased bsiJobNotification = new BsiJobNotification_aliased("jn");

    List<BsiJobNotification> jobNotificationList = binds.applyQueryParameters(JPA.createSQL92Query(BsiJobNotification.class,
        QL.select(bsiJobNotification.ALIAS)
            .from(bsiJobNotification.TABLE)
            .where(
                QL.eq(
                    bsiJobNotification.jobKey,
                    binds.setJobKey(param.getJobKey())))))
        .list();

    for (BsiJobNotification jobNotification : jobNotificationList) {
      JobFormData.NotificationTable.NotificationTableRowData row = formData.getNotificationTable().addRow();
      row.setJobNotificationKey(jobNotification.getKey());
      row.setJobStatus(jobNotification.getLogLevelUid());
      row.setType(jobNotification.getTypeUid());
      row.setEmail(jobNotification.getEmailAddress());
      row.setPhoneNumber(jobNotification.getPhoneNo());
    }
  }

  /**
   * Remove individual {@link BsiJobRun}s (including the logs and files) associated to the given {@link JobRunKey}s.
   */
  @Override
  public int removeJobRunEntries(JobRunKey... jobRunKeys) throws ProcessingException {
    // Null or empty input returns 0 without running any statement.
    if (jobRunKeys == null || jobRunKeys.length == 0) {
      return 0;
    }

    CoreBinds binds = new CoreBinds();

    // Logs and files that point at the runs are deleted before the runs themselves; one binds
    // object is reused, and clear() empties its parameters before each new statement.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom("BsiJobLog")
            .where(
                QL.in(
                    "jobRunKey",
                    binds.setList(jobRunKeys)))))
        .executeUpdate();

    binds.clear();
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom("BsiJobRunFile")
            .where(
                QL.in(
                    "jobRunKey",
                    binds.setList(jobRunKeys)))))
        .executeUpdate();

    binds.clear();
    // The return value is only the number of run rows deleted; the log and file rows deleted above
    // are not counted.
    return binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom("BsiJobRun")
            .where(
                QL.in(
                    "key",
                    binds.setList(jobRunKeys)))))
        .executeUpdate();
  }

  /**
   * Remove individual {@link BsiJobLog}s associated to the given {@link JobLogKey}s.
   */
  @Override
  public int removeJobLogEntries(JobLogKey... jobLogKeys) throws ProcessingException {
    // Null or empty input returns 0; otherwise returns the number of log rows deleted by key.
    if (jobLogKeys == null || jobLogKeys.length == 0) {
      return 0;
    }

    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom("BsiJobLog")
            .where(
                QL.in(
                    "key",
                    binds.setList(jobLogKeys)))))
        .executeUpdate();
  }

  /**
   * Remove individual {@link BsiJobRunFile}s associated to the given {@link JobRunFileKey}s.
   */
  @Override
  public int removeJobRunFileEntries(JobRunFileKey... jobRunFileKeys) throws ProcessingException {
    // Null or empty input returns 0; otherwise returns the number of file rows deleted by key.
    if (jobRunFileKeys == null || jobRunFileKeys.length == 0) {
      return 0;
    }

    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom("BsiJobRunFile")
            .where(
                QL.in(
                    "key",
                    binds.setList(jobRunFileKeys)))))
        .executeUpdate();
  }

  /**
   * Creates a list of {@link RemoteFile}s from the given {@link BsiJobRunFile}s denoted by the given {@link JobRunFileKey}s.
   */
  @Override
  public RemoteFile[] loadJobRunFiles(JobRunFileKey[] jobRunFileKeys) throws ProcessingException {
    // Null or empty input returns an empty array, never null.
    if (jobRunFileKeys == null || jobRunFileKeys.length == 0) {
      return new RemoteFile[0];
    }

    List<RemoteFile> remoteFiles = new ArrayList<>();
    // Output keeps the order of the input keys; each file takes its name, its creation time in
    // milliseconds and its stored content. Each key must resolve to an existing row, since its
    // fields are read directly.
    for (JobRunFileKey jobRunFileKey : jobRunFileKeys) {
      BsiJobRunFile jobRunFile = JPA.get(BsiJobRunFile.class, jobRunFileKey);
      RemoteFile remoteFile = CoreFileUtility.createRemoteFile(
          jobRunFile.getFileName(),
          jobRunFile.getEvtCreate().getTime(),
          jobRunFile.getContent());
      remoteFiles.add(remoteFile);
    }
    return remoteFiles.toArray(new RemoteFile[remoteFiles.size()]);
  }

  /**
   * Deletes the job and registered schedule for the given action.
   */
  @Override
  public void removeActionJob(ActionKey actionKey) throws ProcessingException {
    // Finds the job by action key and action job type, then removes it with restart true, which
    // commits the current transaction before restarting.
    removeJob(loadJobKeyForItemKey(actionKey, JobTypeCodeType.ActionJobCode.UID), true);
  }

  /**
   * Deletes the job and registered schedule for the given {@link TwitterSearchKey}s.
   */
  @Override
  public int removeTwitterJobs(TwitterSearchKey... twitterJobKeys) throws ProcessingException {
    // For each search key, locks the search and every case linked to its job runs, deletes the
    // cases, the run-to-case links, the search and the job, then releases the locks. The scheduler
    // restarts once at the end, and only if at least one search was removed.
    ISemaphoreBaseService semaphoreService = SERVICES.getService(ISemaphoreBaseService.class);
    IProcessWizardSupportService svc = SERVICES.getService(IProcessWizardSupportService.class);
    int retVal = 0;
    for (TwitterSearchKey twitterJobKey : twitterJobKeys) {
      // Holds the tokens acquired for this key only, so the finally block releases exactly those,
      // whether the key was processed, skipped or failed.
      ArrayList<SemaphoreToken> semaphores = new ArrayList<>();
      try {
        List<CaseKey> caseKeys = null;
        try {
          // lock job
          semaphores.add(semaphoreService.acquire(twitterJobKey));
          // lock cases
          CoreBinds binds = new CoreBinds();
          BsiTwitterSearch_aliased twitterSearch = new BsiTwitterSearch_aliased("tj");
          BsiJob_aliased job = new BsiJob_aliased("j");
          BsiJobRun_aliased jobRun = new BsiJobRun_aliased("jr");
          BsiTwitterJobRunCase_aliased jobRunCase = new BsiTwitterJobRunCase_aliased("jrc");
          // Walks from runs to their linked cases, from runs to the job, and from the job to the
          // search whose key is the job's item key; the resulting case keys are locked one by one.
          caseKeys =
              binds.applyQueryParameters(JPA.createSuperUserSQL92Query(CaseKey.class,
                  QL.select(jobRunCase.caseKey)
                      .from(jobRun.TABLE)
                      .join(jobRunCase.TABLE,
                          QL.eq(
                              jobRun.key,
                              jobRunCase.jobRunKey))
                      .join(job.TABLE,
                          QL.eq(
                              jobRun.jobKey,
                              job.key))
                      .join(twitterSearch.TABLE,
                          QL.eq(
                              twitterSearch.key,
                              job.itemKey))
                      .where(
                          QL.eq(
                              twitterSearch.key,
                              binds.setTwitterSearchKey(twitterJobKey)))))
                          .list();
          for (CaseKey caseKey : caseKeys) {
            semaphores.add(semaphoreService.acquire(caseKey));
          }
        }
        catch (VetoException e) {
          // With a single key the veto reaches the caller; with several keys the locked key is
          // skipped and the others go on, and the skipped key is not counted in the return value.
          if (twitterJobKeys.length == 1) {
            throw e;
          }
          else {
            // The continue still runs the finally block, so locks taken before the veto are
            // released.
            continue;
          }
        }

        // cascade delete cases
        svc.remove(true, caseKeys.toArray(new CaseKey[caseKeys.size()]));

        CoreBinds binds = new CoreBinds();
        // The job is found by item key alone; the job type is not part of this match.
        JobKey jobKey = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(JobKey.class,
            QL.select("key")
                .from("BsiJob")
                .where(
                    QL.eq("itemKey", binds.setTwitterSearchKey(twitterJobKey)))))
            .uniqueResult();

        // delete links from job to cases
        for (JobRunKey runKey : binds.applyQueryParameters(JPA.createSuperUserSQL92Query(JobRunKey.class,
            QL.select("key")
                .from("BsiJobRun")
                .where(QL.eq("jobKey", binds.setJobKey(jobKey)))))
            .list()) {
          // A fresh binds object for each delete keeps parameters from earlier statements out of
          // this one; the loop's run key list was already fetched.
          binds = new CoreBinds();
          // Row level constraints are turned off for these link deletes, so each removes every
          // link row of the run.
          binds.applyQueryParameters(JPA.createSuperUserSQL92Query(QL.deleteFrom("BsiTwitterJobRunCase")
              .where(
                  QL.eq(
                      "jobRunKey",
                      binds.setJobRunKey(runKey)))))
              .enableRowLevelConstraints(false)
              .executeUpdate();
        }

        // delete twitter job
        binds = new CoreBinds();
        binds.applyQueryParameters(JPA.createSuperUserSQL92Query(QL.deleteFrom("BsiTwitterSearch")
            .where(
                QL.eq("key",
                    binds.setTwitterSearchKey(twitterJobKey)))))
            .executeUpdate();

        // Restart is deferred, so several removed searches lead to one restart after the loop
        // instead of one per search.
        removeJob(jobKey, false);
        retVal++;
      }
      finally {
        // release semaphores
        for (SemaphoreToken semaphore : semaphores) {
          semaphoreService.release(semaphore);
        }
      }
    }
    if (retVal > 0) {
      // Restart happens only when at least one search was removed; vetoed keys do not trigger it.
      SERVICES.getService(ISchedulerBaseService.class).restartScheduler(true);
    }
    return retVal;
  }

  /**
   * Deletes the fetch and move emails jobs for the given {@link EmailAccountKey}s.
   */
  @Override
  public int removeEmailAccountJobs(EmailAccountKey... emailAccountKeys) throws ProcessingException {
    // Each account removes two jobs, fetch and move, yet counts once, so the result is the number
    // of accounts processed. Example: two accounts give 2, with four jobs removed.
    int retVal = 0;
    for (EmailAccountKey emailAccountKey : emailAccountKeys) {
      removeJob(loadJobKeyForItemKey(emailAccountKey, JobTypeCodeType.FetchEmailsCode.UID), false);
      removeJob(loadJobKeyForItemKey(emailAccountKey, JobTypeCodeType.MoveEmailsAsyncCode.UID), false);
      retVal++;
    }
    if (retVal > 0) {
      // A single restart covers all accounts; an empty argument list returns 0 and skips the
      // restart.
      SERVICES.getService(ISchedulerBaseService.class).restartScheduler(true);
    }
    return retVal;
  }

  /**
   * Deletes the job together with its series pattern, logs and runs from the database and unregisters the job.
   * <p>
   * Set restartScheduler to false to omit the scheduler restart (for calls out of a worker job).
   */
  @Override
  public void removeJob(JobKey jobKey, boolean restartScheduler) throws ProcessingException {
    // delete series pattern related to job
    CoreBinds binds = new CoreBinds();
    BsiSeriesPattern_aliased seriesPattern = new BsiSeriesPattern_aliased("sp");
    BsiJob_aliased job = new BsiJob_aliased("j");
    // The series pattern is deleted through a subquery on the job row, which is why this must run
    // before the job row itself is deleted.
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(seriesPattern.TABLE)
        .where(QL.in(
            seriesPattern.key,
            QL.select(job.seriesPatternKey)
                .from(job.TABLE)
                .where(QL.eq(
                    job.key,
                    binds.setJobKey(jobKey)))))))
        .executeUpdate();

    // delete entries in LOG, RUN, JOB
    binds.clear();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiJobLog")
        .where(
            QL.eq(
                "jobKey",
                binds.setJobKey(jobKey)))))
        .executeUpdate();

    binds.clear();
    // Run files are matched through a subquery on the job's runs, so they must be deleted before
    // the runs.
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiJobRunFile")
        .where(
            QL.in(
                "jobRunKey",
                QL.select("key")
                    .from("BsiJobRun")
                    .where(
                        QL.eq(
                            "jobKey",
                            binds.setJobKey(jobKey)))))))
        .executeUpdate();

    binds.clear();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiJobRun")
        .where(
            QL.eq(
                "jobKey",
                binds.setJobKey(jobKey)))))
        .executeUpdate();

    binds.clear();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiJob")
        .where(
            QL.eq("key",
                binds.setJobKey(jobKey)))))
        .executeUpdate();

    // The registry entry is dropped after the rows are deleted; the cluster is notified from
    // unregisterJob.
    unregisterJob(jobKey);
    if (restartScheduler) {
      // With restartScheduler true the caller's transaction is committed here, so work done before
      // this call can no longer be rolled back together with later steps.
      commitAndRestartScheduler();
    }
  }

  @Override
  public void unregisterJob(JobKey jobKey) {
    // Always notifies the other cluster nodes; unregisterJobInternal with false affects only the
    // local registry.
    unregisterJobInternal(jobKey, true);
  }

  @Override
  public void unregisterJobInternal(JobKey jobKey, boolean notifyCluster) {
    // The local registry is updated first, so a failing cluster notification still leaves the job
    // unregistered on this node.
    ServerDomainRegistry.unregisterJob(jobKey);
    if (notifyCluster) {
      try {
        IClusterSynchronizationJmsAdapterService csjas = SERVICES.getService(IClusterSynchronizationJmsAdapterService.class);
        csjas.publishClusterNotification(new UnregisterJobClusterNotification(jobKey));
      }
      catch (Throwable t) {
        // Any failure of the cluster publish is logged and not rethrown, so callers continue as if
        // it succeeded.
        LOG.error("failed notifying cluster for unregistering job", t);
      }
    }

  }

  /**
   * Commits the current transaction, begins a new one and restarts the scheduler. Used by {@link JobBaseService#removeJob(JobKey, boolean)}.
   */
  protected void commitAndRestartScheduler() {
    // Flush and commit make the deletes visible before the restart, so the scheduler does not
    // reload the removed job; later work runs in the new transaction.
    JPA.flush();
    JPA.commitTransaction();
    JPA.beginNewTransaction();
    SERVICES.getService(ISchedulerBaseService.class).restartScheduler(true);
  }

  /**
   * Marks all {@link BsiJob}s associated to the given {@link ActionKey}s as inactive so they will be ignored by the scheduler.
   */
  @Override
  public void deactivateActionJobs(ActionKey... actionKeys) throws ProcessingException {
    // Null or empty input returns without updating rows or restarting.
    if (actionKeys == null || actionKeys.length == 0) {
      return;
    }

    CoreBinds binds = new CoreBinds();
    // Only jobs of the type and item type given as literal ids whose action key part matches, and
    // which are not already inactive, are updated in one statement.
    binds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiJob")
        .set("active",
            QL.FALSE)
        .where(
            QL.eq("jobTypeUid",
                113885L),
            QL.in("itemKey.key0", binds.setList(actionKeys)),
            QL.eq("itemKey.typeId", 318600L),
            QL.ne("active", QL.FALSE))))
        .executeUpdate();

    // Restarts with the no-argument variant, unlike the calls elsewhere that pass true.
    SERVICES.getService(ISchedulerBaseService.class).restartScheduler();
  }

  /**
   * Deactivates the job selected by the jobKey and restarts the scheduler without the deactivated job.
   */
  @Override
  public void deactivateJob(JobKey jobKey, boolean restartScheduler) throws ProcessingException {
    // A null key is a no-op: no update and no restart.
    if (jobKey == null) {
      return;
    }

    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiJob")
        .set("active",
            QL.FALSE)
        .where(
            QL.eq(
                "key",
                binds.setJobKey(jobKey)))))
        .executeUpdate();

    if (restartScheduler) {
      SERVICES.getService(ISchedulerBaseService.class).restartScheduler();
    }
  }

  /**
   * Updates or creates the {@link BsiJob} for the given {@link ActionKey}.
   */
  @Override
  public JobKey updateActionJobDefinition(ActionKey actionKey, SeriesPattern seriesPattern, boolean active) throws ProcessingException {
    Uid jobTypeUid = JobTypeCodeType.ActionJobCode.UID;
    // Passes a null name, which updateJobDefinition writes into the job's name column.
    return updateJobDefinition(loadJobForItemKey(actionKey, jobTypeUid), jobTypeUid, null, actionKey, seriesPattern, active);
  }

  /**
   * Updates or creates the {@link BsiJob} for the given {@link TwitterSearchKey}.
   */
  @Override
  public JobKey updateTwitterJobDefinition(TwitterSearchKey twitterJobKey, String name, SeriesPattern seriesPattern, boolean active) throws ProcessingException {
    Uid jobTypeUid = JobTypeCodeType.TwitterJobCode.UID;
    return updateJobDefinition(loadJobForItemKey(twitterJobKey, jobTypeUid), jobTypeUid, name, twitterJobKey, seriesPattern, active);
  }

  /**
   * Updates or creates the fetch emails {@link BsiJob} for the given {@link EmailAccountKey}.
   */
  @Override
  public JobKey updateFetchEmailJobDefinition(EmailAccountKey emailAccountKey, String name, SeriesPattern defaultSeriesPattern, boolean active) throws ProcessingException {
    return updateEmailJobDefinition(emailAccountKey, name, JobTypeCodeType.FetchEmailsCode.UID, defaultSeriesPattern, active);
  }

  /**
   * Updates or creates the move emails {@link BsiJob} for the given {@link EmailAccountKey}.
   */
  @Override
  public JobKey updateMoveEmailJobDefinition(EmailAccountKey emailAccountKey, String name, SeriesPattern defaultSeriesPattern, boolean active) throws ProcessingException {
    return updateEmailJobDefinition(emailAccountKey, name, JobTypeCodeType.MoveEmailsAsyncCode.UID, defaultSeriesPattern, active);
  }

  @Override
  public JobKey getOrCreateBackendUserJobKey(Uid backendUserJobUid) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // Matches the job by item key only, so any job whose item key equals the code uid counts,
    // whatever its type.
    BsiJob job = binds.applyQueryParameters(
        JPA.createSQL92Query(BsiJob.class,
            QL.select("*")
                .from("BsiJob")
                .where(
                    QL.eq("itemKey", binds.setUid(backendUserJobUid)))))
        .uniqueResult();
    // Job name comes from the code's text, with no series pattern and always active.
    return updateJobDefinition(job, JobTypeCodeType.BackendUserJobCode.UID, CoreUtility.getCodeText(backendUserJobUid), backendUserJobUid, null, true);
  }

  protected JobKey updateEmailJobDefinition(EmailAccountKey emailAccountKey, String name, Uid jobTypeUid, SeriesPattern defaultSeriesPattern, boolean active) throws ProcessingException {
    BsiJob job = loadJobForItemKey(emailAccountKey, jobTypeUid);
    // Keeps the pattern the existing job already has and ignores the default; only a new job, or
    // one without a pattern, gets the default, which is stored first so it has a key. Example: new
    // account → default stored and used; existing job with pattern → loaded pattern used.
    SeriesPattern seriesPattern = defaultSeriesPattern;
    if (job != null && job.getSeriesPatternKey() != null) {
      seriesPattern = new SeriesPattern(job.getSeriesPatternKey());
      SERVICES.getService(ISeriesPatternBaseService.class).load(seriesPattern);
    }
    else {
      SERVICES.getService(ISeriesPatternBaseService.class).store(defaultSeriesPattern);
    }

    return updateJobDefinition(job, jobTypeUid, name, emailAccountKey, seriesPattern, active);
  }

  protected BsiJob loadJobForItemKey(AbstractDomainRootKey key, Uid jobTypeUid) {
    BsiJob_aliased bsiJob = new BsiJob_aliased("j");
    CoreBinds binds = new CoreBinds();
    // Matches on both job type and item key, binding the key with its runtime class; at most one
    // job is expected per pair.
    BsiJob job = binds.applyQueryParameters(JPA.createSQL92Query(BsiJob.class,
        QL.select(bsiJob.ALIAS)
            .from(bsiJob.TABLE)
            .where(
                QL.eq(
                    bsiJob.jobTypeUid,
                    binds.setUid(jobTypeUid)),
                QL.eq(
                    bsiJob.itemKey,
                    binds.setObject(key, key.getClass())))))
        .uniqueResult();
    return job;
  }

  protected JobKey loadJobKeyForItemKey(AbstractDomainRootKey key, Uid jobTypeUid) {
    BsiJob_aliased job = new BsiJob_aliased("j");
    CoreBinds binds = new CoreBinds();
    // Same match as loadJobForItemKey, but selects only the key; the result is null when no job
    // exists.
    JobKey jobKey = binds.applyQueryParameters(JPA.createSQL92Query(JobKey.class,
        QL.select(job.key)
            .from(job.TABLE)
            .where(
                QL.eq(
                    job.jobTypeUid,
                    binds.setUid(jobTypeUid)),
                QL.eq(
                    job.itemKey,
                    binds.setObject(key, key.getClass())))))
        .uniqueResult();
    return jobKey;
  }

  protected JobKey updateJobDefinition(BsiJob job, Uid jobTypeUid, String name, IDomainRootKey key, SeriesPattern seriesPattern, boolean active) throws ProcessingException {
    // create job entry if missing, then update it
    if (job == null) {
      // The holder carries the entity created inside the inner job back to this thread.
      final IHolder<BsiJob> jobHolder = new Holder<>(BsiJob.class);
      ServerJob serverJob = new ServerJob("create new job", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {
        @Override
        protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
          BsiJob newBsiJob = ServerDomainRegistry.newJPAEntity(BsiJob.class);
          JPA.persist(newBsiJob);
          newBsiJob.setItemKey(key);
          newBsiJob.setName(name);
          newBsiJob.setJobStatusUid(JobStatusCodeType.OkCode.UID);
          newBsiJob.setJobTypeUid(jobTypeUid);
          jobHolder.setValue(newBsiJob);
          // The time machine gets a registered entry for the new job inside the same inner
          // transaction as the insert.
          SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntry(newBsiJob.getKey());
          return null;
        }
      };
      // Runs the job and waits up to 5 seconds; an interrupt is logged and the method continues to
      // read the entity.
      serverJob.runNow(null);
      try {
        serverJob.join(5000L);
      }
      catch (InterruptedException e) {
        LOG.error("Could not join serverjob creating an job for key [" + key + "]");
      }
      // Reads the job through JPA in the current context using the key the inner job placed in the
      // holder.
      job = JPA.get(BsiJob.class, jobHolder.getValue().getKey());
    }

    // Old and new form snapshots are loaded around the changes so the time machine can record the
    // difference between them.
    JobFormParam param = DomainRegistry.newFormParam(JobFormParam.class, PartitionUid.get());
    param.setJobKey(job.getKey());
    AbstractFormData oldJobFormData = DomainRegistry.newFormData(JobFormData.class);
    load(param, oldJobFormData);

    // A null pattern clears the job's pattern key, so the job loses any schedule it had.
    job.setSeriesPatternKey(seriesPattern != null ? seriesPattern.getSeriesPatternKey() : null);
    // The next run date is cleared after the pattern changes, so the restarted scheduler
    // recomputes it.
    resetEvtNext(job.getKey());

    job.setActive(active);
    job.setName(name);
    AbstractFormData newJobFormData = DomainRegistry.newFormData(JobFormData.class);
    load(param, newJobFormData);
    SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldJobFormData, newJobFormData, ((JobFormData) newJobFormData).getJobKey());

    // restart scheduler
    SERVICES.getService(ISchedulerBaseService.class).restartScheduler(true);
    return job.getKey();
  }

  /**
   * Stores the job to the database if the job key does not already exists.
   */
  @Override
  public void storeJobToDb(IJob job) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // Existence is checked by key only; if a row exists, nothing is written, not even an updated
    // name or pattern.
    JobKey key = binds.applyQueryParameters(JPA.createSQL92Query(JobKey.class,
        QL.select("key")
            .from("BsiJob")
            .where(
                QL.eq(
                    "key",
                    binds.setJobKey(job.getJobKey())))))
        .uniqueResult();
    if (key == null) {
      LOG.debug("try to write job [" + job.getJobName() + ", " + job.getJobKey() + "] into BSI_JOB");

      BsiDual_aliased dual = new BsiDual_aliased("d");
      // insert all fields at once with a single statement instead of using the BsiJob entity bean
      binds.clear();

      SeriesPattern seriesPattern = job.getSeriesPattern();
      // Inserts by selecting bound values from the dual table with a 1 = 1 condition, setting
      // active and the partition column to 1 and the status to OK.
      binds.applyQueryParameters(JPA.createSQL92Query(QL.insertInto("BsiJob")
          .columns("key", "name", "jobTypeUid", "active", "jobStatusUid", "partitionUid", "seriesPatternKey")
          .select(
              binds.setJobKey(job.getJobKey()),
              binds.setString(job.getJobName()),
              binds.setUid(job.getJobType()),
              binds.setInteger(1),
              binds.setUid(JobStatusCodeType.OkCode.UID),
              binds.setInteger(1),
              binds.setSeriesPatternKey(seriesPattern != null ? seriesPattern.getSeriesPatternKey() : null))
          .from(dual.TABLE)
          .where(
              QL.eq(1L, 1L))))
          .executeUpdate();

      binds.clear();
      BsiJobLock_aliased jobLock = new BsiJobLock_aliased("jl");
      // A lock row is only created when none exists; an existing row keeps its next run date.
      BsiJobLock bsiJobLock = binds.applyQueryParameters(JPA.createSQL92Query(BsiJobLock.class,
          QL.select(jobLock.ALIAS)
              .from(jobLock.TABLE)
              .where(
                  QL.eq(
                      jobLock.jobKey,
                      binds.setJobKey(job.getJobKey())))))
          .uniqueResult();
      if (bsiJobLock == null) {
        // The first next run date comes from the pattern; without a pattern it is null.
        Date evtNext = seriesPattern != null ? seriesPattern.calculateNext() : null;
        createJobLockEntry(job.getJobKey(), evtNext);
      }
      // Registers the new job in the time machine only when the row was inserted above.
      SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntry(job.getJobKey());
      LOG.debug("added job [" + job.getJobName() + ", " + job.getJobKey() + "]");
    }

  }

  /**
   * Persists first, then sets key and date on the managed entity, so the values are written with
   * the transaction.
   */
  protected void createJobLockEntry(JobKey jobKey, Date evtNext) {
    LOG.debug("try to create job lock entry for job [" + jobKey + "] and date " + evtNext);
    BsiJobLock jobLock = ServerDomainRegistry.newJPAEntity(BsiJobLock.class);
    JPA.persist(jobLock);
    jobLock.setJobKey(jobKey);
    jobLock.setEvtNext(evtNext);
  }

  @Override
  public void storeNextJobRunDate(JobKey jobKey, Date nextRunDate) {
    CoreBinds binds = new CoreBinds();
    // Updates the lock row in place; a count of 0 means there was no row, so one is created.
    // Example: a job without a lock row gets a new row holding nextRunDate.
    int count = binds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiJobLock")
        .set("evtNext", binds.setDate(nextRunDate))
        .where(
            QL.eq(
                "jobKey",
                binds.setJobKey(jobKey)))))
        .executeUpdate();

    if (count == 0) {
      createJobLockEntry(jobKey, nextRunDate);
    }
    else {
      LOG.debug("next run for job [" + jobKey + "] is " + nextRunDate);
    }
  }

  /**
   * Returns true if the job is marked as active
   */
  @Override
  public boolean isJobActive(JobKey jobKey) {
    // A job key with no row counts as inactive.
    BsiJob job = JPA.get(BsiJob.class, jobKey);
    if (job != null) {
      return job.getActive();
    }
    else {
      return false;
    }

  }

  /**
   * Sets the defaultSeriesPattern as series pattern for the job if the job does not have already a series pattern. In case a job gets created the method
   * {@link JobBaseService#storeJobToDb(IJob)} is called.
   */
  @Override
  public void setDefaultSeriesPatternForJob(long jobNr, SeriesPattern defaultSeriesPattern, boolean restartScheduler) throws ProcessingException {
    // A null default leaves the job unchanged and skips the restart.
    if (defaultSeriesPattern == null) {
      return;
    }
    JobKey jobKey = JobKey.create(jobNr);
    CoreBinds binds = new CoreBinds();
    // This null result covers both a job row without a pattern and no job row at all; the bsiJob
    // check below tells the two apart.
    SeriesPatternKey seriesPatternKey = binds.applyQueryParameters(JPA.createSQL92Query(SeriesPatternKey.class,
        QL.select("seriesPatternKey")
            .from("BsiJob")
            .where(
                QL.eq(
                    "key",
                    binds.setJobKey(jobKey)))))
        .uniqueResult();

    // Only jobs without a pattern get the default; a job that already has one keeps it, and no
    // restart happens.
    if (seriesPatternKey == null) {
      SERVICES.getService(ISeriesPatternBaseService.class).store(defaultSeriesPattern);
      IJob job = ServerDomainRegistry.getJob(jobKey);
      // The registered IJob gets the pattern before storeJobToDb, so the insert carries the
      // pattern key and the first lock date is computed from it.
      job.setSeriesPattern(defaultSeriesPattern);

      BsiJob bsiJob = JPA.get(BsiJob.class, jobKey);
      if (bsiJob == null) {
        // job has not been stored in DB yet
        storeJobToDb(job);
      }
      else {
        // For an existing row, form snapshots before and after setting the key give the time
        // machine its change entry.
        JobFormParam param = DomainRegistry.newFormParam(JobFormParam.class, PartitionUid.get());
        param.setJobKey(job.getJobKey());
        AbstractFormData oldJobFormData = DomainRegistry.newFormData(JobFormData.class);
        load(param, oldJobFormData);
        bsiJob.setSeriesPatternKey(defaultSeriesPattern.getSeriesPatternKey());
        AbstractFormData newJobFormData = DomainRegistry.newFormData(JobFormData.class);
        load(param, newJobFormData);
        SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldJobFormData, newJobFormData, ((JobFormData) newJobFormData).getJobKey());
      }

      if (restartScheduler) {
        SERVICES.getService(ISchedulerBaseService.class).restartScheduler(true);
      }
    }
  }

  @Override
  public void processJobLogCleanupJob(IJobRunDesc jobRunDesc) throws ProcessingException {
    // Each status is cleaned separately with its own limit; a null limit means keep all, matching
    // the "all" text in the log message.
    ISchedulerBaseService logService = SERVICES.getService(ISchedulerBaseService.class);
    logService.logJobInfoMessage(jobRunDesc, "Starting with job log cleanup");

    Integer nrOfOkEntries = PARAMETERS.get(MaxJobOkRunEntriesParameter.class).getValue();
    Integer nrOfWarnEntries = PARAMETERS.get(MaxJobWarnRunEntriesParameter.class).getValue();
    Integer nrOfErrorEntries = PARAMETERS.get(MaxJobErrorRunEntriesParameter.class).getValue();

    StringBuilder configMessage = new StringBuilder();
    configMessage.append("Job will keep\n");
    configMessage.append("  - ").append(nrOfOkEntries == null ? "all" : nrOfOkEntries).append(" job runs (including the logs) with status 'OK'\n");
    configMessage.append("  - ").append(nrOfWarnEntries == null ? "all" : nrOfWarnEntries).append(" job runs (including the logs) with status 'Warning'\n");
    configMessage.append("  - ").append(nrOfErrorEntries == null ? "all" : nrOfErrorEntries).append(" job runs (including the logs) with status 'Error'\n");
    configMessage.append("beginning with the newest entry");

    logService.logJobInfoMessage(jobRunDesc, configMessage.toString());

    // Walks the jobs registered in memory, so job rows without a registered IJob are not cleaned.
    Collection<IJob> jobs = ServerDomainRegistry.getAllJobs();
    logService.logJobInfoMessage(jobRunDesc, "Processing " + jobs.size() + " jobs");

    List<IJob> skippedJobs = new ArrayList<>();

    for (IJob job : jobs) {

      // Jobs whose class carries the annotation are collected and listed at the end instead of
      // being cleaned.
      NoJobLogCleanup noJobLogCleanupAnnotation = job.getClass().getAnnotation(NoJobLogCleanup.class);
      if (noJobLogCleanupAnnotation != null) {
        skippedJobs.add(job);
        continue;
      }

      String jobName = SERVICES.getService(ISchedulerBaseService.class).getJobName(job);
      StringBuilder jobMessage = new StringBuilder();
      jobMessage.append("Cleanup job runs for job [").append(jobName).append("]\n");

      int nrOfDeletedOkRuns = 0;
      int nrOfDeletedWarnRuns = 0;
      int nrOfDeletedErrorRuns = 0;

      // Each status deletion has its own try, so a failure for one status is logged and the other
      // statuses still run; a failed status reports 0 deleted.
      try {
        nrOfDeletedOkRuns = deleteOkRunsForJob(job, nrOfOkEntries);
      }
      catch (ProcessingException e) {
        logService.logJobException(jobRunDesc, "Could not delete ok runs for job [" + jobName + "]", e);
      }
      try {
        nrOfDeletedWarnRuns = deleteWarnRunsForJob(job, nrOfWarnEntries);
      }
      catch (ProcessingException e) {
        logService.logJobException(jobRunDesc, "Could not delete warning runs for job [" + jobName + "]", e);
      }
      try {
        nrOfDeletedErrorRuns = deleteErrorRunsForJob(job, nrOfErrorEntries);
      }
      catch (ProcessingException e) {
        logService.logJobException(jobRunDesc, "Could not delete error runs for job [" + jobName + "]", e);
      }

      jobMessage.append("Deleted:\n");
      jobMessage.append("  - ").append(nrOfDeletedOkRuns).append(" runs with Status 'OK'\n");
      jobMessage.append("  - ").append(nrOfDeletedWarnRuns).append(" runs with Status 'Warning'\n");
      jobMessage.append("  - ").append(nrOfDeletedErrorRuns).append(" runs with Status 'Error'");

      logService.logJobInfoMessage(jobRunDesc, jobMessage.toString());
    }

    if (skippedJobs.size() > 0) {
      StringBuilder skippedMessage = new StringBuilder();
      skippedMessage.append("The following jobs have been skipped since they do not allow job run cleanups:\n");

      JobTypeCodeType jobTypeCodeType = CODES.getCodeType(JobTypeCodeType.class);
      for (IJob job : skippedJobs) {
        // Each skipped job is listed with the text of its job type code and its scheduler name.
        skippedMessage.append(" - [").append(jobTypeCodeType.getCode(job.getJobType()).getText()).append("] ").append(logService.getJobName(job)).append("\n");
      }
      logService.logJobInfoMessage(jobRunDesc, skippedMessage.toString());
    }

    logService.logJobInfoMessage(jobRunDesc, "Finish job log cleanup");
  }

  /**
   * OK runs are those whose highest log level is Info.
   */
  protected int deleteOkRunsForJob(IJob job, Integer nrOfOkEntries) throws ProcessingException {
    return deleteRunsForJobInternal(job, JobLogLevelCodeType.InfoCode.UID, nrOfOkEntries);
  }

  protected int deleteWarnRunsForJob(IJob job, Integer nrOfWarnEntries) throws ProcessingException {
    return deleteRunsForJobInternal(job, JobLogLevelCodeType.WarnCode.UID, nrOfWarnEntries);
  }

  protected int deleteErrorRunsForJob(IJob job, Integer nrOfErrorEntries) throws ProcessingException {
    return deleteRunsForJobInternal(job, JobLogLevelCodeType.ErrorCode.UID, nrOfErrorEntries);
  }

  protected int deleteRunsForJobInternal(IJob job, Uid jobRunStatus, Integer nrOfEntriesToKeep) throws ProcessingException {
    // A null or zero limit deletes nothing, so zero also keeps all runs.
    if (nrOfEntriesToKeep == null || nrOfEntriesToKeep == 0) {
      return 0;
    }

    // get all job runs of the specified job run state beginning with the newest entry
    CoreBinds binds = new CoreBinds();
    BsiJobRun_aliased jobRun = new BsiJobRun_aliased();
    // Only finished runs (end time set) with the given highest log level are listed, newest start
    // first; runs still going are never counted or deleted.
    List<JobRunKey> jobRuns = binds.applyQueryParameters(JPA.createSQL92Query(JobRunKey.class,
        QL.select(jobRun.key)
            .from(jobRun.TABLE)
            .where(
                QL.eq(
                    jobRun.jobKey,
                    binds.setJobKey(job.getJobKey())),
                QL.eq(
                    jobRun.maxLogLevelUid,
                    binds.setUid(jobRunStatus)),
                QL.isNotNull(jobRun.evtEnd))
            .orderBy(QL.desc(jobRun.evtStart))))
        .list();

    // Keeps the first N newest runs and deletes the rest along with their logs and files. Example:
    // 7 runs with a limit of 5 → subList(5, 7) removes the 2 oldest and returns 2; 4 runs with a
    // limit of 5 → returns 0.
    if (jobRuns.size() > nrOfEntriesToKeep) {
      return removeJobRunEntries(jobRuns.subList(nrOfEntriesToKeep, jobRuns.size()).toArray(new JobRunKey[0]));
    }

    return 0;
  }
}
