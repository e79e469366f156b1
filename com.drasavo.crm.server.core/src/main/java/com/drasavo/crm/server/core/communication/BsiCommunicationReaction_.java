/*
 * Holds the unaliased table and property names of the BsiCommunicationReaction entity for QL text.
 * The join entries name its relations to the communication, its reaction list rows, the person and
 * the user.
 */
package com.drasavo.crm.server.core.communication;

/**
 * A Reaction on a Communication
 */
public interface BsiCommunicationReaction_ {
  String TABLE = "BsiCommunicationReaction";
  String communicationKey = "communicationKey";
  String compositeKey = "compositeKey";
  String evtCreate = "evtCreate";
  String reactionAttributeUid = "reactionAttributeUid";
  String text = "text";
  String userKey = "userKey";
  String valueDate = "valueDate";
  String valueDecimal = "valueDecimal";
  String valueLob = "valueLob";
  String valueLong = "valueLong";
  String versionId = "versionId";
  String joinCommunication = "joinCommunication";
  String joinCommunicationReactionLists = "joinCommunicationReactionLists";
  String joinPerson = "joinPerson";
  String joinUser = "joinUser";
}
