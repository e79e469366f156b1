/*
 * Declares the server service that manages scheduled jobs. It loads and stores job forms and
 * notification tables, and deletes run, log and run-file rows. It updates, deactivates and removes
 * job definitions tied to actions, Twitter searches and email accounts. It also unregisters jobs,
 * records next run dates, runs log cleanup for a job run descriptor and returns stored run files
 * as RemoteFile objects. unregisterJob, unregisterJobInternal, storeNextJobRunDate and isJobActive
 * declare no checked exception; all other methods declare ProcessingException.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.monitoring.JobFormParam;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.JobLogKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunFileKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterSearchKey;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public interface IJobBaseService extends IServerService {

  JobKey getOrCreateBackendUserJobKey(Uid typeUid) throws ProcessingException;

  /**
   * Returns nothing, so the loaded values reach the caller through the data argument, filled for
   * the job that param selects.
   */
  void load(JobFormParam param, AbstractFormData data) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * The remove methods take their keys as varargs, so a single key, several keys or an array can
   * be passed, and each returns an int.
   */
  int removeJobRunEntries(JobRunKey... key) throws ProcessingException;

  int removeJobLogEntries(JobLogKey... key) throws ProcessingException;

  int removeJobRunFileEntries(JobRunFileKey... key) throws ProcessingException;

  /**
   * The update methods for actions, Twitter searches and email accounts each return a JobKey; the
   * Twitter and email variants take both a cron pattern and a series pattern.
   */
  JobKey updateActionJobDefinition(ActionKey campaignStepKey, SeriesPattern seriesPattern, boolean active) throws ProcessingException;

  JobKey updateTwitterJobDefinition(TwitterSearchKey twitterSearchKey, String newCronPattern, SeriesPattern newSeriesPattern, boolean isActive) throws ProcessingException;

  JobKey updateFetchEmailJobDefinition(EmailAccountKey emailAccountKey, String newCronPattern, SeriesPattern newSeriesPattern, boolean isActive) throws ProcessingException;

  JobKey updateMoveEmailJobDefinition(EmailAccountKey emailAccountKey, String newCronPattern, SeriesPattern newSeriesPattern, boolean isActive) throws ProcessingException;

  void removeActionJob(ActionKey actionKey) throws ProcessingException;

  void deactivateActionJobs(ActionKey... keys) throws ProcessingException;

  void deactivateJob(JobKey key, boolean triggerEvent) throws ProcessingException;

  int removeTwitterJobs(TwitterSearchKey... twitterSearchKeys) throws ProcessingException;

  int removeEmailAccountJobs(EmailAccountKey... emailAccountKeys) throws ProcessingException;

  /**
   * unregisterJob has no state flag, whereas unregisterJobInternal and removeJob let the caller
   * choose whether the job state is updated.
   */
  void unregisterJob(JobKey key);

  void unregisterJobInternal(JobKey key, boolean updateJobState);

  void removeJob(JobKey key, boolean updateJobState) throws ProcessingException;

  void storeJobToDb(IJob job) throws ProcessingException;

  void storeNextJobRunDate(JobKey key, Date nextRunDate);

  boolean isJobActive(JobKey key);

  /**
   * Identifies the job by a raw long number rather than by a JobKey.
   */
  void setDefaultSeriesPatternForJob(long jobNr, SeriesPattern seriesPattern, boolean runImmediately) throws ProcessingException;

  // Notification table store and load
  void storeNotificationTable(AbstractFormData formData) throws ProcessingException;

  void loadNotificationTable(JobFormParam param, AbstractFormData data) throws ProcessingException;

  // Log Cleanup Job
  void processJobLogCleanupJob(IJobRunDesc desc) throws ProcessingException;

  // load stored content
  RemoteFile[] loadJobRunFiles(JobRunFileKey[] key) throws ProcessingException;

}
