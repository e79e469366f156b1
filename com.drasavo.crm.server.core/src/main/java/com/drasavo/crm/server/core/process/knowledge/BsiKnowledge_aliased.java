/*
 * Gives the BsiKnowledge_ names in aliased form, computed once in the constructor into final
 * fields: the table name followed by " AS " and the alias, and each column and join property
 * preceded by the alias and a dot. A null alias leaves ALIAS null and every name identical to its
 * BsiKnowledge_ constant.
 */
package com.drasavo.crm.server.core.process.knowledge;

public class BsiKnowledge_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String active;
  public final String evtValidFrom;
  public final String evtValidTo;
  public final String globalKey;
  public final String identifier;
  public final String invalidateBehaviourUid;
  public final String key;
  public final String partitionUid;
  public final String responsibleUserKey;
  public final String versionId;
  public final String visitCounter;

  public final String joinKnowledgeLanguages;
  public final String joinKnowledgePersons;
  public final String joinKnowledgeProcesses;
  public final String joinResponsiblePerson;
  public final String joinResponsibleUser;

  /**
   * No alias: TABLE is plain "BsiKnowledge" and property names carry no prefix.
   */
  public BsiKnowledge_aliased() {
    this(null);
  }

  /**
   * Example: alias "k" yields TABLE "BsiKnowledge AS k", key "k.key" and joinKnowledgeProcesses
   * "k.joinKnowledgeProcesses"; only null is tested, so an empty alias still adds " AS " and a
   * bare dot.
   */
  public BsiKnowledge_aliased(String alias) {
    String tableClause = alias != null ? " AS " + alias : "";
    String selectAliasPrefix = alias != null ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = BsiKnowledge_.TABLE + tableClause;
    this.active = selectAliasPrefix + BsiKnowledge_.active;
    this.evtValidFrom = selectAliasPrefix + BsiKnowledge_.evtValidFrom;
    this.evtValidTo = selectAliasPrefix + BsiKnowledge_.evtValidTo;
    this.globalKey = selectAliasPrefix + BsiKnowledge_.globalKey;
    this.identifier = selectAliasPrefix + BsiKnowledge_.identifier;
    this.invalidateBehaviourUid = selectAliasPrefix + BsiKnowledge_.invalidateBehaviourUid;
    this.key = selectAliasPrefix + BsiKnowledge_.key;
    this.partitionUid = selectAliasPrefix + BsiKnowledge_.partitionUid;
    this.responsibleUserKey = selectAliasPrefix + BsiKnowledge_.responsibleUserKey;
    this.versionId = selectAliasPrefix + BsiKnowledge_.versionId;
    this.visitCounter = selectAliasPrefix + BsiKnowledge_.visitCounter;

    // Join property names get the same prefix as plain columns.
    this.joinKnowledgeLanguages = selectAliasPrefix + BsiKnowledge_.joinKnowledgeLanguages;
    this.joinKnowledgePersons = selectAliasPrefix + BsiKnowledge_.joinKnowledgePersons;
    this.joinKnowledgeProcesses = selectAliasPrefix + BsiKnowledge_.joinKnowledgeProcesses;
    this.joinResponsiblePerson = selectAliasPrefix + BsiKnowledge_.joinResponsiblePerson;
    this.joinResponsibleUser = selectAliasPrefix + BsiKnowledge_.joinResponsibleUser;
  }

  /**
   * Returning TABLE lets the object stand for the aliased table wherever it is turned into a
   * string.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }

}
