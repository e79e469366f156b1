/*
 * Stand-in for the framework's "permission cache reset" client notification, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.security;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

public class ResetAccessControlChangedNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;
}
