/*
 * Reports the job scheduler's state to the cluster synchronization status view and lets that view
 * restart the scheduler. getClusterStatus fills in a fixed name, localized texts and the current
 * time, then passes the partly filled status to the cluster scheduler service to complete it.
 * reloadClusterCache acts only when the request names this provider.
 */
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.server.core.clustersync.IClusterSynchronizationStatusProviderService;
import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;
import com.drasavo.crm.shared.core.scheduler.ISchedulerService;

import java.util.Date;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class SchedulerClusterStatusProviderService extends AbstractService implements IClusterSynchronizationStatusProviderService {

  /**
   * Written as the service name of each status and compared with the resource name in
   * reloadClusterCache, so both sides use the same identifier.
   */
  private static final String CLUSTER_STATUS_PROVIDER_ID = "JobScheduler";

  @Override
  public ClusterServiceStatus getClusterStatus() throws ProcessingException {
    IClusterSynchronizationSchedulerService clusterSchedulerService = SERVICES.getService(IClusterSynchronizationSchedulerService.class);

    ClusterServiceStatus serviceStatus = new ClusterServiceStatus();
    serviceStatus.setServiceName(CLUSTER_STATUS_PROVIDER_ID);
    serviceStatus.setDescription(TEXTS.get("JobSchedulerDescription"));
    serviceStatus.setReloadClusterCacheMenuText(TEXTS.get("RestartScheduler_"));
    serviceStatus.setStatusDate(new Date());

    // The scheduler-specific details are left to the cluster scheduler service, which receives the
    // status after the fixed fields have been set.
    clusterSchedulerService.fillClusterServiceStatus(serviceStatus);

    return serviceStatus;
  }

  @Override
  public boolean reloadClusterCache(String resourceName) throws ProcessingException {
    // Requests for other providers, or with a null name, return false so the caller can tell this
    // provider did not handle them.
    if (CompareUtility.notEquals(CLUSTER_STATUS_PROVIDER_ID, resourceName)) {
      return false;
    }

    // Passes true so that, going by the parameter name in SchedulerService, jobs are reloaded from
    // the database before the restart.
    SERVICES.getService(ISchedulerService.class).restartScheduler(true);
    return true;
  }
}
