/*
 * Builds alias-qualified copies of the BsiBookmark_ names for a single query alias, all fixed in
 * the constructor. With alias "b", TABLE becomes "BsiBookmark AS b" and key becomes "b.key". With
 * no alias or a null alias, every field equals its plain constant and TABLE is just "BsiBookmark".
 */
package com.drasavo.crm.server.core.common.bookmark;

@SuppressWarnings("javadoc")
public class BsiBookmark_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String binaryData;
  public final String key;
  public final String name;
  public final String pathText;
  public final String privateAccess;
  public final String startup;
  public final String userKey;
  public final String versionId;


  public final String joinBookmarkUsers;

  public final String joinPerson;

  public final String joinUser;

  public BsiBookmark_aliased() {
    this(null);
  }

  public BsiBookmark_aliased(String alias) {
    final String tableAlias = (alias != null ? " AS " + alias : ""); //$NON-NLS-1$
    // A non-null alias adds " AS alias" to the table and "alias." to each property name; null
    // leaves both empty.
    final String columnPrefix = (alias != null ? alias + "." : ""); //$NON-NLS-1$ //$NON-NLS-2$
    ALIAS = alias;
    TABLE = "BsiBookmark" + tableAlias; //$NON-NLS-1$
    binaryData = columnPrefix + BsiBookmark_.binaryData;
    key = columnPrefix + BsiBookmark_.key;
    name = columnPrefix + BsiBookmark_.name;
    pathText = columnPrefix + BsiBookmark_.pathText;
    privateAccess = columnPrefix + BsiBookmark_.privateAccess;
    startup = columnPrefix + BsiBookmark_.startup;
    userKey = columnPrefix + BsiBookmark_.userKey;
    versionId = columnPrefix + BsiBookmark_.versionId;


    joinBookmarkUsers = columnPrefix + BsiBookmark_.joinBookmarkUsers;

    joinPerson = columnPrefix + BsiBookmark_.joinPerson;

    joinUser = columnPrefix + BsiBookmark_.joinUser;
  }

  /**
   * Returning TABLE lets an instance be placed directly into a from clause by string
   * concatenation.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
