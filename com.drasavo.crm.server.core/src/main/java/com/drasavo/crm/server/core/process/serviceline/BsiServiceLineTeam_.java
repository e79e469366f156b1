/*
 * Holds the entity name and property names of BsiServiceLineTeam as string constants, for use in
 * query text and finder annotations.
 */
package com.drasavo.crm.server.core.process.serviceline;

public interface BsiServiceLineTeam_ {

  public String TABLE = "BsiServiceLineTeam";

  public String compositeKey = "compositeKey",
                serviceLineKey = "serviceLineKey",
                teamUid = "teamUid",
                versionId = "versionId",
                joinServiceLine = "joinServiceLine",
                joinTeamUsers = "joinTeamUsers";

}
