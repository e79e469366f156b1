/*
 * Fieldless cluster message that UserMapService sends when a user map publish asks for cluster
 * sync.
 */
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;

public class UserMapCacheChangedClusterNotification implements IClusterNotification {

  private static final long serialVersionUID = 1L;
}
