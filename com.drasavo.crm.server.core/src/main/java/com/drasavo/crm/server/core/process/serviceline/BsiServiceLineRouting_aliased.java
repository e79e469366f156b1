/*
 * Produces the names from BsiServiceLineRouting_ with an optional alias prefix, so the routing
 * table can be joined with itself or with other tables without name clashes.
 */
package com.drasavo.crm.server.core.process.serviceline;

public class BsiServiceLineRouting_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String channelUid;
  public final String compositeKey;
  public final String roleUid;
  public final String routingInfo;
  public final String serviceLineKey;
  public final String teamUid;
  public final String versionId;
  public final String joinServiceLine;

  public BsiServiceLineRouting_aliased() {
    this(null);
  }

  public BsiServiceLineRouting_aliased(String aliasName) {
    // With alias "r", TABLE becomes "BsiServiceLineRouting AS r" and teamUid becomes "r.teamUid".
    // With a null alias every value equals its plain constant.
    String tableAs = aliasName != null ? " AS " + aliasName : "";
    String columnPrefix = aliasName != null ? aliasName + "." : "";

    this.ALIAS = aliasName;
    this.TABLE = BsiServiceLineRouting_.TABLE + tableAs;
    this.channelUid = columnPrefix + BsiServiceLineRouting_.channelUid;
    this.compositeKey = columnPrefix + BsiServiceLineRouting_.compositeKey;
    this.roleUid = columnPrefix + BsiServiceLineRouting_.roleUid;
    this.routingInfo = columnPrefix + BsiServiceLineRouting_.routingInfo;
    this.serviceLineKey = columnPrefix + BsiServiceLineRouting_.serviceLineKey;
    this.teamUid = columnPrefix + BsiServiceLineRouting_.teamUid;
    this.versionId = columnPrefix + BsiServiceLineRouting_.versionId;
    this.joinServiceLine = columnPrefix + BsiServiceLineRouting_.joinServiceLine;
  }

  /**
   * Returns TABLE, which lets an instance be concatenated directly into a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
