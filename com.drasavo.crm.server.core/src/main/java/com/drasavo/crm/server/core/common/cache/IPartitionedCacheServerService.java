package com.drasavo.crm.server.core.common.cache;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;
import com.drasavo.crm.shared.core.common.cache.IPartitionedCacheProviderService;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Server side API for partitioned cache.
 */
public interface IPartitionedCacheServerService<S> extends IPartitionedCacheProviderService<S>, IServerService {

  /**
   * Fill cluster status
   */
  void fillClusterServiceStatus(ClusterServiceStatus serviceStatus);

  /**
   * Reload items without sending a cluster synchronization notification.
   */
  List<S> reloadItemsWithoutClusterSynchronizationNotification(String changedUserId, String changedClusterNodeId, List<Class<? extends S>> itemClasses);

  /**
   * Calculates the owner key for the given provided key.<br>
   * The owner key is used to put and retrieve the item from cache.
   */
  PartitionedCacheKey<S> calculateOwnerCacheKey(PartitionedCacheKey<S> cacheKey) throws ProcessingException;

}
