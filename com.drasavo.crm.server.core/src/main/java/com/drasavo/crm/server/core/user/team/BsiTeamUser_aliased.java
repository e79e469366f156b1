/*
 * Holds the same names as BsiTeamUser_, optionally prefixed with a query alias. For alias "t",
 * TABLE becomes "BsiTeamUser AS t" and teamUid becomes "t.teamUid"; with no alias, each value
 * equals the plain constant. toString returns TABLE, so an instance can stand directly in a from
 * clause.
 */
package com.drasavo.crm.server.core.user.team;

public class BsiTeamUser_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String compositeKey;
  public final String partitionUid;
  public final String roleUid;
  public final String teamUid;
  public final String userKey;
  public final String versionId;

  public final String joinPerson;
  public final String joinServiceLineTeams;
  public final String joinUser;

  public BsiTeamUser_aliased() {
    this(null);
  }

  public BsiTeamUser_aliased(String alias) {
    String ALIAS_TABLE = alias != null ? " AS " + alias : "";
    String ALIAS_ATTR = alias != null ? alias + "." : "";
    ALIAS = alias;

    TABLE = BsiTeamUser_.TABLE + ALIAS_TABLE;

    compositeKey = ALIAS_ATTR + BsiTeamUser_.compositeKey;
    partitionUid = ALIAS_ATTR + BsiTeamUser_.partitionUid;
    roleUid = ALIAS_ATTR + BsiTeamUser_.roleUid;
    teamUid = ALIAS_ATTR + BsiTeamUser_.teamUid;
    userKey = ALIAS_ATTR + BsiTeamUser_.userKey;
    versionId = ALIAS_ATTR + BsiTeamUser_.versionId;

    joinPerson = ALIAS_ATTR + BsiTeamUser_.joinPerson;
    joinServiceLineTeams = ALIAS_ATTR + BsiTeamUser_.joinServiceLineTeams;
    joinUser = ALIAS_ATTR + BsiTeamUser_.joinUser;
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
