package com.drasavo.crm.shared.core.common.bookmark;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a bookmark.
 */
public final class BookmarkKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(BookmarkKey.class, 103914L, "Bookmark", "Bookmarks");

  /**
   * Private: instances come only from create, which turns null and 0 into null.
   */
  private BookmarkKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static BookmarkKey create(Long value) {
    // A zero key gives null, as the javadoc explains. Any other value, negative ones included,
    // gives a key.
    return value == null || value.longValue() == 0 ? null : new BookmarkKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
