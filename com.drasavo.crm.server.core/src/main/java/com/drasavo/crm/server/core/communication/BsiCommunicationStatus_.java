/*
 * Holds the unaliased table and property names of BsiCommunicationStatus for QL text, including
 * the three query-only join relations.
 */
package com.drasavo.crm.server.core.communication;

public interface BsiCommunicationStatus_ {
  String TABLE = "BsiCommunicationStatus";
  String communicationKey = "communicationKey";
  String evtCreate = "evtCreate";
  String key = "key";
  String statusUid = "statusUid";
  String userKey = "userKey";
  String versionId = "versionId";
  String joinCommunication = "joinCommunication";
  String joinPerson = "joinPerson";
  String joinUser = "joinUser";
}
