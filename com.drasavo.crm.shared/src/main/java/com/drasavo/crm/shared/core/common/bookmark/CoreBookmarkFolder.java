/*
 * Serializable tree node of bookmarks: a folder holds its key, title, id, owner and startup
 * bookmark plus a list of bookmarks and a list of sub folders, each again a CoreBookmarkFolder.
 * addBookmarks appends to or replaces the bookmark list, and addFolder keeps sub folders unique by
 * id, keeping the held one or swapping in the new one depending on replace. The getters return the
 * live lists, so callers that change them change the folder.
 */
package com.drasavo.crm.shared.core.common.bookmark;

import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.eclipse.scout.rt.shared.services.common.bookmark.Bookmark;

/**
 * Core bookmark folder.
 */
public class CoreBookmarkFolder implements Serializable {
  private static final long serialVersionUID = 1L;
  private FolderKey m_key;
  private String m_title;
  private Bookmark m_startupBookmark;
  private Long m_id;
  private UserKey m_owner;

  public FolderKey getKey() {
    return m_key;
  }

  public void setKey(FolderKey key) {
    m_key = key;
  }

  public String getTitle() {
    return m_title;
  }

  public void setTitle(String title) {
    m_title = title;
  }

  public Bookmark getStartupBookmark() {
    return m_startupBookmark;
  }

  public void setStartupBookmark(Bookmark startupBookmark) {
    m_startupBookmark = startupBookmark;
  }

  public Long getId() {
    return m_id;
  }

  public void setId(Long id) {
    m_id = id;
  }

  public UserKey getOwner() {
    return m_owner;
  }

  public void setOwner(UserKey owner) {
    m_owner = owner;
  }

  /**
   * Both lists are created once and never reassigned; they are only changed in place.
   */
  private final List<Bookmark> m_bookmarks = new ArrayList<Bookmark>();
  private final List<CoreBookmarkFolder> m_folders = new ArrayList<CoreBookmarkFolder>();

  /**
   * @param replace
   *          true to replace the bookmarks held so far
   */
  public void addBookmarks(List<Bookmark> bookmarks, boolean replace) {
    // With replace the list is cleared first, even when bookmarks is null, which leaves the folder
    // without bookmarks.
    if (replace) {
      m_bookmarks.clear();
    }
    if (bookmarks != null) {
      m_bookmarks.addAll(bookmarks);
    }
  }

  public List<Bookmark> getBookmarks() {
    return m_bookmarks;
  }

  /**
   * @param replace
   *          true to replace a sub folder with the same id
   */
  public void addFolder(CoreBookmarkFolder folder, boolean replace) {
    if (folder == null) {
      return;
    }
    // Sub folders without an id never match, so folders with null ids are always added. Example:
    // holding a folder with id 5, adding another with id 5 without replace does nothing; with
    // replace the old one is removed and the new one appended at the end.
    for (Iterator<CoreBookmarkFolder> it = m_folders.iterator(); it.hasNext();) {
      CoreBookmarkFolder f = it.next();
      if (f.getId() != null && f.getId().equals(folder.getId())) {
        if (!replace) {
          return;
        }
        it.remove();
      }
    }
    m_folders.add(folder);
  }

  public List<CoreBookmarkFolder> getFolders() {
    return m_folders;
  }
}
