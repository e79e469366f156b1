/*
 * Scheduler operations for cluster synchronization: restarting the scheduler on behalf of a given
 * user and node, and filling in a ClusterServiceStatus.
 */
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;

public interface IClusterSynchronizationSchedulerService {

  void restartSchedulerInternal(boolean startNow, boolean runNow, String loggedUserId, String localNodeId);

  void fillClusterServiceStatus(ClusterServiceStatus status);

}
