/*
 * Fixes BsiUserNotify entity and property names as constants; itemKey_typeId and itemKey_key0
 * address the two parts of the item key separately, for use in query text.
 */
package com.drasavo.crm.server.core.user;

public interface BsiUserNotify_ {
  public static final String TABLE = "BsiUserNotify";
  public static final String compositeKey = "compositeKey";
  public static final String itemKey = "itemKey";
  public static final String itemKey_key0 = "itemKey.key0";
  public static final String itemKey_typeId = "itemKey.typeId";
  public static final String userKey = "userKey";
  public static final String versionId = "versionId";

  public static final String joinPerson = "joinPerson";
  public static final String joinUser = "joinUser";
}
