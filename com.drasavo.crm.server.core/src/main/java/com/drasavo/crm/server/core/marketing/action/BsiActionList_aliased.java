/*
 * Builds the BsiActionList table and property names for one query alias: with alias "a", TABLE is
 * "BsiActionList AS a" and itemKey is "a.itemKey"; with no alias all names equal those in
 * BsiActionList_. toString returns TABLE so an instance can stand where a table name is expected.
 */
package com.drasavo.crm.server.core.marketing.action;

public class BsiActionList_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String attributeUid;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String itemKey;
  public final String versionId;
  public final String joinItem;

  public BsiActionList_aliased() {
    // A null alias leaves both the AS clause and the property prefix empty.
    this(null);
  }

  public BsiActionList_aliased(String alias) {
    final String aliasSelect = alias != null ? new StringBuilder(" AS ").append(alias).toString() : "";
    final String aliasPrefix = alias != null ? new StringBuilder(alias).append(".").toString() : "";
    ALIAS = alias;
    TABLE = new StringBuilder("BsiActionList").append(aliasSelect).toString();
    attributeUid = new StringBuilder(aliasPrefix).append("attributeUid").toString();
    attributeValueKey = new StringBuilder(aliasPrefix).append("attributeValueKey").toString();
    compositeKey = new StringBuilder(aliasPrefix).append("compositeKey").toString();
    itemKey = new StringBuilder(aliasPrefix).append("itemKey").toString();
    versionId = new StringBuilder(aliasPrefix).append("versionId").toString();
    joinItem = new StringBuilder(aliasPrefix).append("joinItem").toString();
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
