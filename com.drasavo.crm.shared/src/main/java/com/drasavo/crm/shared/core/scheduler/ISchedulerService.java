/*
 * Service contract for restarting the scheduler, with or without a flag for reloading jobs from
 * the database first, and for scheduling one job, given by its key, right away.
 */
package com.drasavo.crm.shared.core.scheduler;

import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service of the scheduler (implemented by SchedulerService).
 */
public interface ISchedulerService extends IService {
  void restartScheduler() throws ProcessingException;

  void restartScheduler(boolean reloadJobsFromDBFirst) throws ProcessingException;

  boolean scheduleJobNow(JobKey jobKey) throws ProcessingException;
}
