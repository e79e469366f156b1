/*
 * Holds the entity name of BsiGlobalKeyMerge and its property names as strings for writing query
 * text. These include dotted paths into the typeId and key0 parts of both composite keys, and the
 * names of the two join relations.
 */
package com.drasavo.crm.server.core.common;

public interface BsiGlobalKeyMerge_ {

  public static final String TABLE = "BsiGlobalKeyMerge";

  public static final String changeUserKey = "changeUserKey";
  public static final String evtChange = "evtChange";
  public static final String itemKey = "itemKey";
  public static final String itemKey_key0 = "itemKey.key0";
  public static final String itemKey_typeId = "itemKey.typeId";
  public static final String newItemKey = "newItemKey";
  public static final String newItemKey_key0 = "newItemKey.key0";
  public static final String newItemKey_typeId = "newItemKey.typeId";
  public static final String versionId = "versionId";

  // join relations
  public static final String joinChangePerson = "joinChangePerson";
  public static final String joinChangeUser = "joinChangeUser";

}
