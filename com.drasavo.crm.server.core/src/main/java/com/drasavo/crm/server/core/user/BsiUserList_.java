/*
 * Fixes the entity and property names BsiUserList queries use, such as TABLE in find and the
 * filter columns, as unaliased string constants.
 */
package com.drasavo.crm.server.core.user;

public interface BsiUserList_ {
  public static final String TABLE = "BsiUserList";
  public static final String compositeKey = "compositeKey";
  public static final String attributeUid = "attributeUid";
  public static final String attributeValueKey = "attributeValueKey";
  public static final String itemKey = "itemKey";
  public static final String versionId = "versionId";

  public static final String joinItem = "joinItem";
}
