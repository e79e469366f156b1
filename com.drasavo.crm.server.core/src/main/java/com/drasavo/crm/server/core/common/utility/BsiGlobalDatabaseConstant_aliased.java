/*
 * Holds BsiGlobalDatabaseConstant names, each prefixed with an optional alias, for use in query
 * text.
 */
package com.drasavo.crm.server.core.common.utility;

public class BsiGlobalDatabaseConstant_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String key;

  public final String value;

  public final String versionId;

  
  public BsiGlobalDatabaseConstant_aliased() {
    this(null);
  }
  
  /**
   * With alias "g", TABLE becomes "BsiGlobalDatabaseConstant AS g" and value becomes "g.value". A
   * null alias leaves ALIAS null and every name bare.
   */
  public BsiGlobalDatabaseConstant_aliased(String alias) {
    String aliased = (alias != null)? " AS " + alias : "";
    String aliasedDOT = (alias != null)? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = "BsiGlobalDatabaseConstant" + aliased;
    this.key = aliasedDOT + "key";
    this.value = aliasedDOT + "value";
    this.versionId = aliasedDOT + "versionId";
  }

  public String toString() { return TABLE; }

}
