/*
 * Scheduled job that refreshes the data warehouse by rebuilding all DWH data with DwhDataLoader.
 * The constructor fixes the job's identity, name and daily schedule, and execRun decides on each
 * run whether to rebuild.
 */
package com.drasavo.crm.server.core.dwh;

import com.drasavo.crm.server.core.common.seriespattern.SeriesPatternBaseService;
import com.drasavo.crm.server.core.dwh.internal.DwhDataLoader;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.dwh.IDwhDataService;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.core.runtime.Platform;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class DwhJob extends AbstractJob {
  public static final long JOB_ID = 114233L;

  public DwhJob() {
    // The daily pattern is built for hour 5, and JOB_ID becomes the job key.
    super(JobKey.create(JOB_ID), "DWH - Refresh",SeriesPatternBaseService.createSeriesPatternEveryDayAtHour(5));
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    // In development mode, only load while the DWH table is still empty
    if (!Platform.inDevelopmentMode() || SERVICES.getService(IDwhDataService.class).isEmpty()) {
      new DwhDataLoader().rebuildAll(jobRunDesc);
    } else {
      // Skipping only prints to standard output, and the run still ends normally.
      System.out.println("Not re-loading filled DWH table when in development mode");
    }
  }
}
