/*
 * Holds the same entity and property names as BsiServiceLineChannelStatus_, each prefixed with a
 * query alias, so the entity can be referred to under a chosen alias, for example when it appears
 * more than once in one query. All names are fixed in the constructor from that alias. With no
 * alias, every name equals the matching constant of the interface. toString returns the table
 * part, so an instance can be written straight into a from clause.
 */
package com.drasavo.crm.server.core.process.serviceline;

/**
 * The aliased meta class of entity {@link com.drasavo.crm.server.core.process.serviceline.BsiServiceLineChannelStatus}
 */
public class BsiServiceLineChannelStatus_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String autoAssigned;
  public final String channelUid;
  public final String compositeKey;
  public final String reactionTime;
  public final String responsibleTeamRoleUid;
  public final String responsibleTeamUid;
  public final String responsibleUid;
  public final String serviceLineKey;
  public final String statusUid;
  public final String timeUnitUid;
  public final String versionId;

  public final String joinServiceLine;

  /**
   * No alias: TABLE is the bare entity name and the property names carry no prefix.
   */
  public BsiServiceLineChannelStatus_aliased() {
    this(null);
  }

  public BsiServiceLineChannelStatus_aliased(String alias) {
    // With alias "s", TABLE becomes "BsiServiceLineChannelStatus AS s" and channelUid becomes
    // "s.channelUid"; with null both suffix and prefix are empty.
    String aliasStr = alias != null ? (" AS " + alias) : "";
    String joinsKey = alias != null ? (alias + ".") : "";
    this.ALIAS = alias;
    this.TABLE = "BsiServiceLineChannelStatus" + aliasStr;

    this.autoAssigned = joinsKey + "autoAssigned";
    this.channelUid = joinsKey + "channelUid";
    this.compositeKey = joinsKey + "compositeKey";
    this.reactionTime = joinsKey + "reactionTime";
    this.responsibleTeamRoleUid = joinsKey + "responsibleTeamRoleUid";
    this.responsibleTeamUid = joinsKey + "responsibleTeamUid";
    this.responsibleUid = joinsKey + "responsibleUid";
    this.serviceLineKey = joinsKey + "serviceLineKey";
    this.statusUid = joinsKey + "statusUid";
    this.timeUnitUid = joinsKey + "timeUnitUid";
    this.versionId = joinsKey + "versionId";

    this.joinServiceLine = joinsKey + "joinServiceLine";
  }

  /**
   * Gives the table name together with its alias clause, so concatenating the object into query
   * text yields the from part.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
