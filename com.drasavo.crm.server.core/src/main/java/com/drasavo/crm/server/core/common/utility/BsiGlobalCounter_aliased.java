/*
 * Produces BsiGlobalCounter entity and property names, qualified by an optional alias, for query
 * text.
 */
package com.drasavo.crm.server.core.common.utility;

public class BsiGlobalCounter_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String key;

  public final String versionId;

  
  public BsiGlobalCounter_aliased() {
    this(null);
  }
  
  /**
   * For alias "c", TABLE is "BsiGlobalCounter AS c", key is "c.key" and versionId is
   * "c.versionId". The no-argument constructor passes null and gets bare names.
   */
  public BsiGlobalCounter_aliased(String alias) {
    String aliased = (alias != null)? " AS " + alias : "";
    String aliasedDOT = (alias != null)? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = "BsiGlobalCounter" + aliased;
    this.key = aliasedDOT + "key";
    this.versionId = aliasedDOT + "versionId";
  }

  public String toString() { return TABLE; }

}
