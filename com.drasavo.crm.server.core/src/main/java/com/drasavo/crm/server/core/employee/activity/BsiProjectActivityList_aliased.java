/*
 * Builds alias-qualified names for the project activity list entity and its properties, for use in
 * query text; every field is fixed once in the constructor.
 */
package com.drasavo.crm.server.core.employee.activity;

public class BsiProjectActivityList_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String attributeUid;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String itemKey;
  public final String versionId;
  public final String joinItem;

  public BsiProjectActivityList_aliased() {
    this(null);
  }

  public BsiProjectActivityList_aliased(String alias) {
    String table = " AS " + alias;
    // These null checks are needed because concatenation would otherwise give " AS null" and
    // "null."; with alias "l", TABLE becomes "BsiProjectActivityList AS l" and itemKey becomes
    // "l.itemKey".
    if (alias == null) {
      table = "";
    }
    String prefix = alias + ".";
    if (alias == null) {
      prefix = "";
    }

    ALIAS = alias;
    TABLE = "BsiProjectActivityList" + table;
    attributeUid = prefix + "attributeUid";
    attributeValueKey = prefix + "attributeValueKey";
    compositeKey = prefix + "compositeKey";
    itemKey = prefix + "itemKey";
    versionId = prefix + "versionId";
    joinItem = prefix + "joinItem";
  }

  @Override
  public String toString() {
    return this.TABLE;
  }
}
