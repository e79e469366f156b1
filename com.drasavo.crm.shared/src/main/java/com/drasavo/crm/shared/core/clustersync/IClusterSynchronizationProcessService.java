package com.drasavo.crm.shared.core.clustersync;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Synchronization of the cluster nodes (cache invalidation between servers).
 */
public interface IClusterSynchronizationProcessService extends IService {

  /**
   * @return the id of this cluster node
   */
  String getClusterNodeId();

  /**
   * sends the status of this node's caches to the other nodes
   */
  void publishServerCacheStatus() throws ProcessingException;

  /**
   * stores the cache status that a foreign cluster node published
   *
   * @param originNodeId
   *          the id of the node that sent the status
   */
  void updateForeignClusterNodeStatus(String originNodeId, List<ClusterServiceStatus> statusList) throws ProcessingException;
}
