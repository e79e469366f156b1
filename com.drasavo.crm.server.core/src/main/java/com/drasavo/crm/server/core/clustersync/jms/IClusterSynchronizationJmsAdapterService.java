/*
 * Declares a cluster-synchronization adapter with an enabled check, register and unregister calls,
 * a request for server cache status, publication of a list of ClusterServiceStatus values, and
 * publication of one IClusterNotification. All calls except isEnabled may throw
 * ProcessingException.
 */
package com.drasavo.crm.server.core.clustersync.jms;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;
import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IClusterSynchronizationJmsAdapterService {

  boolean isEnabled();

  void register() throws ProcessingException;

  void unregister() throws ProcessingException;

  void requestServerCacheStatus() throws ProcessingException;

  void publishServerCacheStatus(List<ClusterServiceStatus> status) throws ProcessingException;

  void publishClusterNotification(IClusterNotification notification) throws ProcessingException;

}
