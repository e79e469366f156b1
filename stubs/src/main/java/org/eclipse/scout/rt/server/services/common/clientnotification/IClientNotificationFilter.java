// Stand-in for the framework interface org.eclipse.scout.rt.server.services.common.clientnotification.IClientNotificationFilter (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.clientnotification;

import java.io.Serializable;

/**
 * Decides which sessions get a client notification; {@link #accept()} runs with the receiving session bound to the
 * thread.
 */
public interface IClientNotificationFilter extends Serializable {

  /**
   * @return false once the notification has expired
   */
  boolean isActive();

  /**
   * @return true if every accepting session gets the notification, false if the first one consumes it
   */
  boolean isMulticast();

  boolean accept();
}
