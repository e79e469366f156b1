/*
 * Declares one Scout service call that reads a list of Scout Bookmark objects and may throw
 * ProcessingException.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.bookmark.Bookmark;

import java.util.List;

public interface IBookmarkService extends IService {

  List<Bookmark> readBookmark() throws ProcessingException;

}
