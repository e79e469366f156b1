/*
 * Stand-in for the framework's "permissions changed" client notification, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.security;

import java.security.Permissions;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

public class AccessControlChangedNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;

  private final Permissions m_permissions;

  /**
   * @param permissions
   *          the user's new permissions, null when the client is to load them again
   */
  public AccessControlChangedNotification(Permissions permissions) {
    m_permissions = permissions;
  }

  public Permissions getPermissions() {
    return m_permissions;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[permissions " + (m_permissions != null ? "sent" : "to be reloaded") + "]";
  }
}
