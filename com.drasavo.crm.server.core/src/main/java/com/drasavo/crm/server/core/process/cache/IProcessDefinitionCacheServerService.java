/*
 * Server-side process definition cache contract that adds cluster status reporting and a removal
 * that does not publish a cluster synchronization notification.
 */
package com.drasavo.crm.server.core.process.cache;

import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.cache.IProcessDefinitionCacheService;

public interface IProcessDefinitionCacheServerService extends IProcessDefinitionCacheService {
  void fillClusterServiceStatus(ClusterServiceStatus serviceStatus);

  void removeFromCacheWithoutClusterSynchronizationNotification(String changedUserId, String changedClusterNodeId, Uid... processUids);
}
