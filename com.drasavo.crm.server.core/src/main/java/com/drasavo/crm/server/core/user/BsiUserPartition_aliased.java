/*
 * Builds BsiUserPartition entity and property names under an optional alias. With alias "p", TABLE
 * becomes "BsiUserPartition AS p" and partitionUid becomes "p.partitionUid"; with null, every name
 * stays bare. toString returns TABLE, so an instance can stand in a FROM clause.
 */
package com.drasavo.crm.server.core.user;

public class BsiUserPartition_aliased {

  public final String TABLE;
  public final String ALIAS;

  public BsiUserPartition_aliased() {
    this(null);
  }

  public BsiUserPartition_aliased(String alias) {
    String qualifieredAlias = (alias != null ? (" AS " + alias) : "");
    String aliasPrefix = (alias != null ? (alias + ".") : "");
    this.ALIAS = alias;
    this.TABLE = "BsiUserPartition" + qualifieredAlias;
    this.compositeKey = aliasPrefix + "compositeKey";
    this.partitionUid = aliasPrefix + "partitionUid";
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
  public final String userKey;
  public final String versionId;

  public final String joinPerson;
  public final String joinUser;
}
