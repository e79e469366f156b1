/*
 * Builds the BsiKnowledgeProcess_ names for use under a table alias, fixing every value once in
 * the constructor. The table gets " AS " plus the alias appended and each property gets the alias
 * and a dot prepended; with no alias each value equals its BsiKnowledgeProcess_ constant.
 */
package com.drasavo.crm.server.core.process.knowledge;

public class BsiKnowledgeProcess_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String knowledgeKey;
  public final String primaryProcessId;
  public final String typeUid;
  public final String versionId;

  public final String joinKnowledge;

  public BsiKnowledgeProcess_aliased() {
    this(null);
  }

  /**
   * Example: alias "p" gives TABLE "BsiKnowledgeProcess AS p" and knowledgeKey "p.knowledgeKey".
   */
  public BsiKnowledgeProcess_aliased(String alias) {
    String tableClause = alias != null ? " AS " + alias : "";
    String selectAliasPrefix = alias != null ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = BsiKnowledgeProcess_.TABLE + tableClause;
    this.compositeKey = selectAliasPrefix + BsiKnowledgeProcess_.compositeKey;
    this.knowledgeKey = selectAliasPrefix + BsiKnowledgeProcess_.knowledgeKey;
    this.primaryProcessId = selectAliasPrefix + BsiKnowledgeProcess_.primaryProcessId;
    this.typeUid = selectAliasPrefix + BsiKnowledgeProcess_.typeUid;
    this.versionId = selectAliasPrefix + BsiKnowledgeProcess_.versionId;

    this.joinKnowledge = selectAliasPrefix + BsiKnowledgeProcess_.joinKnowledge;
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into a from clause.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }

}
