/*
 * Builds the BsiCampaign names for use in queries that refer to the entity under an alias, such as
 * self joins or joins to other entities. All fields are fixed in the constructor, so one instance
 * stands for one alias.
 */
package com.drasavo.crm.server.core.marketing.campaign;

public class BsiCampaign_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String displayName;
  public final String evtEnd;
  public final String evtStart;
  public final String key;
  public final String partitionUid;
  public final String statusUid;
  public final String text;
  public final String userKey;
  public final String versionId;
  public final String joinActions;
  public final String joinCampaignLists;
  public final String joinPerson;
  public final String joinUser;

  public BsiCampaign_aliased() {
    this(null);
  }

  /**
   * For alias "c", TABLE becomes "BsiCampaign AS c" and userKey becomes "c.userKey", and join
   * paths are prefixed the same way; a null alias leaves no prefix and no AS part, matching
   * BsiCampaign_.
   */
  public BsiCampaign_aliased(String alias) {
    String tablePart = (alias != null ? " AS " + alias : "");
    String prefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiCampaign" + tablePart;

    displayName = prefix + "displayName";
    evtEnd = prefix + "evtEnd";
    evtStart = prefix + "evtStart";
    key = prefix + "key";
    partitionUid = prefix + "partitionUid";
    statusUid = prefix + "statusUid";
    text = prefix + "text";
    userKey = prefix + "userKey";
    versionId = prefix + "versionId";
    joinActions = prefix + "joinActions";
    joinCampaignLists = prefix + "joinCampaignLists";
    joinPerson = prefix + "joinPerson";
    joinUser = prefix + "joinUser";
  }

  /**
   * Returns TABLE, with its AS part, so the object can be concatenated into a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
