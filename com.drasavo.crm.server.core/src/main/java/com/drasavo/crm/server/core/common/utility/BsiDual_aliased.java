/*
 * Builds BsiDual names for query text, optionally qualified by an alias.
 */
package com.drasavo.crm.server.core.common.utility;

public class BsiDual_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String key;

  
  public BsiDual_aliased() {
    this(null);
  }
  
  /**
   * With alias "d", TABLE is "BsiDual AS d" and key is "d.key"; with null both stay bare.
   */
  public BsiDual_aliased(String alias) {
    String aliased = (alias != null)? " AS " + alias : "";
    String aliasedDOT = (alias != null)? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = "BsiDual" + aliased;
    this.key = aliasedDOT + "key";
  }

  public String toString() { return TABLE; }

}
