/*
 * Builds the names a query needs to refer to one BsiUserAcl table under an optional alias. The
 * constructor derives every field at once. With alias "a", TABLE becomes "BsiUserAcl AS a" and
 * each property name gets the prefix "a.", as in "a.userKey". With null, every name stays bare.
 * toString returns TABLE, so an instance can stand where a table name is expected.
 */
package com.drasavo.crm.server.core.user;

public class BsiUserAcl_aliased {

  public final String TABLE;
  public final String ALIAS;

  public BsiUserAcl_aliased() {
    this(null);
  }

  public BsiUserAcl_aliased(String alias) {
    String qualifieredAlias = (alias != null ? (" AS " + alias) : "");
    String aliasPrefix = (alias != null ? (alias + ".") : "");
    this.ALIAS = alias;
    this.TABLE = "BsiUserAcl" + qualifieredAlias;
    this.compositeKey = aliasPrefix + "compositeKey";
    this.partitionUid = aliasPrefix + "partitionUid";
    this.permissionLevel = aliasPrefix + "permissionLevel";
    this.permissionName = aliasPrefix + "permissionName";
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
  public final String partitionUid;
  public final String permissionLevel;
  public final String permissionName;
  public final String userKey;
  public final String versionId;

  public final String joinPerson;
  public final String joinUser;
}
