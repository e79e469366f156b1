/*
 * Row level update permission for one bookmark: the permission name is fixed and the bookmark key
 * is kept, so a check can be made against that single row.
 */
package com.drasavo.crm.shared.core.common.bookmark;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the item with the given key.
 */
public class UpdateBookmarkPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final BookmarkKey m_bookmarkKey;

  public UpdateBookmarkPermission(BookmarkKey bookmarkKey) {
    // The second argument to the base constructor is always null here.
    super("UpdateBookmarkPermission", null);
    m_bookmarkKey = bookmarkKey;
  }

  public BookmarkKey getBookmarkKey() {
    return m_bookmarkKey;
  }
}
