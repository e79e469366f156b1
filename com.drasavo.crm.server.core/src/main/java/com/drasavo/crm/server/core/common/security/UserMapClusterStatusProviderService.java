/*
 * Reports the user map's state to cluster monitoring and serves reload requests by scheduling
 * PublishUserMapJob to run now. The last-change date, user and node come from
 * IUserMapService.fillClusterServiceStatus.
 */
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.clustersync.IClusterSynchronizationStatusProviderService;
import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.scheduler.ISchedulerService;

import java.util.Date;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class UserMapClusterStatusProviderService extends AbstractService implements IClusterSynchronizationStatusProviderService {

  private static final String CLUSTER_STATUS_PROVIDER_ID = "UserMap";

  @Override
  public ClusterServiceStatus getClusterStatus() throws ProcessingException {
    IUserMapService service = SERVICES.getService(IUserMapService.class);

    ClusterServiceStatus serviceStatus = new ClusterServiceStatus();
    serviceStatus.setServiceName(CLUSTER_STATUS_PROVIDER_ID);
    serviceStatus.setDescription(TEXTS.get("UserMapDescription"));
    serviceStatus.setReloadClusterCacheMenuText(TEXTS.get("Reload"));

    // The status date is the time of this query, not the time of the last change.
    serviceStatus.setStatusDate(new Date());
    service.fillClusterServiceStatus(serviceStatus);
    return serviceStatus;
  }

  @Override
  public boolean reloadClusterCache(String resourceName) throws ProcessingException {
    // Only the resource name "UserMap" is handled here; any other name returns false and schedules
    // nothing.
    if (CompareUtility.notEquals(CLUSTER_STATUS_PROVIDER_ID, resourceName)) {
      return false;
    }
    SERVICES.getService(ISchedulerService.class).scheduleJobNow(JobKey.create(PublishUserMapJob.JOB_ID));
    return true;
  }
}
