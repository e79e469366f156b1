/*
 * Stand-in for the framework's set of a user's bookmarks, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.bookmark;

import java.io.Serializable;

/**
 * Empty in this stub, unlike Scout's, which holds user and global bookmark folders.
 */
public class BookmarkData implements Serializable {
  private static final long serialVersionUID = 1L;
}
