/*
 * Gives the names from BsiServiceLineProcess_ an optional alias prefix, for queries that use this
 * table more than once.
 */
package com.drasavo.crm.server.core.process.serviceline;

public class BsiServiceLineProcess_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String processUid;
  public final String serviceLineKey;
  public final String versionId;
  public final String joinServiceLine;

  public BsiServiceLineProcess_aliased() {
    this(null);
  }

  public BsiServiceLineProcess_aliased(String aliasName) {
    // For alias "p", TABLE is "BsiServiceLineProcess AS p" and processUid is "p.processUid";
    // without an alias both stay unprefixed.
    String tableAs = aliasName != null ? " AS " + aliasName : "";
    String columnPrefix = aliasName != null ? aliasName + "." : "";

    this.ALIAS = aliasName;
    this.TABLE = BsiServiceLineProcess_.TABLE + tableAs;
    this.compositeKey = columnPrefix + BsiServiceLineProcess_.compositeKey;
    this.processUid = columnPrefix + BsiServiceLineProcess_.processUid;
    this.serviceLineKey = columnPrefix + BsiServiceLineProcess_.serviceLineKey;
    this.versionId = columnPrefix + BsiServiceLineProcess_.versionId;
    this.joinServiceLine = columnPrefix + BsiServiceLineProcess_.joinServiceLine;
  }

  /**
   * Returns TABLE, so the object can be used directly as a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
