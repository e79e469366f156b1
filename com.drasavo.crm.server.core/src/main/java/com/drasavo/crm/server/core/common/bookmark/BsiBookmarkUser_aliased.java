/*
 * Builds alias-qualified copies of the BsiBookmarkUser_ names for a single query alias. With alias
 * "u", TABLE becomes "BsiBookmarkUser AS u" and userKey becomes "u.userKey". Without an alias,
 * each field equals its plain constant and TABLE is the bare name.
 */
package com.drasavo.crm.server.core.common.bookmark;

@SuppressWarnings("javadoc")
public class BsiBookmarkUser_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String bookmarkKey;
  public final String compositeKey;
  public final String keyShortcut;
  public final String userKey;
  public final String versionId;


  public final String joinBookmark;

  public final String joinPerson;

  public final String joinUser;

  public BsiBookmarkUser_aliased() {
    this(null);
  }

  public BsiBookmarkUser_aliased(String alias) {
    // With a null alias, both the table suffix and the column prefix stay empty.
    final String tableAlias = (alias != null ? " AS " + alias : ""); //$NON-NLS-1$
    final String columnPrefix = (alias != null ? alias + "." : ""); //$NON-NLS-1$ //$NON-NLS-2$
    ALIAS = alias;
    TABLE = "BsiBookmarkUser" + tableAlias; //$NON-NLS-1$
    bookmarkKey = columnPrefix + BsiBookmarkUser_.bookmarkKey;
    compositeKey = columnPrefix + BsiBookmarkUser_.compositeKey;
    keyShortcut = columnPrefix + BsiBookmarkUser_.keyShortcut;
    userKey = columnPrefix + BsiBookmarkUser_.userKey;
    versionId = columnPrefix + BsiBookmarkUser_.versionId;


    joinBookmark = columnPrefix + BsiBookmarkUser_.joinBookmark;

    joinPerson = columnPrefix + BsiBookmarkUser_.joinPerson;

    joinUser = columnPrefix + BsiBookmarkUser_.joinUser;
  }

  /**
   * Returning TABLE lets the object be concatenated straight into a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
