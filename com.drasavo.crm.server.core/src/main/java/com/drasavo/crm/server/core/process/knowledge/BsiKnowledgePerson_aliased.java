/*
 * Builds alias-prefixed property paths and an optional "AS" table declaration for
 * BsiKnowledgePerson. toString returns the declaration so it can be used in a from clause.
 */
package com.drasavo.crm.server.core.process.knowledge;

public class BsiKnowledgePerson_aliased {
  public final String TABLE;

  public final String ALIAS;

  public final String compositeKey;

  public final String knowledgeKey;

  public final String personKey;

  public final String versionId;

  public final String joinKnowledge;

  public final String joinPerson;

  public BsiKnowledgePerson_aliased() {
    this(null);
  }

  /**
   * Given the alias "p", TABLE becomes "BsiKnowledgePerson AS p" and personKey becomes
   * "p.personKey". A null alias leaves every name unprefixed.
   */
  public BsiKnowledgePerson_aliased(String alias) {
    String alias_dot_ = "";
    String __aliasDeclaration = "";
    if (alias != null) {
      alias_dot_ = alias + ".";
      __aliasDeclaration = " AS " + alias;
    }
    ALIAS = alias;
    TABLE = "BsiKnowledgePerson" + __aliasDeclaration;
    compositeKey = alias_dot_ + BsiKnowledgePerson_.compositeKey;
    knowledgeKey = alias_dot_ + BsiKnowledgePerson_.knowledgeKey;
    personKey = alias_dot_ + BsiKnowledgePerson_.personKey;
    versionId = alias_dot_ + BsiKnowledgePerson_.versionId;
    joinKnowledge = alias_dot_ + BsiKnowledgePerson_.joinKnowledge;
    joinPerson = alias_dot_ + BsiKnowledgePerson_.joinPerson;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
