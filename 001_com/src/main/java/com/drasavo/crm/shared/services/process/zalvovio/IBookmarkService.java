package com.drasavo.crm.shared.services.process.zalvovio;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.scout.shared.services.common.bookmark.Bookmark;

import java.util.List;

/**
 * Returns the bookmarks for the calling context.
 */
public interface IBookmarkService extends IService {

  List<Bookmark> readBookmark() throws ProcessingException;

}
