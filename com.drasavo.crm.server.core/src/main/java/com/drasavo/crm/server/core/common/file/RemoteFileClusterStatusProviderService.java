/*
 * Reports the cluster synchronization status of remote files under the provider id "RemoteFile".
 * It builds a status object with that name, a localized description and the current time, then
 * lets the cluster-aware remote file service add the last change date, user and node.
 */
package com.drasavo.crm.server.core.common.file;

import com.drasavo.crm.server.core.clustersync.IClusterSynchronizationStatusProviderService;
import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;

import java.util.Date;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class RemoteFileClusterStatusProviderService extends AbstractService implements IClusterSynchronizationStatusProviderService {

  /**
   * Used both as the service name in the status and as the resource name that reloadClusterCache
   * answers to.
   */
  private static final String CLUSTER_STATUS_PROVIDER_ID = "RemoteFile";

  @Override
  public ClusterServiceStatus getClusterStatus() throws ProcessingException {
    IClusterSynchronizationCoreRemoteFileService service = SERVICES.getService(IClusterSynchronizationCoreRemoteFileService.class);

    ClusterServiceStatus serviceStatus = new ClusterServiceStatus();
    serviceStatus.setServiceName(CLUSTER_STATUS_PROVIDER_ID);
    serviceStatus.setDescription(TEXTS.get("RemoteFileDescription"));
    serviceStatus.setStatusDate(new Date());

    // Without this call the status would carry only name, description and time, with no
    // last-change data.
    service.fillClusterServiceStatus(serviceStatus);

    return serviceStatus;
  }

  @Override
  public boolean reloadClusterCache(String resourceName) throws ProcessingException {
    // Answers true only for the resource name "RemoteFile"; any other name, including null, gives
    // false. No cache is reloaded here.
    if (CompareUtility.notEquals(CLUSTER_STATUS_PROVIDER_ID, resourceName)) {
      return false;
    }
    return true;
  }
}
