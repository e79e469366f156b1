/*
 * Holds the names from BsiCaseList_, optionally qualified by an alias so that the table can be
 * joined with others. With alias "l", TABLE becomes "BsiCaseList AS l" and itemKey becomes
 * "l.itemKey". The no-argument constructor passes null and keeps the plain names.
 */
package com.drasavo.crm.server.core.process.pcase;

public class BsiCaseList_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String attributeUid;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String itemKey;
  public final String versionId;
  public final String joinItem;

  public BsiCaseList_aliased() {
    this(null);
  }

  public BsiCaseList_aliased(String alias) {
    String tableSuffix = "";
    if (alias != null) {
      tableSuffix = " AS " + alias;
    }
    String attr_pref = "";
    if (alias != null) {
      attr_pref = alias + ".";
    }
    ALIAS = alias;
    TABLE = BsiCaseList_.TABLE + tableSuffix;

    attributeUid = attr_pref + BsiCaseList_.attributeUid;
    attributeValueKey = attr_pref + BsiCaseList_.attributeValueKey;
    compositeKey = attr_pref + BsiCaseList_.compositeKey;
    itemKey = attr_pref + BsiCaseList_.itemKey;
    versionId = attr_pref + BsiCaseList_.versionId;
    joinItem = attr_pref + BsiCaseList_.joinItem;
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into a from clause.
   */
  public String toString() {
    return TABLE;
  }
}
