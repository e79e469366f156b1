/*
 * Holds the entity name and every property name of BsiActionReaction as string constants for
 * composing query text, including the composite key and four join properties whose names start
 * with join.
 */
package com.drasavo.crm.server.core.marketing.action;

public interface BsiActionReaction_ {

  String TABLE = "BsiActionReaction";

  String actionKey = "actionKey";

  String caseAdvisorUid = "caseAdvisorUid";

  String caseResponsibleUid = "caseResponsibleUid";

  String caseTeamRoleUid = "caseTeamRoleUid";

  String caseTeamUid = "caseTeamUid";

  String caseUserKey = "caseUserKey";

  String compositeKey = "compositeKey";

  String costs = "costs";

  String followupActionKey = "followupActionKey";

  String linkTypeUid = "linkTypeUid";

  String primaryProcessId = "primaryProcessId";

  String reactionAttributeUid = "reactionAttributeUid";

  String versionId = "versionId";

  String joinAction = "joinAction";

  String joinCasePerson = "joinCasePerson";

  String joinCaseUser = "joinCaseUser";

  String joinFollowupAction = "joinFollowupAction";
}
