/*
 * Holds string constants naming the persistent properties of BsiCaseFrameStep, so query strings
 * can refer to them without literals. Each value equals the property name that the entity's
 * getters produce. The join constants name the read-only associations declared by its private join
 * getters.
 */
package com.drasavo.crm.server.core.processframe;

public interface BsiCaseFrameStep_
{
  /**
   * TABLE holds the entity name for queries, not the SQL table name BSI_CASE_FRAME_STEP.
   */
  final String TABLE = "BsiCaseFrameStep";
    final String caseFrameKey = "caseFrameKey";
    final String createUserKey = "createUserKey";
    final String endUserKey = "endUserKey";

      final String evtCreate = "evtCreate";
    final String evtEnd = "evtEnd";
    final String evtStart = "evtStart";

      final String formStateXml = "formStateXml";
    final String key = "key";

    final String responsibleTeamRoleUid = "responsibleTeamRoleUid";
    final String responsibleTeamUid = "responsibleTeamUid";
    final String responsibleUid = "responsibleUid";
    final String responsibleUserKey = "responsibleUserKey";

      final String sortCode = "sortCode";

    final String stepTemplateUid = "stepTemplateUid";
    final String stepUid = "stepUid";

      final String versionId = "versionId";


    // Joins

    final String joinCaseFrame = "joinCaseFrame";
    final String joinCreatePerson = "joinCreatePerson";
    final String joinCreateUser = "joinCreateUser";
    final String joinEndPerson = "joinEndPerson";
    final String joinEndUser = "joinEndUser";
    final String joinResponsiblePerson = "joinResponsiblePerson";
    final String joinResponsibleUser = "joinResponsibleUser";
}
