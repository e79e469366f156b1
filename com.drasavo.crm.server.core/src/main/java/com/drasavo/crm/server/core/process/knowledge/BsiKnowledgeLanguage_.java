/*
 * Holds the property names of BsiKnowledgeLanguage as string constants, used as keys for its
 * property storage, plus the entity name used in queries.
 */
package com.drasavo.crm.server.core.process.knowledge;

public interface BsiKnowledgeLanguage_ {
  String TABLE = "BsiKnowledgeLanguage";
  String answerDoc = "answerDoc";
  String answerHtml = "answerHtml";
  String compositeKey = "compositeKey";
  String knowledgeKey = "knowledgeKey";
  String languageUid = "languageUid";
  String question = "question";
  String responsePlain = "responsePlain";
  String statusUid = "statusUid";
  String versionId = "versionId";
  String joinDocuments = "joinDocuments";
  String joinKnowledge = "joinKnowledge";
}
