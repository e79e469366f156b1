/*
 * Fixed name constants for the BsiCase table, its attributes and its join names; each value equals
 * its constant's name. Unlike the aliased classes they carry no prefix, so they fit query text
 * where BsiCase is unaliased. BsiCaseStepOutput.find uses bare names in the same way.
 */
package com.drasavo.crm.server.core.process.pcase;

public interface BsiCase_ {
  /**
   * TABLE names the entity as query text uses it, just as find uses "BsiCaseStepOutput".
   */
  String TABLE = "BsiCase";
  String actionKey = "actionKey";
  String anonymousSec = "anonymousSec";
  String anonymousUnitUid = "anonymousUnitUid";
  String caseFrameKey = "caseFrameKey";
  String caseNo = "caseNo";
  String channelUid = "channelUid";
  String city = "city";
  String countryUid = "countryUid";
  String createUserKey = "createUserKey";
  /**
   * currentCaseStepKey and joinCurrentCaseStep both appear, as caseStepKey and joinCaseStep do on
   * BsiCaseStepOutput: an attribute and a join under separate names.
   */
  String currentCaseStepKey = "currentCaseStepKey";
  String displayName = "displayName";
  String emailAddress = "emailAddress";
  String emotionUid = "emotionUid";
  String escalationResponsibleUid = "escalationResponsibleUid";
  String escalationTeamRoleUid = "escalationTeamRoleUid";
  String escalationTeamUid = "escalationTeamUid";
  String evtEnd = "evtEnd";
  String evtEscalation = "evtEscalation";
  String evtOverdue = "evtOverdue";
  String evtReceipt = "evtReceipt";
  String evtRemind = "evtRemind";
  String evtStart = "evtStart";
  String faxNo = "faxNo";
  String finishReasonUid = "finishReasonUid";
  String firstName = "firstName";
  String inputChannelUid = "inputChannelUid";
  String key = "key";
  String lastName = "lastName";
  String lastSendStatusUid = "lastSendStatusUid";
  String overdueResponsibleUid = "overdueResponsibleUid";
  String overdueTeamRoleUid = "overdueTeamRoleUid";
  String overdueTeamUid = "overdueTeamUid";
  String partitionUid = "partitionUid";
  String personKey = "personKey";
  String phoneNo = "phoneNo";
  String processUid = "processUid";
  String salutationUid = "salutationUid";
  String serviceLineKey = "serviceLineKey";
  String statusUid = "statusUid";
  String street = "street";
  String versionId = "versionId";
  String zipCode = "zipCode";
  /**
   * The join names follow the attributes, and both groups are listed alphabetically; BsiCaseStep_
   * and BsiCaseStepItem_aliased each name a joinCase of their own.
   */
  String joinAction = "joinAction";
  String joinBusinessStatuses = "joinBusinessStatuses";
  String joinCaseFrame = "joinCaseFrame";
  String joinCaseLists = "joinCaseLists";
  String joinCaseStepItems = "joinCaseStepItems";
  String joinCaseSteps = "joinCaseSteps";
  String joinCreatePerson = "joinCreatePerson";
  String joinCreateUser = "joinCreateUser";
  String joinCurrentCaseStep = "joinCurrentCaseStep";
  String joinEmailMessages = "joinEmailMessages";
  String joinPerson = "joinPerson";
  String joinServiceLine = "joinServiceLine";
  String joinTwitterJobRunCases = "joinTwitterJobRunCases";
}
