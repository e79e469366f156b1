/*
 * Loads bookmarks into form data and persists them, including their per-user rows, sharing and
 * folder placement, and tells client sessions when bookmark data changes. For a new bookmark,
 * create goes through storeFlat, which writes the generated id back onto the Bookmark.
 * storeSharing, storeParentFolder and storeBookmarkUser each build a BookmarkKey from that id, so
 * they need to run after it. Removal is handed to the semaphore service through a runnable whose
 * execution count becomes the result. The cleanup methods run super-user deletes and updates to
 * drop per-user rows and folder entries the user can no longer see, and to merge duplicate
 * bookmark root folders.
 */
package com.drasavo.crm.server.core.common.bookmark;

import static org.eclipse.scout.ql.QL.TRUE;
import static org.eclipse.scout.ql.QL.caseWhen;
import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.condition;
import static org.eclipse.scout.ql.QL.deleteFrom;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.existsInTable;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.isNull;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.not;
import static org.eclipse.scout.ql.QL.select;
import static org.eclipse.scout.ql.QL.update;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.common.sharing.BsiSharing_aliased;
import com.drasavo.crm.server.core.common.sharing.ISharingTableFieldBaseService;
import com.drasavo.crm.server.core.common.sharing.folder.BsiFolderContent_aliased;
import com.drasavo.crm.server.core.common.sharing.folder.IFolderBaseService;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.notification.UserKeyClientNotificationFilter;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkKey;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkUserKey;
import com.drasavo.crm.shared.core.common.bookmark.CoreBookmarkFormData;
import com.drasavo.crm.shared.core.common.bookmark.CoreBookmarkFormParam;
import com.drasavo.crm.shared.core.common.sharing.RecipientDescriptor;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.bookmark.Bookmark;
import org.eclipse.scout.rt.shared.services.common.bookmark.BookmarkChangedClientNotification;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CoreBookmarkBaseService extends AbstractService implements ICoreBookmarkBaseService {

  /**
   * Fills a fresh form only from the param and the session, without reading the database; the
   * owner defaults to the calling user.
   */
  @Override
  public void prepareCreate(CoreBookmarkFormParam param, AbstractFormData abstractFormData) {
    CoreBookmarkFormData formData = (CoreBookmarkFormData) abstractFormData;
    formData.getFolder().setValue(param.getFolderKey());
    formData.setBookmark(param.getBookmark());
    formData.getOwner().setValue(AbstractCoreServerSession.get().getUserKey());
  }

  /**
   * Stores only the bookmark row with isStartupBookmark false, so an existing startup bookmark is
   * not removed here; sharing, folder and per-user data are stored by separate calls.
   */
  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    CoreBookmarkFormData formData = (CoreBookmarkFormData) abstractFormData;
    storeFlat(formData.getBookmark(), false);
  }

  @Override
  public void loadFlat(CoreBookmarkFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CoreBookmarkFormData formData = (CoreBookmarkFormData) abstractFormData;
    BookmarkKey bookmarkKey = param.getBookmarkKey();
    // A null key leaves the form untouched instead of raising the veto used below for a missing
    // row.
    if (bookmarkKey == null) {
      return;
    }
    CoreBinds binds = new CoreBinds();

    BsiBookmark_aliased bookmark = new BsiBookmark_aliased("bm");
    BsiBookmarkUser_aliased bookmarkUser = new BsiBookmarkUser_aliased("bmu");
    BsiSharing_aliased sharing = new BsiSharing_aliased("sh");
    // The left outer join keeps the bookmark row even when the calling user has no BsiBookmarkUser
    // row, leaving columns 3 (shortcut) and 6 (user key) null. The case column yields 0 when no
    // sharing row references the bookmark, because max over no rows is null, and 1 otherwise.
    HQuery<Object[]> bookmarkQuery = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        select(
            bookmark.binaryData,
            bookmark.name,
            bookmark.pathText,
            bookmarkUser.keyShortcut,
            caseWhen()
                .when(isNull(select(QL.max("1"))
                    .from(sharing.TABLE)
                    .where(eq(bookmark.key, sharing.itemKey))), 0L)
                .otherwise(1L),
            bookmark.userKey,
            bookmarkUser.userKey)
                .from(bookmark.TABLE)
                .leftOuterJoinImplicit(bookmark.joinBookmarkUsers, bookmarkUser.ALIAS,
                    eq(bookmarkUser.userKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey())))
                .where(eq(bookmark.key, binds.setBookmarkKey(bookmarkKey)))));
    Object[] bookmarkRow = bookmarkQuery.uniqueResult();
    // No row for the key ends in a veto rather than an empty form.
    if (bookmarkRow != null && bookmarkRow.length > 0) {
      Bookmark bm = new Bookmark();
      if (bookmarkRow[0] != null) {
        bm.setSerializedData(TypeCastUtility.castValue(bookmarkRow[0], byte[].class));
      }
      bm.setId(bookmarkKey.unwrap());
      bm.setTitle(TypeCastUtility.castValue(bookmarkRow[1], String.class));
      bm.setText(TypeCastUtility.castValue(bookmarkRow[2], String.class));
      bm.setKeyStroke(TypeCastUtility.castValue(bookmarkRow[3], String.class));
      // Example: one sharing row exists, so column 4 is 1, giving kind 2 and icon "bookmark"; with
      // none it is 0, giving kind 1 and "bookmark_private". storeSharing uses the same mapping.
      boolean isShared = TypeCastUtility.castValue(bookmarkRow[4], Long.class) == 1L;
      bm.setKind(isShared ? 2 : 1);
      bm.setIconId(isShared ? "bookmark" : "bookmark_private");
      // The bookmark counts as new for the calling user when the join found no per-user row for
      // them.
      bm.setNew(bookmarkRow[6] == null);
      formData.setBookmark(bm);

      formData.getTitle().setValue(bm.getTitle());
      formData.getKeyStroke().setValue(bm.getKeyStroke());
      formData.getDescription().setValue(bm.getText());
      // The owner is the user stored on the bookmark itself, which can differ from the calling
      // user for a shared bookmark.
      formData.getOwner().setValue((UserKey) bookmarkRow[5]);
    }
    else {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Bookmark")));
    }
  }

  @Override
  public void loadParentFolder(AbstractFormData abstractFormData) throws ProcessingException {
    CoreBookmarkFormData formData = (CoreBookmarkFormData) abstractFormData;
    // Expects the form to already hold a Bookmark with its id, set by loadFlat or by storeFlat.
    BookmarkKey bookmarkKey = BookmarkKey.create(formData.getBookmark().getId());
    FolderKey folderKey = SERVICES.getService(IFolderBaseService.class).getParentFolderForItem(bookmarkKey);
    formData.getFolder().setValue(folderKey);
  }

  @Override
  public void loadSharing(CoreBookmarkFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CoreBookmarkFormData formData = (CoreBookmarkFormData) abstractFormData;
    SERVICES.getService(ISharingTableFieldBaseService.class).loadSharingTable(formData.getSharing(), param.getBookmarkKey());
  }

  /**
   * Returns the calling user's folder rows followed by the bookmark rows visible to them, in one
   * array; the row layout is defined by BookmarkLookupService.
   */
  @Override
  public Object[][] loadBookmarkData() throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    HQuery<Object[]> query = JPA.createSQL92Query(
        Object[].class,
        BookmarkLookupService.getUserFolderSelect(binds, null, false));
    binds.applyQueryParameters(query);
    List<Object[]> list = query.list();
    // The same binds object serves both queries, so its parameters are cleared before the second
    // select is built.
    binds.clear();
    query = JPA.createSQL92Query(
        Object[].class,
        BookmarkLookupService.getBookmarkSelectForCallingUser(binds, null));
    binds.applyQueryParameters(query);
    list.addAll(query.list());
    return list.toArray(new Object[list.size()][]);
  }

  // === Store ===

  @Override
  public void storeFlat(Bookmark bookmark, boolean isStartupBookmark) throws ProcessingException {
    // When storing a startup bookmark, the user's current startup bookmark is removed first (not
    // forced), so the new one replaces it.
    if (isStartupBookmark) {
      BookmarkKey startupBookmarkKey = getStartupBookmarkKey();
      if (startupBookmarkKey != null) {
        remove(startupBookmarkKey);
      }
    }
    if (bookmark != null) {
      BsiBookmark b;

      // An id of 0 marks an unsaved bookmark. A new entity owned by the calling user is persisted
      // before its fields are set; otherwise the stored entity is loaded, and a missing one means
      // it was deleted meanwhile.
      if (bookmark.getId() != 0) {
        BookmarkKey bookmarkKey = BookmarkKey.create(bookmark.getId());
        b = JPA.get(BsiBookmark.class, bookmarkKey);
      }
      else {
        b = ServerDomainRegistry.newJPAEntity(BsiBookmark.class);
        b.setUserKey(AbstractCoreServerSession.get().getUserKey());
        JPA.persist(b);
      }
      if (b == null) {
        throw new VetoException(TEXTS.get("ThisDataHasBeenDeletedMeanwhile"));
      }
      b.setName(bookmark.getTitle());
      b.setPathText(bookmark.getText());
      b.setBinaryData(bookmark.getSerializedData());
      // Only kind 2 counts as shared; every other kind is stored as private.
      b.setPrivateAccess(bookmark.getKind() != 2);
      b.setStartup(isStartupBookmark);
      // The key is read after persist, so a new entity's generated key is available to write back
      // into the Bookmark and to later calls that build a BookmarkKey from its id.
      BookmarkKey bookmarkKey = b.getKey();

      if (0 == bookmark.getId()) {
        bookmark.setId(bookmarkKey.unwrap());
      }

      // Only the owner is notified here; users the bookmark is shared with are reached through
      // notifyAllRelevantUsers.
      notifyOwnerUsers(bookmarkKey);
    }
  }

  @Override
  public void storeSharing(AbstractFormData abstractFormData) throws ProcessingException {
    CoreBookmarkFormData formData = (CoreBookmarkFormData) abstractFormData;
    BookmarkKey bookmarkKey = BookmarkKey.create(formData.getBookmark().getId());
    // The sharing table is written first; the private flag below is then derived from the same
    // form rows.
    SERVICES.getService(ISharingTableFieldBaseService.class).storeSharingTable(formData.getSharing(), bookmarkKey, formData.getOwner().getValue());

    boolean isPrivate = true;
    for (CoreBookmarkFormData.Sharing.SharingRowData row : formData.getSharing().getRows()) {
      // any inserted, unchanged or updated sharing row makes the bookmark shared
      if (row.getRowState() == 1 || row.getRowState() == 0 || row.getRowState() == 2) {
        isPrivate = false;
        break;
      }
    }
    // A missing entity only skips the database flag; the form's kind and icon are still updated.
    BsiBookmark crmBookmark = JPA.get(BsiBookmark.class, bookmarkKey);
    if (crmBookmark != null) {
      crmBookmark.setPrivateAccess(isPrivate);
    }
    if (isPrivate) {
      formData.getBookmark().setKind(1);
      formData.getBookmark().setIconId("bookmark_private");
    }
    else {
      formData.getBookmark().setKind(2);
      formData.getBookmark().setIconId("bookmark");
    }
  }

  @Override
  public void storeParentFolder(AbstractFormData abstractFormData) throws ProcessingException {
    CoreBookmarkFormData formData = (CoreBookmarkFormData) abstractFormData;
    Bookmark bookmark = formData.getBookmark();
    if (bookmark == null) {
      return;
    }
    FolderKey folderKey = (FolderKey) formData.getFolder().getValue();
    // With no folder chosen, the bookmark goes into the form's bookmark root folder.
    folderKey = (folderKey != null ? folderKey : formData.getBookmarkRootFolderKey());
    setParentFolderForBookmark(BookmarkKey.create(bookmark.getId()), folderKey);
  }

  @Override
  public void setParentFolderForBookmark(BookmarkKey bookmarkKey, FolderKey newFolderKey) throws ProcessingException {
    SERVICES.getService(IFolderBaseService.class).setParentFolderForItem(bookmarkKey, newFolderKey);
  }

  @Override
  public void storeBookmarkUser(Bookmark bookmark, boolean storeKeyStroke) throws ProcessingException {
    // The per-user row is keyed by bookmark and calling user and created lazily the first time it
    // is needed. A notification is sent only on creation; with storeKeyStroke false an existing
    // shortcut is left unchanged.
    BookmarkKey bookmarkKey = BookmarkKey.create(bookmark.getId());
    BookmarkUserKey bookmarkUserKey = BookmarkUserKey.createEx(bookmarkKey, AbstractCoreServerSession.get().getUserKey());
    BsiBookmarkUser bookmarkUser = JPA.get(BsiBookmarkUser.class, bookmarkUserKey);
    if (bookmarkUser == null) {
      bookmarkUser = ServerDomainRegistry.newJPAEntity(BsiBookmarkUser.class);
      bookmarkUser.setCompositeKey(bookmarkUserKey);
      JPA.persist(bookmarkUser);
      // notify bookmark changed on users client
      notifyUserInternal(AbstractCoreServerSession.get().getUserKey());
    }
    if (storeKeyStroke) {
      bookmarkUser.setKeyShortcut(bookmark.getKeyStroke());
    }
  }

  @Override
  public BookmarkKey getStartupBookmarkKey() {
    CoreBinds binds = new CoreBinds();
    // Selects the calling user's bookmark flagged as startup; storeFlat treats a null result as no
    // startup bookmark.
    BookmarkKey key = binds.applyQueryParameters(
        JPA.createSQL92Query(
            BookmarkKey.class,
            select("key")
                .from("BsiBookmark")
                .where(
                    eq("userKey", binds.setUserKey(AbstractCoreServerSession.get().getUserKey())),
                    eq("startup", TRUE))))
        .uniqueResult();
    return key;
  }

  @Override
  public int remove(BookmarkKey... bookmarkKeys) throws ProcessingException {
    return remove(false, bookmarkKeys);
  }

  @Override
  public int remove(boolean force, BookmarkKey... bookmarkKeys) throws ProcessingException {
    // Null or empty input returns 0 without entering the semaphore service.
    if (bookmarkKeys == null || bookmarkKeys.length == 0) {
      return 0;
    }
    RemoveBookmarkSemaphoreRunnable r = new RemoveBookmarkSemaphoreRunnable();
    SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(r, force, bookmarkKeys);
    // The count comes from the runnable's execution counter after the semaphore service has run it
    // with the given keys.
    return r.getExecutionCounter();
  }

  @Override
  public ISelectStatement getBookmarkKeySelectForSuperUserQuery(UserKey userKey, CoreBinds binds) {
    BsiBookmark_aliased bookmark = new BsiBookmark_aliased("bm");
    // Builds a subselect of bookmark keys readable by the given user. The row-level SELECT
    // constraint for BsiBookmark is rendered as text for this alias, and its calling-user
    // placeholder is replaced by a bind of userKey. The constraint therefore applies to that user
    // rather than to the session, which lets the super-user deletes below use it.
    return select(
        col(bookmark.key))
            .from(bookmark.TABLE)
            .where(condition(RowLevelUtility.constraintFor(BsiBookmark.class).createConstraintOnPrimaryKey(
                RowLevelAccessType.SELECT,
                bookmark.ALIAS, null, null).toString()
                .replace(":callingUser.userNr", binds.setUserKey(userKey))));
  }

  // ==== Notification ====

  @Override
  public void notifyAllRelevantUsers(BookmarkKey... bookmarkKeys) throws ProcessingException {
    // Owners are notified with bookmark-changed notifications and sharing recipients with
    // item-changed notifications, so both groups refresh.
    notifyOwnerUsers(bookmarkKeys);
    notifySharingUsers(bookmarkKeys);
  }

  /**
   * Sends one item-changed notification per recipient descriptor, carrying only the bookmark key
   * descriptor rather than the individual keys.
   */
  public void notifySharingUsers(BookmarkKey[] bookmarkKeys) throws ProcessingException {
    ISharingTableFieldBaseService sharingService = SERVICES.getService(ISharingTableFieldBaseService.class);
    Set<RecipientDescriptor> recDescriptors = sharingService.getAllSharingRecipientDescriptorsFor(bookmarkKeys);
    for (RecipientDescriptor rd : recDescriptors) {
      // mark bookmark data as changed
      sharingService.sendItemChangedClientNotification(rd, BookmarkKey.DESCRIPTOR);
    }
  }

  protected void notifyOwnerUsers(BookmarkKey... bookmarkKey) {
    // getOwnerUsers returns one key per matched bookmark row with no distinct, so an owner of two
    // of the keys gets two notifications.
    UserKey[] userKeys = getOwnerUsers(bookmarkKey);
    notifyUserInternal(userKeys);
  }

  @Override
  public UserKey[] getOwnerUsers(BookmarkKey... bookmarkKey) {
    CoreBinds b = new CoreBinds();
    ISelectStatementAfterWhere sql = select("userKey")
        .from("BsiBookmark")
        .where(in("key", b.setList(bookmarkKey)));
    UserKey[] userKeys = b.applyQueryParameters(JPA.createSQL92Query(UserKey.class, sql)).arrayResult();
    return userKeys;
  }

  protected void notifyUserInternal(UserKey... userKeys) {
    ICoreClientNotificationService notifyService = SERVICES.getService(ICoreClientNotificationService.class);
    // Without a notification service nothing is sent; otherwise each key gets its own notification
    // with a filter restricted to that user.
    if (notifyService != null) {
      for (UserKey key : userKeys) {
        IClientNotification notification = new BookmarkChangedClientNotification();
        notifyService.putNotification(notification, new UserKeyClientNotificationFilter(key, 60000L));
      }
    }
  }

  @Override
  public FolderKey getUserBookmarkRootFolderKey(UserKey userKey) throws ProcessingException {
    CoreBinds b = new CoreBinds();
    // The bookmark root folder is the user's bookmark folder that has no parent folder.
    ISelectStatementAfterWhere sql = select("key")
        .from("BsiFolder")
        .where(eq("userKey", b.setUserKey(userKey)),
            isNull("parentFolderKey"),
            eq("itemKeyDescriptor", b.setDomainKeyDescriptor(BookmarkKey.DESCRIPTOR)));
    FolderKey rootKey = b.applyQueryParameters(JPA.createSQL92Query(FolderKey.class, sql)).uniqueResult();
    return rootKey;
  }

  @Override
  public void cleanupBookmarkDataForUsersAfterSharingChange(UserKey... userKeys) throws ProcessingException {
    // Null or empty input returns before any query is built.
    if (userKeys == null || userKeys.length <= 0) {
      return;
    }
    CoreBinds binds = new CoreBinds();
    ICoreClientNotificationService notifyService = SERVICES.getService(ICoreClientNotificationService.class);
    for (UserKey userKey : userKeys) {
      // Binds are cleared before each statement because both deletes rebuild their parameters on
      // the same binds object.
      binds.clear();
      // Removes the user's per-user bookmark rows, such as shortcuts, for bookmarks the user can
      // no longer read.
      binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
          deleteFrom("BsiBookmarkUser")
              .where(
                  eq("userKey", binds.setUserKey(userKey)),
                  not(
                      in("bookmarkKey", getBookmarkKeySelectForSuperUserQuery(userKey, binds))))))
          .executeUpdate();
      binds.clear();
      // Removes entries from the user's bookmark folders whose item key component key0 is not a
      // bookmark the user can still read.
      binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
          deleteFrom("BsiFolderContent")
              .where(
                  in("folderKey",
                      select("key")
                          .from("BsiFolder")
                          .where(eq("userKey", binds.setUserKey(userKey)),
                              eq("itemKeyDescriptor", binds.setDomainKeyDescriptor(BookmarkKey.DESCRIPTOR)))),
                  not(in("itemKey.key0", getBookmarkKeySelectForSuperUserQuery(userKey, binds))))))
          .executeUpdate();
      // Each affected user is told to reload bookmarks after both deletes for that user have run.
      notifyService.putNotification(new BookmarkChangedClientNotification(), new UserKeyClientNotificationFilter(userKey, 60000L));
    }
  }

  @Override
  public void cleanupBookmarkDataForUsersAfterMerge(UserKey userKey) throws ProcessingException {

    // find root folder
    FolderKey userBookmarkRootFolderKey = getUserBookmarkRootFolderKey(userKey);

    // find other root folders of same user
    CoreBinds b = new CoreBinds();
    // Looks for the user's other parentless bookmark folders, excluding the root that
    // getUserBookmarkRootFolderKey returned.
    ISelectStatementAfterWhere sql = select("key")
        .from("BsiFolder")
        .where(eq("userKey", b.setUserKey(userKey)),
            isNull("parentFolderKey"),
            eq("itemKeyDescriptor", b.setDomainKeyDescriptor(BookmarkKey.DESCRIPTOR)),
            ne("key", b.setFolderKey(userBookmarkRootFolderKey)));
    List<FolderKey> otherRootKeyList = b.applyQueryParameters(JPA.createSQL92Query(FolderKey.class, sql)).list();

    // move all children from other root folders to current root folder
    for (FolderKey folderKey : otherRootKeyList) {
      // Binds are reused across iterations, so they are cleared before each update.
      b.clear();
      BsiFolderContent_aliased folderContent = new BsiFolderContent_aliased("fc");
      BsiFolderContent_aliased folderContent2 = new BsiFolderContent_aliased("fc2");

      // Moves items from another root into the kept root unless the kept root already holds the
      // same item. Example: the kept root R holds A and the other root O holds A and B; only B
      // moves, and A stays in O.
      HQuery<?> query = b.applyQueryParameters(JPA.createSQL92Query(update(folderContent.TABLE)
          .set(folderContent.folderKey, b.setFolderKey(userBookmarkRootFolderKey))
          .where(
              // from
              eq(folderContent.folderKey, b.setFolderKey(folderKey)),
              // not in
              not(existsInTable(folderContent2.TABLE)
                  .where(
                      eq(folderContent2.folderKey, b.setFolderKey(userBookmarkRootFolderKey)),
                      eq(folderContent2.itemKey, folderContent.itemKey))))));
      query.executeUpdate();
    }

    // delete other root folders of same user
    SERVICES.getService(IFolderBaseService.class).remove(true, otherRootKeyList.toArray(new FolderKey[0]));

    // notify the user that the bookmarks changed
    SERVICES.getService(ICoreClientNotificationService.class)
        .putNotification(new BookmarkChangedClientNotification(), new UserKeyClientNotificationFilter(userKey, 60000L));

  }

}
