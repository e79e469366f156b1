/*
 * Server service contract for reading the cluster synchronization status and asking for a cluster
 * cache reload identified by a string.
 */
package com.drasavo.crm.server.core.clustersync;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IClusterSynchronizationStatusProviderService extends IServerService {

  ClusterServiceStatus getClusterStatus() throws ProcessingException;

  boolean reloadClusterCache(String vid) throws ProcessingException;

}
