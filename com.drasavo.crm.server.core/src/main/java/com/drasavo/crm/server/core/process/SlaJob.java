/*
 * Scheduled job that runs every five minutes under job id 114185 and hands each run's descriptor
 * to ISlaService.processSlaJob; the run type and the starting user are not used.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.common.seriespattern.SeriesPatternBaseService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class SlaJob extends AbstractJob {

  /**
   * Fixed id used to build the job's JobKey; changing it gives the job a different key.
   */
  public static final long JOB_ID = 114185;

  public SlaJob() {
    super(JobKey.create(JOB_ID), "SLA Job", SeriesPatternBaseService.createSeriesPatternEveryXMinutes(5));
  }

  @Override
  protected void execRun(final IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    SERVICES.getService(ISlaService.class).processSlaJob(jobRunDesc);
  }

}
