/*
 * Holds the bookmark entity's name and property names as string constants for query text,
 * including the names of its join mappings to bookmark users, person and user.
 */
package com.drasavo.crm.server.core.common.bookmark;

/**
 * Meta model of entity BsiBookmark
 */
@SuppressWarnings("javadoc")
public interface BsiBookmark_ {
  /**
   * The entity name, which BsiBookmark_aliased extends with an optional alias.
   */
  public static final String TABLE = "BsiBookmark";
  public static final String binaryData = "binaryData";
  public static final String key = "key";
  public static final String name = "name";
  public static final String pathText = "pathText";
  public static final String privateAccess = "privateAccess";
  public static final String startup = "startup";
  public static final String userKey = "userKey";
  public static final String versionId = "versionId";


  public static final String joinBookmarkUsers = "joinBookmarkUsers";

  public static final String joinPerson = "joinPerson";

  public static final String joinUser = "joinUser";

}
