/*
 * Describes the process definition store to the cluster synchronization status view. It builds a
 * status with a fixed name, a localized description and the current date. The cache server service
 * then fills in the last-change user, node and date.
 */
package com.drasavo.crm.server.core.process.cache;

import com.drasavo.crm.server.core.clustersync.IClusterSynchronizationStatusProviderService;
import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;

import java.util.Date;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProcessDefinitionCacheClusterStatusProviderService extends AbstractService implements IClusterSynchronizationStatusProviderService {

  private static final String CLUSTER_STATUS_PROVIDER_ID = "ProcessDefinitionStore";

  @Override
  public ClusterServiceStatus getClusterStatus() throws ProcessingException {
    IProcessDefinitionCacheServerService service = SERVICES.getService(IProcessDefinitionCacheServerService.class);
    ClusterServiceStatus serviceStatus = new ClusterServiceStatus();
    serviceStatus.setServiceName(CLUSTER_STATUS_PROVIDER_ID);
    serviceStatus.setDescription(TEXTS.get("ProcessDefinitionStoreDescription"));
    serviceStatus.setStatusDate(new Date());
    service.fillClusterServiceStatus(serviceStatus);

    return serviceStatus;
  }

  @Override
  public boolean reloadClusterCache(String resourceName) throws ProcessingException {
    // Other resource names return false, so the caller can tell they are not handled here; this
    // provider's own name returns true although nothing is reloaded.
    if (CompareUtility.notEquals(CLUSTER_STATUS_PROVIDER_ID, resourceName)) {
      return false;
    }

    // we don't support reloading of cluster cache
    return true;
  }

}
