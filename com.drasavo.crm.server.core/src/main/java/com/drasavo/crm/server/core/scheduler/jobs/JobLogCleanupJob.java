/*
 * A system job that runs the job log cleanup in the job base service and passes on its run
 * description. Its default series pattern repeats every five minutes. No active pattern is set at
 * construction.
 */
package com.drasavo.crm.server.core.scheduler.jobs;

import com.drasavo.crm.server.core.common.monitoring.IJobBaseService;
import com.drasavo.crm.server.core.common.seriespattern.SeriesPatternBaseService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class JobLogCleanupJob extends AbstractJob {

  /**
   * The constructor builds the job key from this id, so every instance of this job has the same
   * key.
   */
  public static final long JOB_ID = 114728;

  public JobLogCleanupJob() {
    super(JobKey.create(JOB_ID), "Job Log Cleanup Job", SeriesPatternBaseService.createSeriesPatternEveryXMinutes(5));
  }

  @Override
  protected void execRun(IJobRunDesc jobDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    SERVICES.getService(IJobBaseService.class).processJobLogCleanupJob(jobDesc);
  }
}
