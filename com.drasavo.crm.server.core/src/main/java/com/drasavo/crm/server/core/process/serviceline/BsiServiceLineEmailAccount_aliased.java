/*
 * Builds the same property names as BsiServiceLineEmailAccount_, prefixed with an optional alias,
 * so several copies of the table can be told apart in one query.
 */
package com.drasavo.crm.server.core.process.serviceline;

public class BsiServiceLineEmailAccount_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String emailAccountKey;
  public final String languageUid;
  public final String serviceLineKey;
  public final String versionId;
  public final String joinServiceLine;

  public BsiServiceLineEmailAccount_aliased() {
    this(null);
  }

  public BsiServiceLineEmailAccount_aliased(String aliasName) {
    // With alias "a", TABLE becomes "BsiServiceLineEmailAccount AS a" and emailAccountKey becomes
    // "a.emailAccountKey". A null alias gives the plain names.
    String tableAs = aliasName != null ? " AS " + aliasName : "";
    String columnPrefix = aliasName != null ? aliasName + "." : "";

    this.ALIAS = aliasName;
    this.TABLE = BsiServiceLineEmailAccount_.TABLE + tableAs;
    this.compositeKey = columnPrefix + BsiServiceLineEmailAccount_.compositeKey;
    this.emailAccountKey = columnPrefix + BsiServiceLineEmailAccount_.emailAccountKey;
    this.languageUid = columnPrefix + BsiServiceLineEmailAccount_.languageUid;
    this.serviceLineKey = columnPrefix + BsiServiceLineEmailAccount_.serviceLineKey;
    this.versionId = columnPrefix + BsiServiceLineEmailAccount_.versionId;
    this.joinServiceLine = columnPrefix + BsiServiceLineEmailAccount_.joinServiceLine;
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
