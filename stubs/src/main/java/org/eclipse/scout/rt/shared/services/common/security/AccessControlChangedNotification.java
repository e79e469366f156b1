/*
 * Stand-in for the framework's "permissions changed" client notification, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.security;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

public class AccessControlChangedNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;
}
