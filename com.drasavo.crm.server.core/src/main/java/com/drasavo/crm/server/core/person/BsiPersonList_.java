/*
 * Entity name and property names of BsiPersonList as string constants, matching the literals in
 * BsiPersonList.find; BsiPersonList_aliased prefixes them with an alias.
 */
package com.drasavo.crm.server.core.person;

public interface BsiPersonList_ {
  public static final String TABLE = "BsiPersonList";

  public static final String attributeUid = "attributeUid";
  public static final String attributeValueKey = "attributeValueKey";
  public static final String compositeKey = "compositeKey";
  public static final String itemKey = "itemKey";
  public static final String versionId = "versionId";
  public static final String joinItem = "joinItem";
}
