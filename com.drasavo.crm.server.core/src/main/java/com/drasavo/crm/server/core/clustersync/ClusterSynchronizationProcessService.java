/*
 * Publishes the cache status of this server node and keeps the status that other nodes published.
 * To publish, it asks every registered status provider service for its status and hands the list
 * to the JMS adapter service. Status received from another node is stored under that node's id.
 */
package com.drasavo.crm.server.core.clustersync;

import com.drasavo.crm.server.core.clustersync.jms.IClusterSynchronizationJmsAdapterService;
import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;
import com.drasavo.crm.shared.core.clustersync.IClusterSynchronizationProcessService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * This node in the cluster: its id (new at each start), the cache status of its services that it publishes, and the
 * status the other nodes published.
 */
public class ClusterSynchronizationProcessService extends AbstractService implements IClusterSynchronizationProcessService {
  /**
   * A static field, so every instance in this JVM reports the same id, and a new random id is
   * drawn each time the class is loaded.
   */
  private static final String s_clusterNodeId = UUID.randomUUID().toString();

  private final Map<String, List<ClusterServiceStatus>> m_foreignNodeStatus = new ConcurrentHashMap<String, List<ClusterServiceStatus>>();

  @Override
  public String getClusterNodeId() {
    return s_clusterNodeId;
  }

  @Override
  public void publishServerCacheStatus() throws ProcessingException {
    List<ClusterServiceStatus> statusList = new ArrayList<ClusterServiceStatus>();
    // A provider that returns null is left out, so the published list can be shorter than the
    // number of providers or empty.
    for (IClusterSynchronizationStatusProviderService provider : SERVICES.getServices(IClusterSynchronizationStatusProviderService.class)) {
      ClusterServiceStatus status = provider.getClusterStatus();
      if (status != null) {
        statusList.add(status);
      }
    }
    SERVICES.getService(IClusterSynchronizationJmsAdapterService.class).publishServerCacheStatus(statusList);
  }

  @Override
  public void updateForeignClusterNodeStatus(String originNodeId, List<ClusterServiceStatus> statusList) throws ProcessingException {
    // The newest list replaces any earlier one from the same node. ConcurrentHashMap throws
    // NullPointerException if originNodeId or statusList is null.
    m_foreignNodeStatus.put(originNodeId, statusList);
  }
}
