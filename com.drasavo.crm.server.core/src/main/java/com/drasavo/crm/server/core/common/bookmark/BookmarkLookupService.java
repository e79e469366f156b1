/*
 * Resolves bookmark and bookmark-folder keys to lookup rows and searches both by text for the
 * calling user. A key lookup runs one query for either a bookmark, returning its name and the
 * caller's folder holding it, or a folder, returning its name and parent, and builds a generated
 * label when no row matches. A text lookup runs the two public select builders in turn, fetching
 * bookmarks first and then folders up to the capacity left over, and merges, sorts and converts
 * the rows. Each builder registers its bind values in the CoreBinds it is given, so every query
 * needs fresh or cleared binds.
 */
package com.drasavo.crm.server.core.common.bookmark;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.sharing.BsiSharing_aliased;
import com.drasavo.crm.server.core.common.sharing.folder.BsiFolderContent_aliased;
import com.drasavo.crm.server.core.common.sharing.folder.BsiFolder_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkKey;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkLookupCall;
import com.drasavo.crm.shared.core.common.bookmark.IBookmarkLookupService;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class BookmarkLookupService extends AbstractCoreLookupService implements IBookmarkLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Only BookmarkKey and FolderKey keys are resolved; a null call or any other key type gives an
    // empty array instead of an exception.
    if (call == null || !(call.getKey() instanceof BookmarkKey || call.getKey() instanceof FolderKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    else {
      Object[] bmData;
      CoreBinds binds = new CoreBinds();
      BsiFolder_aliased folder = new BsiFolder_aliased("f");
      BsiFolderContent_aliased folderContent = new BsiFolderContent_aliased("fc");
      if (call.getKey() instanceof BookmarkKey) {
        BsiBookmark_aliased bookmark = new BsiBookmark_aliased("bm");
        BsiFolder_aliased userFolder = new BsiFolder_aliased("uf");
        // The one user-key bind is used twice: it limits the joined folder content to folders the
        // caller owns and limits the folder join, so folder.key is the caller's folder holding the
        // bookmark, or null when the caller has not filed it.
        String userKeyBind = binds.setUserKey(AbstractCoreServerSession.get().getUserKey());
        bmData = binds.applyQueryParameters(
            JPA.createSuperUserSQL92Query(
                Object[].class,
                QL
                    .select(
                        bookmark.name,
                        folder.key)
                    .from(bookmark.TABLE)
                    .leftOuterJoin(
                        folderContent.TABLE,
                        QL.eq(folderContent.itemKey, bookmark.key),
                        QL.in(
                            folderContent.folderKey,
                            QL.select(userFolder.key).from(userFolder.TABLE).where(QL.eq(userFolder.userKey, userKeyBind))))
                    .leftOuterJoinImplicit(
                        folderContent.joinFolder,
                        folder.ALIAS,
                        QL.eq(folder.userKey, userKeyBind))
                    .where(QL.eq(bookmark.key, binds.setBookmarkKey((BookmarkKey) call.getKey())))))
                        .uniqueResult();
        // When no bookmark matches, a label is built from the numeric key, e.g. key 1000000042
        // gives "Bookmark 1000000042" with a null folder key.
        if (bmData == null) {
          bmData = new Object[]{"Bookmark " + call.getKeyAsLong(), null};
        }
        // The folder key becomes the row's parent key, so in a tree the bookmark sits under the
        // caller's folder; the row has no icon.
        return new LookupRow[]{new LookupRow(
            call.getKey(),
            (String) bmData[0],
            null,
            null,
            null,
            null,
            null,
            true,
            bmData[1])};
      }
      else {
        // Unlike the bookmark branch, this query reads the folder's name and parent key by folder
        // key alone, with no user condition.
        Object[] folderData = binds.applyQueryParameters(
            JPA.createSuperUserSQL92Query(
                Object[].class,
                QL
                    .select(
                        folder.name,
                        folder.parentFolderKey)
                    .from(folder.TABLE)
                    .where(QL.eq(folder.key, binds.setFolderKey((FolderKey) call.getKey())))))
                        .uniqueResult();
        // A missing folder gets a label from its key, e.g. "Folder 7", and no parent.
        if (folderData == null) {
          folderData = new Object[]{"Folder " + call.getKeyAsLong(), null};
        }
        Object parentKey = folderData[1];
        // Folder rows get the "tree_node" icon, pass false where bookmark rows pass true, and end
        // with a flag that is true only when the folder has a parent key.
        return new LookupRow[]{new LookupRow(
            call.getKey(),
            (String) folderData[0],
            "tree_node",
            null,
            null,
            null,
            null,
            false,
            parentKey,
            parentKey != null)};
      }
    }
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only a BookmarkLookupCall supplies the search text and row limit used below.
    if (!(call instanceof BookmarkLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    BookmarkLookupCall c = (BookmarkLookupCall) call;
    CoreBinds binds = new CoreBinds();

    int maxResults = getQueryMaxResults(c.getMaxRowCount());
    List<Object[]> bookmarkData = binds.applyQueryParameters(
        JPA.createSQL92Query(
            Object[].class,
            getBookmarkSelectForCallingUser(
                binds,
                c.getText()))).setMaxResults(maxResults).list();

    // The bookmark select left its bind values here; clearing them lets the folder select register
    // its own set.
    binds.clear();
    // Folders get only the capacity left over, e.g. a cap of 50 with 45 bookmarks leaves 5 folder
    // rows; the clamp keeps the limit from going negative.
    maxResults = Math.max(0, maxResults - bookmarkData.size());
    List<Object[]> folderData = binds.applyQueryParameters(
        JPA.createSQL92Query(
            Object[].class,
            getUserFolderSelect(
                binds,
                c.getText(),
                true))).setMaxResults(maxResults).list();

    // Both selects return 17 columns in the same order (key, name, icon, four nulls, a 0/1 marker,
    // parent key, and so on), which is what lets the lists be concatenated. They are then sorted
    // on column 9, which is 0 only for folders with no parent and 1 for every other row, and then
    // on column 1, the name.
    bookmarkData.addAll(folderData);
    sortData(bookmarkData, 9, 1);
    return createLookupRowArray(bookmarkData, 8, call);
  }

  /**
   * Builds the select for the caller's bookmark folders. Column 7 is "0" and column 10 is "1", the
   * reverse of the bookmark select, which tells folder rows apart from bookmark rows. A null entry
   * in the where list stands for a condition that is not wanted: no parent-key condition when
   * hideRootFolder is false, and no name match when the search text is blank.
   */
  public static QL.ISelectStatementAfterWhere getUserFolderSelect(CoreBinds binds, String searchText, boolean hideRootFolder) {
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiFolder_aliased folder = new BsiFolder_aliased("f");
    QL.ISelectStatementAfterWhere sql = QL
        .select(
            folder.key,
            folder.name,
            QL.castString(binds.setString("tree_node")),
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            "0",
            folder.parentFolderKey,
            QL.caseWhen().when(QL.isNull(folder.parentFolderKey), 0L).otherwise(1L),
            "1",
            folder.userKey,
            person.displayName,
            "0",
            "0",
            "0",
            QL.NULL_STRING)
        .from(folder.TABLE)
        .joinImplicit(folder.joinPerson, person.ALIAS)
        .where(
            hideRootFolder ? QL.ne(folder.parentFolderKey, null) : null,
            QL.eq(folder.userKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey())),
            QL.eq(folder.itemKeyDescriptor, binds.setDomainKeyDescriptor(BookmarkKey.DESCRIPTOR)),
            StringUtility.hasText(searchText) ? QL.ilike(folder.name, binds.setString(replaceWildcardCharacter(searchText))) : null);
    return sql;
  }

  /**
   * Builds the bookmark select with no owner condition in the where clause; the caller's user key
   * only shapes the joins and the derived columns. Column 8 is the caller's folder holding the
   * bookmark or, when there is none, the highest key among the caller's bookmark folders whose
   * parent key is 0. Column 13 is 1 when the caller has no bookmark-user row for the bookmark, and
   * column 14 is 1 when any sharing row refers to it.
   */
  public static QL.ISelectStatementAfterWhere getBookmarkSelectForCallingUser(CoreBinds binds, String searchText) {
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiBookmarkUser_aliased bookmarkUser = new BsiBookmarkUser_aliased("bu");
    BsiBookmark_aliased bookmark = new BsiBookmark_aliased("b");
    BsiFolderContent_aliased folderContent = new BsiFolderContent_aliased("fc");
    BsiFolder_aliased folder = new BsiFolder_aliased("f");
    BsiSharing_aliased sharing = new BsiSharing_aliased("sh");
    // Bound once and reused in the fallback subselect, the folder-content join and the
    // bookmark-user join, so all three refer to the same user.
    String userKeyBind = binds.setUserKey(AbstractCoreServerSession.get().getUserKey());
    QL.ISelectStatementAfterWhere sql = QL
        .select(
            bookmark.key,
            bookmark.name,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            "1",
            QL.caseWhen().when(
                QL.isNull(folderContent.folderKey),
                QL.select(QL.max("key")).from("BsiFolder").where(
                    QL.eq("parentFolderKey", 0L),
                    QL.eq("itemKeyDescriptor", binds.setDomainKeyDescriptor(BookmarkKey.DESCRIPTOR)),
                    QL.eq("userKey", userKeyBind)))
                .otherwise(folderContent.folderKey),
            "1",
            "0",
            bookmark.userKey,
            person.displayName,
            QL.caseWhen().when(QL.isNull(bookmarkUser.bookmarkKey), 1L).otherwise(0L),
            QL.caseWhen().when(QL.isNull(QL.select(QL.max("1")).from(sharing.TABLE).where(QL.eq(bookmark.key, sharing.itemKey))), 0L).otherwise(1L),
            bookmark.startup,
            bookmark.binaryData)
        .from(bookmark.TABLE)
        .leftOuterJoin(
            folderContent.TABLE,
            QL.eq(folderContent.itemKey, bookmark.key),
            QL.in(
                folderContent.folderKey,
                QL.select(folder.key).from(folder.TABLE).where(QL.eq(folder.userKey, userKeyBind))))
        .joinImplicit(bookmark.joinPerson, person.ALIAS)
        .leftOuterJoinImplicit(bookmark.joinBookmarkUsers, bookmarkUser.ALIAS, QL.eq(bookmarkUser.userKey, userKeyBind))
        .where(StringUtility.hasText(searchText) ? QL.ilike(bookmark.name, binds.setString(replaceWildcardCharacter(searchText))) : null);
    return sql;

  }

}
