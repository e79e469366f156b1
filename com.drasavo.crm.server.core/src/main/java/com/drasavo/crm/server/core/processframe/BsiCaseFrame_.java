/*
 * Holds string constants naming the persistent properties of the BsiCaseFrame entity, in the same
 * style as BsiCaseFrameStep_, so query strings can refer to them without literals. The plain
 * constants cover the frame's keys, Uid codes, timestamps and counters. The join constants name
 * its associations, among them joinCaseFrameSteps, which pairs with the steps that point back
 * through caseFrameKey. For a query to resolve, each value must stay equal to the property name
 * declared on BsiCaseFrame.
 */
package com.drasavo.crm.server.core.processframe;

public interface BsiCaseFrame_
{
  /**
   * TABLE is the entity name BsiCaseFrame used in query strings, not a SQL table name.
   */
  final String TABLE = "BsiCaseFrame";
    final String channelUid = "channelUid";
    final String createUserKey = "createUserKey";
    final String currentStepTemplateUid = "currentStepTemplateUid";
    final String defaultProcessUid = "defaultProcessUid";
    final String endUserKey = "endUserKey";
    final String escalationResponsibleUid = "escalationResponsibleUid";
    final String escalationTeamRoleUid = "escalationTeamRoleUid";
    final String escalationTeamUid = "escalationTeamUid";
    final String evtCreate = "evtCreate";
    final String evtEnd = "evtEnd";
    final String evtEscalation = "evtEscalation";
    final String evtOverdue = "evtOverdue";
    final String evtStart = "evtStart";
    final String identified = "identified";
    final String identifiedPersonKey = "identifiedPersonKey";
    final String inputChannelUid = "inputChannelUid";
    final String key = "key";
    final String languageUid = "languageUid";
    final String overdueResponsibleUid = "overdueResponsibleUid";
    final String overdueTeamRoleUid = "overdueTeamRoleUid";
    final String overdueTeamUid = "overdueTeamUid";
    final String partitionUid = "partitionUid";
    final String processingTimeSeconds = "processingTimeSeconds";
    final String responsibleAdvisorUid = "responsibleAdvisorUid";
    final String responsibleTeamRoleUid = "responsibleTeamRoleUid";
    final String responsibleTeamUid = "responsibleTeamUid";
    final String responsibleUid = "responsibleUid";
    final String responsibleUserKey = "responsibleUserKey";
    final String serviceLineKey = "serviceLineKey";
    final String statusUid = "statusUid";

      final String versionId = "versionId";


    // Joins

    final String joinCaseFrameItems = "joinCaseFrameItems";
    /**
     * joinCaseFrameSteps is the frame-side name, while joinCaseFrame in BsiCaseFrameStep_ covers
     * the step side of the same link.
     */
    final String joinCaseFrameSteps = "joinCaseFrameSteps";
    final String joinCases = "joinCases";
    final String joinCommunications = "joinCommunications";
    final String joinCreatePerson = "joinCreatePerson";
    final String joinCreateUser = "joinCreateUser";
    final String joinEmailMessages = "joinEmailMessages";
    final String joinEndPerson = "joinEndPerson";
    final String joinEndUser = "joinEndUser";
    final String joinIdentifiedPerson = "joinIdentifiedPerson";
    final String joinResponsiblePerson = "joinResponsiblePerson";
    final String joinResponsibleUser = "joinResponsibleUser";
}
