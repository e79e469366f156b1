/*
 * Stand-in for the framework's "bookmarks changed" client notification, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.bookmark;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

public class BookmarkChangedClientNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;
}
