package com.drasavo.crm.server.core.scheduler.jobs;

import com.drasavo.crm.server.core.common.monitoring.BsiJob;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Factory that creates {@link IJob}s from their DB entities and checks their integrity.
 * 
 * @see JobFactories
 */
public interface IJobFactory {

  /**
   * @param jobEntity
   *          job entity from db
   * @return job or <code>null</code>
   */
  IJob createJob(BsiJob jobEntity) throws ProcessingException;

  /**
   * checks the integrity of the job in the DB and repairs it if possible
   */
  void checkAndRepairJobIntegrity(IJob job) throws ProcessingException;
}
