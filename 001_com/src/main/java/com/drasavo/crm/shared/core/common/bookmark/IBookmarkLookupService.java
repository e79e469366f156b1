package com.drasavo.crm.shared.core.common.bookmark;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Service of the bookmark lookup (implemented by BookmarkLookupService).
 */
public interface IBookmarkLookupService extends ILookupService {}
