/*
 * Builds the entity name and property paths of BsiKnowledgeLanguage for use in query text, each
 * prefixed with an optional alias. Because toString returns TABLE, an instance can be placed
 * directly in a from clause.
 */
package com.drasavo.crm.server.core.process.knowledge;

public class BsiKnowledgeLanguage_aliased {
  public final String TABLE;

  public final String ALIAS;

  public final String answerDoc;

  public final String answerHtml;

  public final String compositeKey;

  public final String knowledgeKey;

  public final String languageUid;

  public final String question;

  public final String responsePlain;

  public final String statusUid;

  public final String versionId;

  public final String joinDocuments;

  public final String joinKnowledge;

  public BsiKnowledgeLanguage_aliased() {
    this(null);
  }

  /**
   * Given the alias "k", TABLE becomes "BsiKnowledgeLanguage AS k" and knowledgeKey becomes
   * "k.knowledgeKey". With a null alias, TABLE and every path keep their bare names.
   */
  public BsiKnowledgeLanguage_aliased(String alias) {
    String alias_dot_ = "";
    String __aliasDeclaration = "";
    if (alias != null) {
      alias_dot_ = alias + ".";
      __aliasDeclaration = " AS " + alias;
    }
    ALIAS = alias;
    TABLE = "BsiKnowledgeLanguage" + __aliasDeclaration;
    answerDoc = alias_dot_ + BsiKnowledgeLanguage_.answerDoc;
    answerHtml = alias_dot_ + BsiKnowledgeLanguage_.answerHtml;
    compositeKey = alias_dot_ + BsiKnowledgeLanguage_.compositeKey;
    knowledgeKey = alias_dot_ + BsiKnowledgeLanguage_.knowledgeKey;
    languageUid = alias_dot_ + BsiKnowledgeLanguage_.languageUid;
    question = alias_dot_ + BsiKnowledgeLanguage_.question;
    responsePlain = alias_dot_ + BsiKnowledgeLanguage_.responsePlain;
    statusUid = alias_dot_ + BsiKnowledgeLanguage_.statusUid;
    versionId = alias_dot_ + BsiKnowledgeLanguage_.versionId;
    joinDocuments = alias_dot_ + BsiKnowledgeLanguage_.joinDocuments;
    joinKnowledge = alias_dot_ + BsiKnowledgeLanguage_.joinKnowledge;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
