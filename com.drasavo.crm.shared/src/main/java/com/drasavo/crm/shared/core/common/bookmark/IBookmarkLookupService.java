package com.drasavo.crm.shared.core.common.bookmark;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Service of the bookmark lookup (implemented by BookmarkLookupService).
 */
public interface IBookmarkLookupService extends ILookupService {}
