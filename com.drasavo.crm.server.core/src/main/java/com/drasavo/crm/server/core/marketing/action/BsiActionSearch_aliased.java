/*
 * Prefixes each BsiActionSearch_ name with an optional query alias, fixed at construction.
 * toString returns the entity name, aliased if an alias was given, for use in a FROM clause.
 */
package com.drasavo.crm.server.core.marketing.action;

public class BsiActionSearch_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String actionKey;

  public final String conditionFormData;

  @Deprecated
  public final String conditionSql;

  @Deprecated
  public final String conditionXml;

  public final String key;

  @Deprecated
  public final String migrationMessage;

  public final String versionId;

  public final String joinAction;

  public BsiActionSearch_aliased() {
    this(null);
  }

  /**
   * For alias s, TABLE is "BsiActionSearch AS s" and key is "s.key". A null alias leaves all names
   * unqualified.
   */
  public BsiActionSearch_aliased(String alias) {
    String ttnm = alias != null ? " AS " + alias : "";
    String tn = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiActionSearch_.TABLE + ttnm;
    actionKey = tn + BsiActionSearch_.actionKey;
    conditionFormData = tn + BsiActionSearch_.conditionFormData;
    conditionSql = tn + BsiActionSearch_.conditionSql;
    conditionXml = tn + BsiActionSearch_.conditionXml;
    key = tn + BsiActionSearch_.key;
    migrationMessage = tn + BsiActionSearch_.migrationMessage;
    versionId = tn + BsiActionSearch_.versionId;
    joinAction = tn + BsiActionSearch_.joinAction;
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
