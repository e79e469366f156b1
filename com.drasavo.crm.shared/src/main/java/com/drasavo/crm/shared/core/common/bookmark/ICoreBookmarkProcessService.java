/*
 * Service contract for bookmark processing: prepareCreate and load take a CoreBookmarkFormParam
 * and return form data, create and store take form data and return form data, and further methods
 * store a bookmark flat, as a user's startup bookmark or per user. remove takes any number of
 * bookmark keys and returns an int, and removeStartupBookmark takes no arguments. Every method may
 * throw ProcessingException.
 */
package com.drasavo.crm.shared.core.common.bookmark;

import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.bookmark.Bookmark;
import org.eclipse.scout.service.IService;

/**
 * Service of the core bookmark process (implemented by CoreBookmarkProcessService).
 */
public interface ICoreBookmarkProcessService extends IService {
  AbstractFormData prepareCreate(CoreBookmarkFormParam formParam) throws ProcessingException;

  AbstractFormData create(AbstractFormData formDataGeneric) throws ProcessingException;

  AbstractFormData load(CoreBookmarkFormParam formParam) throws ProcessingException;

  AbstractFormData store(AbstractFormData formDataGeneric) throws ProcessingException;

  void storeFlat(Bookmark flatData, boolean isDummy) throws ProcessingException;

  void storeStartupBookmark(UserKey userKey, Bookmark bookmark) throws ProcessingException;

  void storeBookmarkUser(Bookmark bookmark, boolean retrieveKeystroke) throws ProcessingException;

  int remove(BookmarkKey... bookmarkIds) throws ProcessingException;

  void removeStartupBookmark() throws ProcessingException;
}
