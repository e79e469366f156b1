/*
 * Creates a BackendUserJob from a job database entity using only its key and name. BackendUserJob
 * sets the job type itself and leaves both series patterns null.
 */
package com.drasavo.crm.server.core.scheduler.jobs;

import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.server.core.scheduler.AbstractJobFactory;

import org.eclipse.scout.commons.exception.ProcessingException;

public class BackendUserJobFactory extends AbstractJobFactory {

  @Override
  protected IJob execCreateJob(BsiJob bsiJob) throws ProcessingException {
    BackendUserJob job = new BackendUserJob(bsiJob.getKey(), bsiJob.getName());
    return job;
  }
}
