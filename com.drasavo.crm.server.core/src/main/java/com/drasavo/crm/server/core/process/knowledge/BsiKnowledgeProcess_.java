/*
 * String constants for the entity name and property names of BsiKnowledgeProcess, used when
 * building query text as its find method does.
 */
package com.drasavo.crm.server.core.process.knowledge;

public interface BsiKnowledgeProcess_ {
  String TABLE = "BsiKnowledgeProcess";
  String compositeKey = "compositeKey";
  String knowledgeKey = "knowledgeKey";
  String primaryProcessId = "primaryProcessId";
  String typeUid = "typeUid";
  String versionId = "versionId";
  String joinKnowledge = "joinKnowledge";
}
