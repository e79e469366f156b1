package com.drasavo.crm.shared.core.common.bookmark;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Key of a bookmark user (bookmarkKey, userKey).
 */
public final class BookmarkUserKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(BookmarkUserKey.class, 97816670L, "Bookmark User", "Bookmark Users");

  /**
   * Value order is fixed: index 0 is the bookmark, index 1 is the user. getBookmarkKey and
   * getUserKey read those indexes.
   */
  private BookmarkUserKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static BookmarkUserKey create(Long bookmarkKey, Long userKey) {
    // A single null part stays in the key, so create(5L, null) builds a key with no user. Only two
    // nulls give no key.
    if (bookmarkKey == null && userKey == null) {
      return null;
    }
    return new BookmarkUserKey(bookmarkKey, userKey);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static BookmarkUserKey createEx(BookmarkKey bookmarkKey, UserKey userKey) {
    if (bookmarkKey == null && userKey == null) {
      return null;
    }
    // Parts are reduced to raw values, so createEx and create with the same raw values build equal
    // keys.
    return create(rawOf(bookmarkKey), rawOf(userKey));
  }

  public BookmarkKey getBookmarkKey() {
    return getKey(0, BookmarkKey.class);
  }

  public UserKey getUserKey() {
    return getKey(1, UserKey.class);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
