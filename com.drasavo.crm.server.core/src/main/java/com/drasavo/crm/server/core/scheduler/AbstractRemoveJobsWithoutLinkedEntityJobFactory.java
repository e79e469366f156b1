/*
 * Job factory base whose integrity check removes jobs that no longer belong to an entity.
 * Subclasses decide this through isNoEntityLinked. An unlinked job is logged, unregistered and
 * removed through the job service. A linked job goes through the inherited check, which stores it
 * in the database.
 */
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.server.core.common.monitoring.IJobBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.SERVICES;

/**
 * base class for job-factories that remove jobs which are not linked to an entity.
 */
public abstract class AbstractRemoveJobsWithoutLinkedEntityJobFactory extends AbstractJobFactory {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractRemoveJobsWithoutLinkedEntityJobFactory.class);

  /**
   * @return true if the job is not connected to an entity, false otherwise
   */
  protected abstract boolean isNoEntityLinked(IJob job);

  @Override
  public void checkAndRepairJobIntegrity(IJob job) throws ProcessingException {
    if (isNoEntityLinked(job)) {
      // The job type's code text is looked up only to build the debug message.
      String jobTypeText = CODES.getCodeType(JobTypeCodeType.class).getCode(job.getJobType()).getText();
      LOG.debug("Found " + jobTypeText + " job [" + job.getJobName() + ", " + job.getJobKey() + "] not connected to " + jobTypeText + " entity. -> try to remove job now");
      // The job is dropped from the in-memory registry first, then removed through the job
      // service; unlinked jobs are never stored by the base class.
      ServerDomainRegistry.unregisterJob(job.getJobKey());

      IJobBaseService jobService = SERVICES.getService(IJobBaseService.class);
      jobService.removeJob(job.getJobKey(), false);
    }
    else {
      super.checkAndRepairJobIntegrity(job);
    }
  }

}
