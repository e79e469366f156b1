/*
 * Server service contract for the job scheduler. It covers starting, stopping and restarting the
 * scheduler, loading jobs from the database into the registry, and scheduling a job at once with
 * optional run arguments. It also covers logging messages and exceptions at several levels against
 * a single run, recording a run's start and end, and maintenance such as crashed-job cleanup,
 * integrity checks and storing a run's output file. Most per-run operations take an IJobRunDesc,
 * which identifies the run.
 */
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.File;
import java.util.Collection;
import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ISchedulerBaseService extends IServerService {

  void stopScheduler();

  void startScheduler();

  void restartScheduler();

  void restartScheduler(boolean runNow);

  void loadJobsFromDBIntoRegistry();

  boolean scheduleJobNow(JobKey jobKey) throws ProcessingException;

  boolean scheduleJobNow(JobKey jobKey, IJobRunArguments runArgs) throws ProcessingException;

  /**
   * The internal variant makes the starting user, start time, async and fromCluster flags
   * explicit, none of which the two shorter overloads take.
   */
  boolean scheduleJobNowInternal(JobKey jobKey, IJobRunArguments runArgs, UserKey startUserKey, Date startTime, boolean async, boolean fromCluster) throws ProcessingException;

  public void logJobInfoMessage(IJobRunDesc jobRunDesc, String message);

  public void logJobWarningMessage(IJobRunDesc jobRunDesc, String message);

  public void logJobErrorMessage(IJobRunDesc jobRunDesc, String message);

  public void logJobException(IJobRunDesc jobRunDesc, Throwable exception);

  public void logJobException(IJobRunDesc jobRunDesc, String message, Throwable exception);

  public void logJobExceptionAsWarning(IJobRunDesc jobRunDesc, Throwable exception);

  public void logJobExceptionAsWarning(IJobRunDesc jobRunDesc, String message, Throwable exception);

  public void logJobExceptionAsInfo(IJobRunDesc jobRunDesc, Throwable exception);

  public void logJobExceptionAsInfo(IJobRunDesc jobRunDesc, String message, Throwable exception);

  public void setJobEndForRun(IJobRunDesc jobRunDesc);

  /**
   * Start bookkeeping records the server node and the starting user, while setJobEndForRun needs
   * only the run.
   */
  public void setJobStartForRun(IJobRunDesc jobRunDesc, Uid serverNodeId, UserKey startUserKey);

  String getJobName(IJob job);

  void cleanupCrashedJobs();

  /**
   * Takes a whole collection, whereas the factory-level check works on one job at a time.
   */
  void checkAndRepairJobIntegrity(Collection<IJob> jobs);

  public void storeJobFile(IJobRunDesc jobDesc, File outputFile) throws ProcessingException;

}
