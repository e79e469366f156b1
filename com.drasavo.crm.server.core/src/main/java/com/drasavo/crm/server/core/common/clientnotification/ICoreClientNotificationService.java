/*
 * Adds to the Scout client notification service a way to put notifications without cluster
 * distribution, plus a direct publish used at transaction commit.
 */
package com.drasavo.crm.server.core.common.clientnotification;

import org.eclipse.scout.rt.server.services.common.clientnotification.IClientNotificationFilter;
import org.eclipse.scout.rt.server.services.common.clientnotification.IClientNotificationService;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

public interface ICoreClientNotificationService extends IClientNotificationService {

  /**
   * Puts a notification without distributing it to the other cluster nodes.
   */
  void putNonClusterDistributedNotification(IClientNotification notification, IClientNotificationFilter filter);

  /**
   * Delivers at once without transactional queuing. ClientNotificationTransactionMember calls it
   * during commit phase 2.
   */
  void publishNotification(IClientNotification notification, IClientNotificationFilter filter);
}
