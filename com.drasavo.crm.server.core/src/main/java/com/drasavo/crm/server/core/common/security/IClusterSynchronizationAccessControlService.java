/*
 * Declares a server service that is also a core access control service. It clears named caches,
 * either fully or only for given user ids, and reports into a cluster service status.
 */
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;
import com.drasavo.crm.shared.core.common.security.ICoreAccessControlService;

public interface IClusterSynchronizationAccessControlService extends ICoreAccessControlService, IServerService {

  void clearCacheInternal(String cacheName, String cacheKey);

  void clearCacheOfUserIdsInternal(String cacheName, String cacheKey, String... userIds);

  void fillClusterServiceStatus(ClusterServiceStatus status);

}
