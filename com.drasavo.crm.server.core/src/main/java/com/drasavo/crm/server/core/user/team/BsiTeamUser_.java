/*
 * Name constants for the team-user entity and its properties, used to build QL queries and to key
 * the entity's property map; interface fields are implicitly public, static and final.
 */
package com.drasavo.crm.server.core.user.team;

public interface BsiTeamUser_ {

  static String TABLE = "BsiTeamUser";

  // attribute
  static String compositeKey = "compositeKey";

  // embedded attribute
  static String partitionUid = "partitionUid";
  static String roleUid = "roleUid";
  static String teamUid = "teamUid";

  static String userKey = "userKey";
  static String versionId = "versionId";

  // join on
  static String joinPerson = "joinPerson";
  static String joinServiceLineTeams = "joinServiceLineTeams";
  static String joinUser = "joinUser";

}
