/*
 * Builds query names for BsiUcBusinessRole and its properties, prefixed with an optional alias;
 * TABLE uses the entity's default JPA name, the simple class name, followed by an AS clause when
 * an alias is given.
 */
package com.drasavo.crm.server.core.business;

public class BsiUcBusinessRole_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String accessCheckRole;
  public final String required;
  public final String uniqueValue;
  public final String versionId;
  public final String joinUc;

  public BsiUcBusinessRole_aliased() {
    this(null);
  }

  public BsiUcBusinessRole_aliased(String tableAlias) {
    String DOT = ".";
    String AS = " AS ";

    String tableName = "BsiUcBusinessRole";
    // For alias "r" this gives TABLE "BsiUcBusinessRole AS r", key "r.key" and joinUc "r.joinUc";
    // for null, the bare names.
    String tableNameString = tableName + (tableAlias != null ? (AS + tableAlias) : "");
    String columnPrefix = (tableAlias != null ? tableAlias + DOT : "");

    this.ALIAS = tableAlias;
    this.TABLE = tableNameString;
    this.key = columnPrefix + "key";
    this.accessCheckRole = columnPrefix + "accessCheckRole";
    this.required = columnPrefix + "required";
    this.uniqueValue = columnPrefix + "uniqueValue";
    this.versionId = columnPrefix + "versionId";
    this.joinUc = columnPrefix + "joinUc";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
