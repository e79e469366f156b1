/*
 * Declares a service that publishes a user map, also for a named cache and key, and reports into a
 * cluster service status.
 */
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IUserMapService {

  void publishUserMap() throws ProcessingException;

  void publishUserMapInternal(String cacheName, String cacheKey) throws ProcessingException;

  void fillClusterServiceStatus(ClusterServiceStatus status);
}
