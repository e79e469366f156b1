package com.drasavo.crm.server.core.scheduler.jobs;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * This job runs an action that must be an implementation of {@link IBackendUserJobRunnable}.
 * <ul>
 * <li>The job run arguments must be a {@link BackendUserJobRunArguments} containing the action.
 * <li>This job can only be a non series job.
 * </ul>
 * 
 * @see BackendUserJobRunArguments
 * @see IBackendUserJobRunnable
 */
public class BackendUserJob extends AbstractJob {

  /**
   * Has no series or default pattern; it runs only when started explicitly with arguments.
   */
  public BackendUserJob(JobKey jobKey, String jobName) {
    super(jobKey, jobName, JobTypeCodeType.BackendUserJobCode.UID, null, null);
  }

  @Override
  public void setSeriesPattern(SeriesPattern seriesPattern) {
    // Throws so that no series pattern can ever be attached to this job.
    throw new UnsupportedOperationException("series pattern is not supported by " + BackendUserJob.class.getSimpleName());
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    // Fails fast when the arguments are wrong or missing; a null argument fails this check too.
    if (!(jobRunDesc.getJobRunArguments() instanceof BackendUserJobRunArguments)) {
      throw new IllegalArgumentException("job run argument must be instance of [" + BackendUserJobRunArguments.class.getSimpleName() + "], but it was '" + jobRunDesc.getJobRunArguments()
          + "'");
    }
    BackendUserJobRunArguments args = (BackendUserJobRunArguments) jobRunDesc.getJobRunArguments();
    if (args.getRunnable() == null) {
      throw new IllegalArgumentException("The runnable on " + BackendUserJobRunArguments.class.getSimpleName() + " must not be null");
    }

    args.getRunnable().run(jobRunDesc);
  }
}
