/*
 * Holds the unaliased table and property names of BsiCommunicationReactionList for building QL
 * text, as find does. The dotted entries address the parts of itemKey, and the join entries name
 * the query-only relations.
 */
package com.drasavo.crm.server.core.communication;

public interface BsiCommunicationReactionList_ {
  String TABLE = "BsiCommunicationReactionList";
  String attributeUid = "attributeUid";
  String attributeValueKey = "attributeValueKey";
  String communicationKey = "communicationKey";
  String compositeKey = "compositeKey";
  String itemKey = "itemKey";
  String itemKey_attributeUid = "itemKey.attributeUid";
  String itemKey_communicationKey = "itemKey.communicationKey";
  String versionId = "versionId";
  String joinCommunication = "joinCommunication";
  String joinItem = "joinItem";
}
