/*
 * Row level permission to delete one bookmark: the base class gets the name and a null partition,
 * and the bookmark key is kept in a final field for readers of getBookmarkKey.
 */
package com.drasavo.crm.shared.core.common.bookmark;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the item with the given key.
 */
public class DeleteBookmarkPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final BookmarkKey m_bookmarkKey;

  public DeleteBookmarkPermission(BookmarkKey bookmarkKey) {
    super("DeleteBookmarkPermission", null);
    m_bookmarkKey = bookmarkKey;
  }

  public BookmarkKey getBookmarkKey() {
    return m_bookmarkKey;
  }
}
