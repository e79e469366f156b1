/*
 * Builds the same BsiSharing names as BsiSharing_, optionally qualified by a query alias.
 */
package com.drasavo.crm.server.core.common.sharing;

public  class BsiSharing_aliased {

 public final String ALIAS;
 public final String TABLE;

 public final String evtCreate;
 public final String itemKey;
 public final String itemKey_key0;
 public final String itemKey_typeId;
 public final String key;
 public final String recipientKey;
 public final String recipientKey_key0;
 public final String recipientKey_typeId;
 public final String versionId;

 public BsiSharing_aliased() { this(null); }

 /**
  * With alias null the names stay bare and TABLE is "BsiSharing"; with alias "s", TABLE becomes
  * "BsiSharing AS s" and itemKey_key0 becomes "s.itemKey.key0".
  */
 public BsiSharing_aliased(String alias) { 

  String table_suffix = (alias != null ? (" AS " + alias) : "");
  String attribute_prefix = (alias != null ? (alias + ".") : "");

  ALIAS = alias;
  TABLE = "BsiSharing" + table_suffix;

  evtCreate = attribute_prefix + "evtCreate";
  itemKey = attribute_prefix + "itemKey";
  itemKey_key0 = attribute_prefix + "itemKey.key0";
  itemKey_typeId = attribute_prefix + "itemKey.typeId";
  key = attribute_prefix + "key";
  recipientKey = attribute_prefix + "recipientKey";
  recipientKey_key0 = attribute_prefix + "recipientKey.key0";
  recipientKey_typeId = attribute_prefix + "recipientKey.typeId";
  versionId = attribute_prefix + "versionId";
 }

 /**
  * Returning TABLE lets the object stand in for the table text wherever it is concatenated into a
  * query string.
  */
 @Override 
 public String toString() { return TABLE; }

}
