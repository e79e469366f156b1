package com.drasavo.crm.shared.core.common.bookmark;

import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;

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
}
