/*
 * Builds BsiUserNotify entity and property names under an optional alias for query text. With
 * alias "n", TABLE becomes "BsiUserNotify AS n" and itemKey_key0 becomes "n.itemKey.key0"; with
 * null, all names stay bare. toString returns TABLE.
 */
package com.drasavo.crm.server.core.user;

public class BsiUserNotify_aliased {

  public final String TABLE;
  public final String ALIAS;

  public BsiUserNotify_aliased() {
    this(null);
  }

  public BsiUserNotify_aliased(String alias) {
    String qualifieredAlias = (alias != null ? (" AS " + alias) : "");
    String aliasPrefix = (alias != null ? (alias + ".") : "");
    this.ALIAS = alias;
    this.TABLE = "BsiUserNotify" + qualifieredAlias;
    this.compositeKey = aliasPrefix + "compositeKey";
    this.itemKey = aliasPrefix + "itemKey";
    this.itemKey_key0 = aliasPrefix + "itemKey.key0";
    this.itemKey_typeId = aliasPrefix + "itemKey.typeId";
    this.userKey = aliasPrefix + "userKey";
    this.versionId = aliasPrefix + "versionId";
    this.joinPerson = aliasPrefix + "joinPerson";
    this.joinUser = aliasPrefix + "joinUser";
  }

  @Override
  public String toString() {
    return TABLE;
  }

  public final String compositeKey;
  public final String itemKey;
  public final String itemKey_key0;
  public final String itemKey_typeId;
  public final String userKey;
  public final String versionId;

  public final String joinPerson;
  public final String joinUser;
}
