/*
 * Holds BsiCompanyList_'s names rebuilt for one optional alias, fixed in the constructor; toString
 * returns the table clause for direct use in query text.
 */
package com.drasavo.crm.server.core.company;

public class BsiCompanyList_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String attributeUid;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String itemKey;
  public final String versionId;

  public final String joinItem;

  public BsiCompanyList_aliased() {
    this(null);
  }

  public BsiCompanyList_aliased(String alias) {
    // With alias "l", TABLE is "BsiCompanyList AS l" and itemKey "l.itemKey"; a null alias leaves
    // every name bare.
    String asAlias = (alias != null ? (" AS " + alias) : "");
    String prefix = (alias != null ? (alias + ".") : "");

    ALIAS = alias;
    TABLE = "BsiCompanyList" + asAlias;

    attributeUid = prefix + "attributeUid";
    attributeValueKey = prefix + "attributeValueKey";
    compositeKey = prefix + "compositeKey";
    itemKey = prefix + "itemKey";
    versionId = prefix + "versionId";

    joinItem = prefix + "joinItem";
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
