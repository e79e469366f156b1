/*
 * Property-name constants for BsiCommunicationChange, used to build queries by name; each value
 * must equal the string used by the entity's property accessors.
 */
package com.drasavo.crm.server.core.communication;

public interface BsiCommunicationChange_ {

  String TABLE = "BsiCommunicationChange";

  String changeUid = "changeUid";
  String changeUserKey = "changeUserKey";
  String completeFormdata = "completeFormdata";
  String evtChange = "evtChange";
  String formdataSer = "formdataSer";
  String itemKey = "itemKey";
  String key = "key";
  String versionId = "versionId";
  String joinChangePerson = "joinChangePerson";
  String joinChangeUser = "joinChangeUser";
  String joinItem = "joinItem";
}
