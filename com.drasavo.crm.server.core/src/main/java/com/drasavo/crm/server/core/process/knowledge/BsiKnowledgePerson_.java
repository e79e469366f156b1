/*
 * Holds the property names of BsiKnowledgePerson as constants, together with its entity name for
 * queries.
 */
package com.drasavo.crm.server.core.process.knowledge;

public interface BsiKnowledgePerson_ {
  String TABLE = "BsiKnowledgePerson";
  String compositeKey = "compositeKey";
  String knowledgeKey = "knowledgeKey";
  String personKey = "personKey";
  String versionId = "versionId";
  String joinKnowledge = "joinKnowledge";
  String joinPerson = "joinPerson";
}
