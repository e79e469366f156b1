/*
 * Builds alias-qualified names of BsiGlobalInterfacesLog for query text. One instance fixes one
 * alias at construction and exposes every property name prefixed with it, plus a from-clause
 * fragment. With alias "g", TABLE is "BsiGlobalInterfacesLog AS g" and chunk is "g.chunk". Built
 * with no alias, the names are bare, matching BsiGlobalInterfacesLog_.
 */
package com.drasavo.crm.server.core.interfaces;

public class BsiGlobalInterfacesLog_aliased {
  /**
   * Null when the instance was built without an alias.
   */
  public final String ALIAS;

  public final String TABLE;

  public final String badInsertedRows;

  public final String chunk;

  public final String chunkCount;

  public final String durationFormatted;

  public final String durationNanos;

  public final String evtEnd;

  public final String evtStart;

  public final String exceptionText;

  public final String interfacesLoadKey;

  public final String interfacesTestSourceSystemUid;

  public final String key;

  public final String parentInterfacesLogKey;

  public final String s1DeletedRows;

  public final String s1Rows;

  public final String s2InsertedRows;

  public final String statusUid;

  public final String stepUid;

  public final String targetInsertedRows;

  public final String targetTableName;

  public final String targetUpdatedRows;

  public final String versionId;

  public BsiGlobalInterfacesLog_aliased() {
    // Without an alias the property names stay unqualified and TABLE has no AS clause.
    this(null);
  }

  public BsiGlobalInterfacesLog_aliased(String alias) {
    // Prefix applied to every property name; it is empty for a null alias, so the names then equal
    // the constants in BsiGlobalInterfacesLog_.
    String ALIAS_DOT = alias != null ? (alias + ".") : "";

    String ALIAS_AS = alias != null ? (" AS " + alias) :  "";
    this.ALIAS = alias;

    this.TABLE = "BsiGlobalInterfacesLog" + ALIAS_AS;

    this.badInsertedRows = ALIAS_DOT + "badInsertedRows";

    this.chunk = ALIAS_DOT + "chunk";

    this.chunkCount = ALIAS_DOT + "chunkCount";

    this.durationFormatted = ALIAS_DOT + "durationFormatted";

    this.durationNanos = ALIAS_DOT + "durationNanos";

    this.evtEnd = ALIAS_DOT + "evtEnd";

    this.evtStart = ALIAS_DOT + "evtStart";

    this.exceptionText = ALIAS_DOT + "exceptionText";

    this.interfacesLoadKey = ALIAS_DOT + "interfacesLoadKey";

    this.interfacesTestSourceSystemUid = ALIAS_DOT + "interfacesTestSourceSystemUid";

    this.key = ALIAS_DOT + "key";

    this.parentInterfacesLogKey = ALIAS_DOT + "parentInterfacesLogKey";

    this.s1DeletedRows = ALIAS_DOT + "s1DeletedRows";

    this.s1Rows = ALIAS_DOT + "s1Rows";

    this.s2InsertedRows = ALIAS_DOT + "s2InsertedRows";

    this.statusUid = ALIAS_DOT + "statusUid";

    this.stepUid = ALIAS_DOT + "stepUid";

    this.targetInsertedRows = ALIAS_DOT + "targetInsertedRows";

    this.targetTableName = ALIAS_DOT + "targetTableName";

    this.targetUpdatedRows = ALIAS_DOT + "targetUpdatedRows";

    this.versionId = ALIAS_DOT + "versionId";

  }

  @Override
  public String toString() {
    return this.TABLE;
  }
}
