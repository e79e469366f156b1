/*
 * Alias-qualified forms of the BsiPersonList_ names for one query alias, computed once in the
 * constructor; toString gives the table part for concatenation into query text.
 */
package com.drasavo.crm.server.core.person;

public class BsiPersonList_aliased {
  public final String ALIAS;
  public final String TABLE;

  public final String attributeUid;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String itemKey;
  public final String versionId;
  public final String joinItem;

  public BsiPersonList_aliased() {
    this((String) null);
  }

  public BsiPersonList_aliased(String alias) {
    // Alias "l" gives TABLE "BsiPersonList AS l" and itemKey "l.itemKey"; a null alias, as from
    // the no-argument constructor, leaves the bare names.
    String aliasTable = ((alias != null) ? (" AS " + alias) : "");
    String aliasField = ((alias != null) ? (alias + ".") : "");
    ALIAS = alias;
    TABLE = BsiPersonList_.TABLE + aliasTable;

    attributeUid = aliasField + BsiPersonList_.attributeUid;
    attributeValueKey = aliasField + BsiPersonList_.attributeValueKey;
    compositeKey = aliasField + BsiPersonList_.compositeKey;
    itemKey = aliasField + BsiPersonList_.itemKey;
    versionId = aliasField + BsiPersonList_.versionId;
    joinItem = aliasField + BsiPersonList_.joinItem;
  }

  public String toString() {
    return TABLE;
  }
}
