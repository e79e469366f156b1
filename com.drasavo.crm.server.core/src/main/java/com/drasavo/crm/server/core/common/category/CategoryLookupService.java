/*
 * Resolves category and folder keys to lookup rows, and searches categories plus the calling
 * user's category folders by text. getDataByKey runs one super-user query for the key's type and,
 * when nothing matches, falls back to a made-up "Category n" or "Folder n" text. getDataByText
 * merges the rows of the two public static select builders under one shared row limit. Both
 * builders emit the same fifteen-column layout, so their rows can be merged, sorted and turned
 * into lookup rows together. Every query binds the current session's user key, so a core server
 * session must be active.
 */
package com.drasavo.crm.server.core.common.category;

import static org.eclipse.scout.ql.QL.NULL_STRING;
import static org.eclipse.scout.ql.QL.caseWhen;
import static org.eclipse.scout.ql.QL.castString;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.ilike;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.isNull;
import static org.eclipse.scout.ql.QL.max;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.sharing.BsiSharing_aliased;
import com.drasavo.crm.server.core.common.sharing.folder.BsiFolderContent_aliased;
import com.drasavo.crm.server.core.common.sharing.folder.BsiFolder_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.common.category.CategoryLookupCall;
import com.drasavo.crm.shared.core.common.category.ICategoryLookupService;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

@SuppressWarnings({"PMD"})
public class CategoryLookupService extends AbstractCoreLookupService implements ICategoryLookupService {
  public CategoryLookupService() {
    super();
  }

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Only CategoryKey or FolderKey keys produce rows; a null call or any other key type falls
    // through to the empty array at the end.
    if (call != null && (call.getKey() instanceof CategoryKey || call.getKey() instanceof FolderKey)) {
      CoreBinds binds = new CoreBinds();

      BsiFolder_aliased f = new BsiFolder_aliased("f");
      BsiFolderContent_aliased fc = new BsiFolderContent_aliased("fc");
      if (call.getKey() instanceof CategoryKey) {
        BsiCategory_aliased c = new BsiCategory_aliased("cat");
        // Selects the category name and the key of a folder of the calling user that holds it.
        // Because both joins are outer, a category that is in no folder, or only in other users'
        // folders, still returns its name with a null folder key.
        Object[] data = binds.applyQueryParameters(
            JPA.<Object[]> createSuperUserSQL92Query(Object[].class,
                QL.select(
                    c.name,
                    f.key)
                .from(c.TABLE)
                .leftOuterJoin(fc.TABLE, eq(fc.itemKey, c.key)) // outer join is necessary otherwise only categories inside folder were found
                .leftOuterJoinImplicit(fc.joinFolder, f.ALIAS, eq(f.userKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey()))) // outer join, otherwise results are empty if no folder exists
                .where(
                    eq(c.key,
                        binds.setCategoryKey((CategoryKey) call.getKey())))))
            .uniqueResult();
        // A key with no matching category still yields one row, e.g. key 42 gives the text
        // "Category 42" and no parent, so a well-typed key never returns an empty array.
        if (data == null) {
          data = new Object[]{
              new StringBuilder("Category ")
                  .append(call.getKeyAsLong())
                  .toString(),
              null};
        }
        // Category rows pass true where folder rows pass false, use no icon, and carry the holding
        // folder's key as parent, which places the category under that folder in a tree.
        return new LookupRow[]{
            new LookupRow(
                call.getKey(),
                (String) data[0],
                null, null, null, null, null,
                true,
                data[1])}; // parent folder key
      }
      // Folder branch: reads the folder's name and parent key by primary key only, with no user
      // filter, unlike the category query above.
      Object[] data = binds.applyQueryParameters(
          JPA.<Object[]> createSuperUserSQL92Query(Object[].class,
              QL.select(
                  f.name,
                  f.parentFolderKey)
              .from(f.TABLE)
              .where(
                  eq(f.key,
                      binds.setFolderKey((FolderKey) call.getKey()))))).uniqueResult();
      // Same fallback as for categories, e.g. folder key 7 gives the text "Folder 7" and a null
      // parent.
      if (data == null) {
        data = new Object[]{
            new StringBuilder("Folder ")
                .append(call.getKeyAsLong())
                .toString(),
            null};
      }
      // A null parent key marks a root folder; the row then gets null as parent and false for the
      // last flag.
      Object _parentKey = data[1];
      return new LookupRow[]{
          new LookupRow(
              call.getKey(),
              (String) data[0],
              "tree_node", null, null, null, null,
              false,
              _parentKey,
              _parentKey != null)}; // parent folder key; true if there is a parent folder
    }

    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Text search needs the CategoryLookupCall subtype; any other call returns no rows instead of
    // failing the cast.
    if (!(call instanceof CategoryLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    CategoryLookupCall c = (CategoryLookupCall) call;
    CoreBinds binds = new CoreBinds();

    // Categories are fetched first and get the whole limit. Folders only get what is left: with a
    // limit of 50 and 45 categories found, 5 folder rows may follow; Math.max keeps the remainder
    // at 0 when categories fill the limit.
    int maxResults = getQueryMaxResults(c.getMaxRowCount());
    List<Object[]> data = binds
        .applyQueryParameters(
            JPA.<Object[]> createSQL92Query(Object[].class,
                getCategorySelectForCallingUser(binds, c.getText())))
        .setMaxResults(maxResults).list();
    // The same CoreBinds object is reused for the folder query, so the category query's parameters
    // are cleared first.
    binds.clear();
    maxResults = Math.max(0, maxResults - data.size());

    List<Object[]> data2 = binds.applyQueryParameters(
        JPA.<Object[]> createSQL92Query(Object[].class,
            getUserFolderSelect(binds, c.getText(), true)))
        .setMaxResults(maxResults).list();

    data.addAll(data2);
    // The merged list is sorted using column 9 (0 for a root folder, 1 otherwise) and column 1
    // (the text). Column 8, the parent key, is then passed to createLookupRowArray.
    sortData(data, 9, 1);
    return createLookupRowArray(data, 8, call);
  }

  // Selects the calling user's folders whose item descriptor is the category descriptor, in the
  // shared fifteen-column layout, marked as user-defined and not active. When hideRootFolder is
  // true, folders without a parent key are dropped. A name filter is added only when text has
  // content; otherwise that ternary passes null in its place.
  public static QL.ISelectStatementAfterWhere getUserFolderSelect(CoreBinds binds, String text, boolean hideRootFolder) {
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    BsiFolder_aliased f = new BsiFolder_aliased("f");
    QL.ISelectStatementAfterWhere sql = select(
        f.key, // 0 = key
        f.name, // 1 = text
        castString(binds.setString("tree_node")), // 2 = icon-ID
        NULL_STRING, // 3 = tooltip
        NULL_STRING, // 4 = background
        NULL_STRING, // 5 = foreground
        NULL_STRING, // 6 = font
        "0", // 7 = active
        f.parentFolderKey, // 8 = key to rootFolder (no parent, if it is rootFolder)
        caseWhen().when(
            isNull(f.parentFolderKey),
            0L).otherwise(1L), // 9 = 0: root folder, else child folder
        "1", // 10 = is it defined from user
        f.userKey, // 11 = who defined this folder / category
        p.displayName, // 12 = displayname of who defined this folder / category
        "0", // 13 = hasHistory
        "0") // 14 = is Shared
    .from(f.TABLE)
    .joinImplicit(f.joinPerson, p.ALIAS)
    .where(
        hideRootFolder ? ne(f.parentFolderKey, null) : null,
        eq(f.userKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey())),
        eq(f.itemKeyDescriptor,
            binds.setDomainKeyDescriptor(CategoryKey.DESCRIPTOR)),
        StringUtility.hasText(text) ? ilike(f.name, binds.setString(replaceWildcardCharacter(text))) : null);
    // Returned after the where clause, so callers can still extend the statement.
    return sql;
  }

  // Selects every category in the shared layout, marked active and as a child. Column 8 is the
  // calling user's folder that holds the category, or, when there is none, the largest key among
  // that user's category folders whose parent key is 0. The folder-content join only matches
  // folders of the calling user, so other users' folders are ignored.
  public static QL.ISelectStatement getCategorySelectForCallingUser(CoreBinds binds, String text) {
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    BsiCategoryUser_aliased cu = new BsiCategoryUser_aliased("cu");

    BsiCategory_aliased c = new BsiCategory_aliased("c");
    BsiFolderContent_aliased fc = new BsiFolderContent_aliased("fc");
    BsiFolder_aliased f = new BsiFolder_aliased("f");
    BsiSharing_aliased sh = new BsiSharing_aliased("sh");
    // The user key is bound once and reused by the root-folder subquery, the folder-content join
    // and the category-user join.
    String userKey = binds.setUserKey(AbstractCoreServerSession.get().getUserKey());

    QL.ISelectStatementAfterWhere sql = select(
        c.key, // 0 = key
        c.name, // 1 = text
        NULL_STRING, // 2 = icon-ID
        NULL_STRING, // 3 = tooltip
        NULL_STRING, // 4 = background
        NULL_STRING, // 5 = foreground
        NULL_STRING, // 6 = font
        "1", // 7 = active
        caseWhen().when(
            isNull(fc.folderKey),
            select(
                max("key"))
                .from("BsiFolder")
                .where(
                    eq("parentFolderKey", 0L),
                    eq("itemKeyDescriptor", binds.setDomainKeyDescriptor(CategoryKey.DESCRIPTOR)),
                    eq("userKey", userKey))).otherwise(fc.folderKey), // 8 = containing folder, or the user's root folder
        "1", // 9 = 1: child
        "0", // 10 = is it defined from user?
        c.userKey, // 11 = who defined this folder / category
        p.displayName, // 12 = displayname of who defined this folder / category
        caseWhen().when(
            isNull(cu.categoryKey),
            1L).otherwise(0L), // 13 = 1 if the calling user has no history entry for this category
        caseWhen().when(isNull(select(
            max("1"))
            .from(sh.TABLE)
            .where(
                eq(c.key, sh.itemKey))),
            0L).otherwise(1L)) // 14 = is shared
        .from(c.TABLE)
        .joinImplicit(c.joinPerson, p.ALIAS)
        .leftOuterJoin(fc.TABLE,
            eq(fc.itemKey, c.key),
            in(fc.folderKey, select(f.key)
                .from(f.TABLE)
                .where(
                    eq(f.userKey, userKey))))
        .leftOuterJoin(cu.TABLE,
            eq(cu.categoryKey, c.key),
            eq(cu.userKey, userKey))
        .where(
            StringUtility.hasText(text) ? ilike(c.name, binds.setString(replaceWildcardCharacter(text))) : null);
    return sql;
  }
}
