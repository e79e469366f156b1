/*
 * Turns database entries of system jobs into the job objects registered in the domain registry,
 * and applies the series pattern loaded for each entry.
 */
package com.drasavo.crm.server.core.scheduler.jobs;

import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.server.core.common.monitoring.IJobBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.scheduler.AbstractJobFactory;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public class SystemJobFactory extends AbstractJobFactory {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(SystemJobFactory.class);

  @Override
  protected IJob execCreateJob(BsiJob bsiJob) throws ProcessingException {
    // The job instance comes from the domain registry by key. The entity supplies the key, the
    // name used in log messages and, below, the pattern.
    IJob systemJob = ServerDomainRegistry.getJob(bsiJob.getKey());
    if (systemJob == null) {
      LOG.error("Job [" + bsiJob.getName() + ", " + bsiJob.getKey() + "] in DB but not in Registry. Check that the given job is registered correctly or cleanup DB -> disabling job");
      try {
        // A job that is in the database but not in the registry is deactivated. If that fails, the
        // error is only logged, and null is returned in both cases.
        SERVICES.getService(IJobBaseService.class).deactivateJob(bsiJob.getKey(), false);
      }
      catch (ProcessingException e) {
        LOG.error("Could not deactivate Job [" + bsiJob.getName() + ", " + bsiJob.getKey() + "]", e);
      }
      return null;
    }

    // The loaded pattern overwrites whatever pattern the registered job currently has.
    SeriesPattern seriesPattern = loadSeriesPattern(bsiJob);
    systemJob.setSeriesPattern(seriesPattern);

    return systemJob;
  }
}
