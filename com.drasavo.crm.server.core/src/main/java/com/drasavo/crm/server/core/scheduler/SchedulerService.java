/*
 * Guards scheduler operations behind permissions before handing them to the scheduler base
 * service. Each method first checks a permission bound to the current partition. If the check
 * fails, it throws a VetoException with a localized message and nothing is delegated. Otherwise
 * the arguments pass through unchanged, and the base service's result, if any, is returned.
 */
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.RunJobPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.scheduler.ISchedulerService;
import com.drasavo.crm.shared.core.scheduler.RestartSchedulerPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class SchedulerService extends AbstractService implements ISchedulerService {

  /**
   * Uses the same RestartSchedulerPermission check as the boolean overload, but calls the base
   * service's restart without arguments.
   */
  public void restartScheduler() throws ProcessingException {
    if (!CoreAccess.check(new RestartSchedulerPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(ISchedulerBaseService.class).restartScheduler();
  }

  @Override
  public void restartScheduler(boolean reloadJobsFromDBFirst) throws ProcessingException {
    if (!CoreAccess.check(new RestartSchedulerPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(ISchedulerBaseService.class).restartScheduler(reloadJobsFromDBFirst);
  }

  @Override
  public boolean scheduleJobNow(JobKey jobKey) throws ProcessingException {
    // Running a single job now needs RunJobPermission rather than the restart permission.
    if (!CoreAccess.check(new RunJobPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    return SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(jobKey);
  }
}
