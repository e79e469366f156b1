/*
 * Cluster notification with no fields: its type is the only thing it carries.
 */
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;

public class SchedulerClusterNotification implements IClusterNotification {
  private static final long serialVersionUID = 1L;

}
