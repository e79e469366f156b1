/*
 * Builds property names for BsiUcEmailRule, optionally qualified by an alias, including the joinUc
 * relation for joining to the use-case table. toString returns the entity clause, so an instance
 * can be placed directly after FROM.
 */
package com.drasavo.crm.server.core.emailimport;

public class BsiUcEmailRule_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String conditionFormData;
  @Deprecated
  public final String filterConditionSql;
  @Deprecated
  public final String filterConditionXml;
  public final String key;
  public final String migrationMessage;
  public final String stopRunning;
  public final String versionId;
  public final String joinUc;

  public BsiUcEmailRule_aliased() {
    this(null);
  }

  public BsiUcEmailRule_aliased(String alias) {
    // With alias "r", TABLE is "BsiUcEmailRule AS r" and key is "r.key"; with null, both stay
    // unqualified.
    String jpql = (alias != null ? (" AS " + alias) : "");
    String prefix = (alias != null ? (alias + ".") : "");
    ALIAS = alias;
    TABLE = "BsiUcEmailRule" + jpql;
    conditionFormData = prefix + "conditionFormData";
    filterConditionSql = prefix + "filterConditionSql";
    filterConditionXml = prefix + "filterConditionXml";
    key = prefix + "key";
    migrationMessage = prefix + "migrationMessage";
    stopRunning = prefix + "stopRunning";
    versionId = prefix + "versionId";
    joinUc = prefix + "joinUc";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
