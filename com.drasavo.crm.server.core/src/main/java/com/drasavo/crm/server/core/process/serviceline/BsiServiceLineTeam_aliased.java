/*
 * Gives BsiServiceLineTeam's entity and property names optionally qualified by a query alias, so
 * that two aliases can tell apart the same property in one query.
 */
package com.drasavo.crm.server.core.process.serviceline;

public class BsiServiceLineTeam_aliased {

  public final String ALIAS, TABLE, compositeKey, serviceLineKey, teamUid, versionId, joinServiceLine, joinTeamUsers;

  public BsiServiceLineTeam_aliased() {
    this(null);
  }

  /**
   * With alias "t", TABLE becomes "BsiServiceLineTeam AS t" and teamUid becomes "t.teamUid"; with
   * a null alias, every name is left exactly as in BsiServiceLineTeam_.
   */
  public BsiServiceLineTeam_aliased(final String alias) {
    final String aliased = alias != null ? " AS " + alias : "";
    final String dotAliased = alias != null ? alias + "." : "";

    this.ALIAS = alias;
    this.TABLE = BsiServiceLineTeam_.TABLE + aliased;
    this.compositeKey = dotAliased + BsiServiceLineTeam_.compositeKey;
    this.serviceLineKey = dotAliased + BsiServiceLineTeam_.serviceLineKey;
    this.teamUid = dotAliased + BsiServiceLineTeam_.teamUid;
    this.versionId = dotAliased + BsiServiceLineTeam_.versionId;
    this.joinServiceLine = dotAliased + BsiServiceLineTeam_.joinServiceLine;
    this.joinTeamUsers = dotAliased + BsiServiceLineTeam_.joinTeamUsers;
  }

  /**
   * Returning TABLE lets the instance be concatenated straight into a query's FROM part.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
