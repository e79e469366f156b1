/*
 * Holds the entity name and property names of the bookmark-user entity as string constants for
 * building query text; the join constants name its private join mappings.
 */
package com.drasavo.crm.server.core.common.bookmark;

/**
 * Meta model of SQL Table BSI_BOOKMARK_USER
 */
@SuppressWarnings("javadoc")
public interface BsiBookmarkUser_ {
  /**
   * The value is the entity name used in the from clause of BsiBookmarkUser.find, not the SQL
   * table name.
   */
  public static final String TABLE = "BsiBookmarkUser";
  public static final String bookmarkKey = "bookmarkKey";
  public static final String compositeKey = "compositeKey";
  public static final String keyShortcut = "keyShortcut";
  public static final String userKey = "userKey";
  public static final String versionId = "versionId";


  public static final String joinBookmark = "joinBookmark";

  public static final String joinPerson = "joinPerson";

  public static final String joinUser = "joinUser";

}
