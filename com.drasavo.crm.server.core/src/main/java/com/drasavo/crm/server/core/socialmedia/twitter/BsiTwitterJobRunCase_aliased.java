/*
 * Alias-qualified names for BsiTwitterJobRunCase queries: each field holds a property name
 * prefixed with the alias, and TABLE holds the entity name followed by AS and the alias.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

@SuppressWarnings("all")
public class BsiTwitterJobRunCase_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String caseKey;
  public final String compositeKey;
  public final String jobRunKey;
  public final String tweetNo;
  public final String versionId;
  public final String joinCase;
  public final String joinJobRun;

  public BsiTwitterJobRunCase_aliased() {
    this(null);
  }

  public BsiTwitterJobRunCase_aliased(String alias) {
    // With alias t, TABLE becomes BsiTwitterJobRunCase AS t and caseKey becomes t.caseKey; with a
    // null alias, the plain names from BsiTwitterJobRunCase_ are kept.
    String aliasTablePart = alias != null ? (" AS " + alias) : "";
    String aliasAttributePart = alias != null ? (alias + ".") : "";

    ALIAS = alias;
    TABLE = BsiTwitterJobRunCase_.TABLE + aliasTablePart;
    this.caseKey = aliasAttributePart + BsiTwitterJobRunCase_.caseKey;
    this.compositeKey = aliasAttributePart + BsiTwitterJobRunCase_.compositeKey;
    this.jobRunKey = aliasAttributePart + BsiTwitterJobRunCase_.jobRunKey;
    this.tweetNo = aliasAttributePart + BsiTwitterJobRunCase_.tweetNo;
    this.versionId = aliasAttributePart + BsiTwitterJobRunCase_.versionId;
    this.joinCase = aliasAttributePart + BsiTwitterJobRunCase_.joinCase;
    this.joinJobRun = aliasAttributePart + BsiTwitterJobRunCase_.joinJobRun;
  }

  /**
   * Returns TABLE, so the object can be concatenated straight into a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
