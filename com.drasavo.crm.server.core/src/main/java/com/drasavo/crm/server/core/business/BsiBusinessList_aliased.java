package com.drasavo.crm.server.core.business;

/**
 * Property names with an alias prefix, for self-joins or multi-table queries on BsiBusinessList.
 */
public class BsiBusinessList_aliased {
  
  // alias
  public final String ALIAS;

  // aliased table name
  public final String TABLE;

  // aliased attributes (property names)
  public final String attributeUid;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String itemKey;
  public final String versionId;

  // to one joins (only queryable)
  public final String joinItem;

  public BsiBusinessList_aliased() {
    this((String) null);
  }

  /**
   * A null alias gives bare names. For example alias "l" gives TABLE "BsiBusinessList AS l" and
   * itemKey "l.itemKey".
   */
  public BsiBusinessList_aliased(final String alias) {
    final String quotedAlias = (alias != null) ? " AS " + alias : "";
    final String dotAlias = (alias != null) ? alias + "." : "";
    ALIAS = alias;

    // aliased table name
    TABLE = BsiBusinessList_.TABLE + quotedAlias;

    // aliased attributes (property names)
    attributeUid = dotAlias + BsiBusinessList_.attributeUid;
    attributeValueKey = dotAlias + BsiBusinessList_.attributeValueKey;
    compositeKey = dotAlias + BsiBusinessList_.compositeKey;
    itemKey = dotAlias + BsiBusinessList_.itemKey;
    versionId = dotAlias + BsiBusinessList_.versionId;

    // to one joins (only queryable)
    joinItem = dotAlias + BsiBusinessList_.joinItem;
  }

  // returns aliased table name
  @Override
  public String toString() {
    return TABLE;
  }
}
