/*
 * Removes a single bookmark and the rows that depend on it. It runs as the counting-semaphore step
 * for one BookmarkKey, and a null key is skipped. The runnable decides first whether the session
 * user is restricted: the delete permission level is OWN and the user does not own the bookmark. A
 * restricted user loses only their own link row, sharings where they are the recipient, and folder
 * entries in their own folders, while the bookmark stays. Otherwise every link, sharing and folder
 * entry for the bookmark is deleted, and then the bookmark itself. Relevant users are notified
 * before the first delete, and the execution counter grows once per processed key.
 */
package com.drasavo.crm.server.core.common.bookmark;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkKey;
import com.drasavo.crm.shared.core.common.bookmark.DeleteBookmarkPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.security.IPermissionLevel;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.service.SERVICES;

public class RemoveBookmarkSemaphoreRunnable extends AbstractCountingSemaphoreRunnable<BookmarkKey> {

  @Override
  public void runWithinSemaphore(boolean removeDependendData, boolean removeParentData, BookmarkKey key) throws ProcessingException {
    if (key == null) {
      return;
    }

    UserKey userKey = AbstractCoreServerSession.get().getUserKey();

    HQuery<?> hquery;
    // The bookmark is loaded through getSuperUser, so the ownership check below works on the
    // stored owner key.
    BsiBookmark bookmark = JPA.getSuperUser(BsiBookmark.class, key);

    boolean isBookmarkOwner = userKey.equals(bookmark.getUserKey());
    // Check if user is allowed to delete BsiBookmark
    IPermissionLevel level = CoreAccess.getLevel(DeleteBookmarkPermission.class, CoreAccess.getPartitionUid(bookmark.getKey()));
    // Example: level OWN with a bookmark owned by another user gives true. Any other level, or the
    // owner deleting their own bookmark, gives false.
    boolean restrictUser = level == IPermissionLevel.OWN && !isBookmarkOwner;

    ICoreBookmarkBaseService service = SERVICES.getService(ICoreBookmarkBaseService.class);
    service.notifyAllRelevantUsers(key);

    CoreBinds binds = new CoreBinds();
    // When the user is not restricted, null is passed in place of the user condition, so the
    // delete keys only on the bookmark.
    hquery = JPA.createSQL92Query(QL.deleteFrom("BsiBookmarkUser").where(
        QL.eq("bookmarkKey", binds.setBookmarkKey(key)), 
        (restrictUser ?  QL.eq("userKey", binds.setUserKey(userKey)) : null))
        );
    // Bind values collected while building the statement are applied here, and row-level
    // constraints are switched off for the delete.
    hquery = binds.applyQueryParameters(hquery).enableRowLevelConstraints(false);
    hquery.executeUpdate();
    // Clearing the binds keeps the parameters of the previous statement from being applied to the
    // next one.
    binds.clear();
    hquery = JPA.createSQL92Query(QL.deleteFrom("BsiSharing").where(
        QL.eq("itemKey", binds.setBookmarkKey(key)), 
        (restrictUser ?  QL.eq("recipientKey", binds.setUserKey(userKey)) : null))
        );
    hquery = binds.applyQueryParameters(hquery).enableRowLevelConstraints(false);
    hquery.executeUpdate();
    binds.clear();
    // A restricted user keeps other users' folder entries. The subselect limits deletion to
    // folders whose userKey is the current user.
    hquery = JPA.createSQL92Query(QL.deleteFrom("BsiFolderContent").where(
        QL.eq("itemKey", binds.setBookmarkKey(key)), 
        restrictUser ? QL.in("folderKey", QL.select("key").from("BsiFolder").where(QL.eq("userKey", binds.setUserKey(userKey)))): null)
        );
    hquery = binds.applyQueryParameters(hquery).enableRowLevelConstraints(false);
    hquery.executeUpdate();

    // the bookmark itself is only deleted when the user is not restricted to own entries
    if (!restrictUser) {
      JPA.delete(bookmark);
    }

    // Reached only for a non-null key, whether or not the bookmark row itself was deleted.
    incrementExecutionCounter();
  }
}
