/*
 * Serializable parameter holder for the bookmark form: which bookmark, by key or as object, which
 * folder and which partition to work on. Its setters keep the values without checks, so any of
 * them may be null; ICoreBookmarkProcessService takes it in prepareCreate and load.
 */
package com.drasavo.crm.shared.core.common.bookmark;

import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;
import org.eclipse.scout.rt.shared.services.common.bookmark.Bookmark;

/**
 * Core bookmark form param.
 */
public class CoreBookmarkFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private BookmarkKey m_bookmarkKey;
  private FolderKey m_folderKey;
  private Bookmark m_bookmark;
  private Uid m_partitionUid;

  public BookmarkKey getBookmarkKey() {
    return m_bookmarkKey;
  }

  public void setBookmarkKey(BookmarkKey bookmarkKey) {
    m_bookmarkKey = bookmarkKey;
  }

  public FolderKey getFolderKey() {
    return m_folderKey;
  }

  public void setFolderKey(FolderKey folderKey) {
    m_folderKey = folderKey;
  }

  public Bookmark getBookmark() {
    return m_bookmark;
  }

  public void setBookmark(Bookmark bookmark) {
    m_bookmark = bookmark;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
