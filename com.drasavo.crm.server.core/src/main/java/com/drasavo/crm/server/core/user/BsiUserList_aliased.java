/*
 * Builds BsiUserList entity and property names for a query under an optional alias. With alias
 * "l", TABLE becomes "BsiUserList AS l" and itemKey becomes "l.itemKey"; with null, all names stay
 * bare. toString returns TABLE, so an instance can stand in a FROM clause.
 */
package com.drasavo.crm.server.core.user;

public class BsiUserList_aliased {

  public final String TABLE;
  public final String ALIAS;

  public BsiUserList_aliased() {
    this(null);
  }

  public BsiUserList_aliased(String alias) {
    String qualifieredAlias = (alias != null ? (" AS " + alias) : "");
    String aliasPrefix = (alias != null ? (alias + ".") : "");
    this.ALIAS = alias;
    this.TABLE = "BsiUserList" + qualifieredAlias;
    this.attributeUid = aliasPrefix + "attributeUid";
    this.attributeValueKey = aliasPrefix + "attributeValueKey";
    this.compositeKey = aliasPrefix + "compositeKey";
    this.itemKey = aliasPrefix + "itemKey";
    this.versionId = aliasPrefix + "versionId";
    this.joinItem = aliasPrefix + "joinItem";
  }

  @Override
  public String toString() {
    return TABLE;
  }

  public final String attributeUid;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String itemKey;
  public final String versionId;

  public final String joinItem;
}
