package com.drasavo.crm.shared.core.common.bookmark;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;

/**
 * Shared support of the bookmark domain: registers its keys, code types and permissions.
 */
public class BookmarkDomainSupport implements IBookmarkDomain {
  public static final int ID = 71005;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(BookmarkKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BookmarkUserKey.DESCRIPTOR);
    DomainRegistry.registerPermission(CreateBookmarkPermission.class);
    DomainRegistry.registerPermission(DeleteBookmarkPermission.class);
    DomainRegistry.registerPermission(ReadBookmarkPermission.class);
    DomainRegistry.registerPermission(SharingBookmarkPermission.class);
    DomainRegistry.registerPermission(UpdateBookmarkPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return key != null ? key.getDescriptor().getName() + " " + DomainUtility.valueOf(key) : null;
  }
}
