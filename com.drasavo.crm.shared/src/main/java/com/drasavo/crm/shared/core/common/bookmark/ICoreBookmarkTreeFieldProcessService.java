/*
 * Declares the remote service operations behind a bookmark tree field: moving a folder under a new
 * parent folder, putting a bookmark into a folder, adding a sharing for a bookmark, and loading
 * the bookmark data as one root folder.
 */
package com.drasavo.crm.shared.core.common.bookmark;

import com.drasavo.crm.shared.core.common.sharing.RecipientDescriptor;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service of the core bookmark tree field process (implemented by CoreBookmarkTreeFieldProcessService).
 */
public interface ICoreBookmarkTreeFieldProcessService extends IService {
  /**
   * Only the keys are sent, so the caller does not need the folder objects themselves.
   */
  void setParentFolderForFolder(FolderKey folderKey, FolderKey newParentKey) throws ProcessingException;

  void setFolderForBookmark(FolderKey parentFolderKey, BookmarkKey childKey) throws ProcessingException;

  void addSharing(BookmarkKey key, RecipientDescriptor rd) throws ProcessingException;

  /**
   * Returns the top folder, from which the whole bookmark tree is reached.
   */
  CoreBookmarkFolder getBookmarkData() throws ProcessingException;
}
