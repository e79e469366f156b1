/*
 * Builds the routing entity's table and property names with an optional alias, for writing queries
 * that use the entity under a name such as r.
 */
package com.drasavo.crm.server.core.process;

public class BsiUcProcessRouting_aliased {
  public final String ALIAS, TABLE, companyKey, compositeKey, emotionUid, forwardTypeUid, personKey, processRoutingUid, processUid, versionId, joinCompany, joinPerson, joinUc;

  /**
   * No alias: ALIAS is null and every name equals its constant.
   */
  public BsiUcProcessRouting_aliased() {
    this((String) null);
  }

  /**
   * With alias r, TABLE becomes "BsiUcProcessRouting AS r" and each property is prefixed, for
   * example "r.companyKey". With null both affixes are empty and the bare names from
   * BsiUcProcessRouting_ are kept.
   */
  public BsiUcProcessRouting_aliased(String alias) {
    String tableAlias = (alias != null ? new StringBuilder(" AS ").append(alias).toString() : "");
    String columnAlias = (alias != null ? new StringBuilder(alias).append(".").toString() : "");
    ALIAS = alias;
    TABLE = new StringBuilder("BsiUcProcessRouting").append(tableAlias).toString();
    companyKey = new StringBuilder((columnAlias)).append((BsiUcProcessRouting_.companyKey)).toString();
    compositeKey = new StringBuilder((columnAlias)).append((BsiUcProcessRouting_.compositeKey)).toString();
    emotionUid = new StringBuilder((columnAlias)).append((BsiUcProcessRouting_.emotionUid)).toString();
    forwardTypeUid = new StringBuilder((columnAlias)).append((BsiUcProcessRouting_.forwardTypeUid)).toString();
    personKey = new StringBuilder((columnAlias)).append((BsiUcProcessRouting_.personKey)).toString();
    processRoutingUid = new StringBuilder((columnAlias)).append((BsiUcProcessRouting_.processRoutingUid)).toString();
    processUid = new StringBuilder((columnAlias)).append((BsiUcProcessRouting_.processUid)).toString();
    versionId = new StringBuilder((columnAlias)).append((BsiUcProcessRouting_.versionId)).toString();
    joinCompany = new StringBuilder((columnAlias)).append((BsiUcProcessRouting_.joinCompany)).toString();
    joinPerson = new StringBuilder((columnAlias)).append((BsiUcProcessRouting_.joinPerson)).toString();
    joinUc = new StringBuilder((columnAlias)).append((BsiUcProcessRouting_.joinUc)).toString();
  }

  /**
   * Returns TABLE, so the object can be placed straight into a from clause by string
   * concatenation.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
