// Stand-in for the framework interface org.eclipse.scout.rt.server.services.common.clientnotification.IClientNotificationService (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.clientnotification;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;
import org.eclipse.scout.service.IService;

public interface IClientNotificationService extends IService {

  void putNotification(IClientNotification notification, IClientNotificationFilter filter);

  /**
   * @return the notifications for the session of the calling thread, waiting up to blockingTimeout milliseconds for
   *         one when there are none
   */
  IClientNotification[] getNextNotifications(long blockingTimeout);
}
