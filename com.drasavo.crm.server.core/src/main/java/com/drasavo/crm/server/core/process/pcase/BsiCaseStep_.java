/*
 * Fixed, unqualified name constants for the BsiCaseStep table, its attributes and its join names.
 * Each value equals its constant's name and matches what BsiCaseStep_aliased produces with no
 * alias.
 */
package com.drasavo.crm.server.core.process.pcase;

public interface BsiCaseStep_ {
  String TABLE = "BsiCaseStep";
  String ancestorCaseStepKey = "ancestorCaseStepKey";
  String caseKey = "caseKey";
  String createUserKey = "createUserKey";
  String endUserKey = "endUserKey";
  String evtCreate = "evtCreate";
  String evtEnd = "evtEnd";
  String evtPlanned = "evtPlanned";
  String evtPlannedStart = "evtPlannedStart";
  String evtStart = "evtStart";
  String formStateXml = "formStateXml";
  String key = "key";
  String responsibleAdvisorUid = "responsibleAdvisorUid";
  String responsibleTeamRoleUid = "responsibleTeamRoleUid";
  String responsibleTeamUid = "responsibleTeamUid";
  String responsibleUid = "responsibleUid";
  String responsibleUserKey = "responsibleUserKey";
  String stepDefinitionKey = "stepDefinitionKey";
  String stepUid = "stepUid";
  /**
   * versionId appears under the same name on BsiCaseStepOutput and BsiCaseStepItem_aliased.
   */
  String versionId = "versionId";
  String workingTimeSeconds = "workingTimeSeconds";
  /**
   * From here on the constants name joins rather than columns, like joinCaseStep on
   * BsiCaseStepOutput, which is mapped as a relation on CASE_STEP_NR.
   */
  String joinAncestorCaseStep = "joinAncestorCaseStep";
  String joinCase = "joinCase";
  String joinCaseStepItem = "joinCaseStepItem";
  String joinCaseStepOutputs = "joinCaseStepOutputs";
  String joinCommunications = "joinCommunications";
  String joinCreatePerson = "joinCreatePerson";
  String joinCreateUser = "joinCreateUser";
  String joinEndPerson = "joinEndPerson";
  String joinEndUser = "joinEndUser";
  String joinResponsiblePerson = "joinResponsiblePerson";
  String joinResponsibleUser = "joinResponsibleUser";
  String joinStepBindingDynamics = "joinStepBindingDynamics";
  String joinTemplateRtCaseStep = "joinTemplateRtCaseStep";
  String joinUcStep = "joinUcStep";
}
