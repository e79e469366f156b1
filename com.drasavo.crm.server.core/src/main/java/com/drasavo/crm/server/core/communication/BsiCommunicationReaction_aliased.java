/*
 * Builds the table and property names of BsiCommunicationReaction qualified by a table alias, so
 * the reaction table can be combined with others in one QL statement. All fields are fixed at
 * construction, and toString returns the table expression.
 */
package com.drasavo.crm.server.core.communication;

/**
 * A Reaction on a Communication
 */
public class BsiCommunicationReaction_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String communicationKey;
  public final String compositeKey;
  public final String evtCreate;
  public final String reactionAttributeUid;
  public final String text;
  public final String userKey;
  public final String valueDate;
  public final String valueDecimal;
  public final String valueLob;
  public final String valueLong;
  public final String versionId;
  public final String joinCommunication;
  public final String joinCommunicationReactionLists;
  public final String joinPerson;
  public final String joinUser;

  /**
   * Without an alias, every field equals the matching BsiCommunicationReaction_ constant.
   */
  public BsiCommunicationReaction_aliased() {
    this(null);
  }

  public BsiCommunicationReaction_aliased(String tableAlias) {
    // With alias "cr", TABLE is "BsiCommunicationReaction AS cr" and valueDate is "cr.valueDate";
    // the dotted prefix is added only when an alias is given.
    String tableAs = tableAlias != null ? " AS " + tableAlias : "";
    String colPrefix = tableAlias != null ? tableAlias + "." : "";
    this.ALIAS = tableAlias;
    this.TABLE = "BsiCommunicationReaction" + tableAs;
    this.communicationKey = colPrefix + "communicationKey";
    this.compositeKey = colPrefix + "compositeKey";
    this.evtCreate = colPrefix + "evtCreate";
    this.reactionAttributeUid = colPrefix + "reactionAttributeUid";
    this.text = colPrefix + "text";
    this.userKey = colPrefix + "userKey";
    this.valueDate = colPrefix + "valueDate";
    this.valueDecimal = colPrefix + "valueDecimal";
    this.valueLob = colPrefix + "valueLob";
    this.valueLong = colPrefix + "valueLong";
    this.versionId = colPrefix + "versionId";
    this.joinCommunication = colPrefix + "joinCommunication";
    this.joinCommunicationReactionLists = colPrefix + "joinCommunicationReactionLists";
    this.joinPerson = colPrefix + "joinPerson";
    this.joinUser = colPrefix + "joinUser";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
