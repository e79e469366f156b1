/*
 * String constants naming the BsiKnowledge entity and its properties for query text, including the
 * join properties declared by the MetaJoins annotation on IBsiKnowledge, such as
 * joinKnowledgeProcesses and joinResponsibleUser.
 */
package com.drasavo.crm.server.core.process.knowledge;

public interface BsiKnowledge_ {
  String TABLE = "BsiKnowledge";
  String active = "active";
  String evtValidFrom = "evtValidFrom";
  String evtValidTo = "evtValidTo";
  String globalKey = "globalKey";
  String identifier = "identifier";
  String invalidateBehaviourUid = "invalidateBehaviourUid";
  String key = "key";
  String partitionUid = "partitionUid";
  String responsibleUserKey = "responsibleUserKey";
  String versionId = "versionId";
  String visitCounter = "visitCounter";
  String joinKnowledgeLanguages = "joinKnowledgeLanguages";
  String joinKnowledgePersons = "joinKnowledgePersons";
  String joinKnowledgeProcesses = "joinKnowledgeProcesses";
  String joinResponsiblePerson = "joinResponsiblePerson";
  String joinResponsibleUser = "joinResponsibleUser";
}
