/*
 * Scheduled job that runs IAnonymiseCaseProcessService.anonymiseAll to anonymise every eligible
 * case. Its daily series pattern is built from hour 1 and minute 30.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.common.seriespattern.SeriesPatternBaseService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.IAnonymiseCaseProcessService;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class AnonymiseCaseJob extends AbstractJob {
  public static final long JOB_ID = 114234L;

  public AnonymiseCaseJob() {
    // The job key is created from JOB_ID, and the name and series pattern are handed to
    // AbstractJob.
    super(JobKey.create(Long.valueOf(JOB_ID)), "Anonymise cases", SeriesPatternBaseService.createSeriesPatternEveryDayAtHourMinute(1L, 30L));
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    SERVICES.getService(IAnonymiseCaseProcessService.class).anonymiseAll();
  }

}
