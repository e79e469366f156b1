/*
 * Builds BsiGlobalVersion entity and property names for query text, each optionally qualified by
 * an alias chosen at construction.
 */
package com.drasavo.crm.server.core.common.utility;

public class BsiGlobalVersion_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String contentLog;

  public final String contentVersion;

  public final String evtPatch;

  public final String key;

  public final String textLob;

  public final String versionId;

  
  public BsiGlobalVersion_aliased() {
    this(null);
  }
  
  /**
   * With alias "v", TABLE is "BsiGlobalVersion AS v", evtPatch is "v.evtPatch" and textLob is
   * "v.textLob". The no-argument constructor delegates here with null, giving "BsiGlobalVersion"
   * and bare names.
   */
  public BsiGlobalVersion_aliased(String alias) {
    String aliased = (alias != null)? " AS " + alias : "";
    String aliasedDOT = (alias != null)? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = "BsiGlobalVersion" + aliased;
    this.contentLog = aliasedDOT + "contentLog";
    this.contentVersion = aliasedDOT + "contentVersion";
    this.evtPatch = aliasedDOT + "evtPatch";
    this.key = aliasedDOT + "key";
    this.textLob = aliasedDOT + "textLob";
    this.versionId = aliasedDOT + "versionId";
  }

  /**
   * Returns TABLE so an instance can be placed straight into a from clause.
   */
  public String toString() { return TABLE; }

}
