/*
 * Shared part of the bookmark domain: initialize registers the bookmark and bookmark user key
 * descriptors and five bookmark permissions, and getDisplayName turns a bookmark key into its text
 * through BookmarkLookupCall.
 */
package com.drasavo.crm.shared.core.common.bookmark;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Shared support of the bookmark domain: registers its keys, code types and permissions.
 */
public class BookmarkDomainSupport implements IBookmarkDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(BookmarkDomainSupport.class);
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
    // Only BookmarkKey gets a text; any other key type, including BookmarkUserKey, falls through
    // to null.
    if (key instanceof BookmarkKey) {
      try {
        return CoreUtility.getKeyLookupText(BookmarkLookupCall.class, key);
      }
      catch (ProcessingException e) {
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
