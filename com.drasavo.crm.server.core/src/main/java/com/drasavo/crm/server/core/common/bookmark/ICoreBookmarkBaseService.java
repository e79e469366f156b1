/*
 * The server-side bookmark service offers operations for creating bookmarks, loading and storing
 * their form data, sharing, parent folders and per-user link rows. It also removes bookmarks,
 * cleans up per-user data after sharing changes or user merges, and notifies affected users. Form
 * operations pass an AbstractFormData, usually together with a CoreBookmarkFormParam. The store
 * operations for flat data and user links take a Scout Bookmark plus a reset flag. Removal comes
 * in two overloads, one with an explicit super-user flag, and both return an int.
 */
package com.drasavo.crm.server.core.common.bookmark;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkKey;
import com.drasavo.crm.shared.core.common.bookmark.CoreBookmarkFormParam;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.bookmark.Bookmark;

public interface ICoreBookmarkBaseService extends IServerService {
  void prepareCreate(CoreBookmarkFormParam param, AbstractFormData data);

  void create(AbstractFormData data) throws ProcessingException;

  void loadFlat(CoreBookmarkFormParam param, AbstractFormData data) throws ProcessingException;

  void loadParentFolder(AbstractFormData data) throws ProcessingException;

  void loadSharing(CoreBookmarkFormParam param, AbstractFormData data) throws ProcessingException;

  Object[][] loadBookmarkData() throws ProcessingException;

  /**
   * The reset flag is passed through to the storing of the bookmark's own row. The same pairing of
   * Bookmark and reset is used for the user link rows.
   */
  void storeFlat(Bookmark bookmark, boolean reset) throws ProcessingException;

  void storeSharing(AbstractFormData data) throws ProcessingException;

  void storeParentFolder(AbstractFormData data) throws ProcessingException;

  void storeBookmarkUser(Bookmark bookmark, boolean reset) throws ProcessingException;

  int remove(BookmarkKey... bookmarkKey) throws ProcessingException;

  /**
   * Takes any number of keys through varargs, so the caller may pass none.
   */
  int remove(boolean superUser, BookmarkKey... bookmarkKey) throws ProcessingException;

  /**
   * Takes the caller's CoreBinds next to the user key. This is the same pairing the removal
   * runnable uses when it attaches bind values to a QL statement before applying them to a query.
   */
  QL.ISelectStatement getBookmarkKeySelectForSuperUserQuery(UserKey userKey, CoreBinds binds);

  void cleanupBookmarkDataForUsersAfterSharingChange(UserKey... userKey) throws ProcessingException;
  
  void cleanupBookmarkDataForUsersAfterMerge(UserKey userKey) throws ProcessingException;

  FolderKey getUserBookmarkRootFolderKey(UserKey userKey) throws ProcessingException;

  void setParentFolderForBookmark(BookmarkKey bookmarkKey, FolderKey folderKey) throws ProcessingException;

  BookmarkKey getStartupBookmarkKey();

  /**
   * The removal runnable calls this before it deletes anything for the given key.
   */
  void notifyAllRelevantUsers(BookmarkKey... bookmarkKey) throws ProcessingException;

  UserKey[] getOwnerUsers(BookmarkKey... bookmarkKey);
}
