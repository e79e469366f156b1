/*
 * Fixed name strings for building queries on the communication entity, in the same way
 * BsiCommunicationToken_ feeds BsiCommunicationToken.find. Each value equals its constant's name,
 * so renaming a property means changing both the identifier and the string. Interface fields are
 * implicitly public, static and final, so they serve as compile-time constants.
 */
package com.drasavo.crm.server.core.communication;

public interface BsiCommunication_ {
  /**
   * Like BsiCommunicationToken_.TABLE, this is the entity name used in a FROM clause, not an SQL
   * table name.
   */
  final String TABLE = "BsiCommunication";

  final String actionKey = "actionKey";
  final String businessKey = "businessKey";
  final String callGuid = "callGuid";
  final String caseFrameKey = "caseFrameKey";
  final String caseStepKey = "caseStepKey";
  final String channelUid = "channelUid";
  final String companyKey = "companyKey";
  final String displayName = "displayName";
  final String emailMessageKey = "emailMessageKey";
  final String emotionUid = "emotionUid";
  final String evtEnd = "evtEnd";
  final String evtStart = "evtStart";
  final String inbound = "inbound";
  final String key = "key";
  final String location = "location";
  final String originUid = "originUid";
  final String partitionUid = "partitionUid";
  final String personKey = "personKey";
  final String quantity = "quantity";
  final String redFlagKey = "redFlagKey";
  final String responsibleUserKey = "responsibleUserKey";
  final String roleUid = "roleUid";
  final String seriesPatternKey = "seriesPatternKey";
  final String statusUid = "statusUid";
  final String textLob = "textLob";
  final String versionId = "versionId";
  /**
   * From here on the names carry the join prefix that BsiCommunicationToken uses for its
   * query-only joinItem relation.
   */
  final String joinAction = "joinAction";
  final String joinBusiness = "joinBusiness";
  final String joinCaseFrame = "joinCaseFrame";
  final String joinCaseStep = "joinCaseStep";
  final String joinCommunicationChanges = "joinCommunicationChanges";
  final String joinCommunicationLists = "joinCommunicationLists";
  final String joinCommunicationPersons = "joinCommunicationPersons";
  final String joinCommunicationReactionLists = "joinCommunicationReactionLists";
  final String joinCommunicationReactions = "joinCommunicationReactions";
  final String joinCommunicationStatuses = "joinCommunicationStatuses";
  final String joinCommunicationTokens = "joinCommunicationTokens";
  final String joinCompany = "joinCompany";
  final String joinEmailMessage = "joinEmailMessage";
  final String joinPerson = "joinPerson";
  final String joinResponsiblePerson = "joinResponsiblePerson";
  final String joinResponsibleUser = "joinResponsibleUser";
  final String joinSeriesPattern = "joinSeriesPattern";
}
