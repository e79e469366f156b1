package com.drasavo.crm.server.core.processframe;

/**
 * The BsiCaseFrameItem query names, prefixed with an alias so one query can use the entity more
 * than once.
 */
public class BsiCaseFrameItem_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String caseFrameKey;
  public final String compositeKey;
  public final String itemKey;
  public final String itemKey_key0;
  public final String itemKey_typeId;
  public final String master;

  public final String versionId;

  public final String joinCaseFrame;

  /**
   * initialize with no alias
   */
  public BsiCaseFrameItem_aliased() {
    this(null);
  }

  /**
   * For example, alias "x" gives TABLE "BsiCaseFrameItem AS x" and master "x.master".
   */
  public BsiCaseFrameItem_aliased(String alias) {
    // With a null alias, both prefixes are empty and the names are the plain property names.
    String aliasTable = (alias != null ? " AS " + alias : "");
    String aliasAttribute = (alias != null ? alias + "." : "");

    ALIAS = alias;
    TABLE = "BsiCaseFrameItem" + aliasTable;

    caseFrameKey = aliasAttribute + "caseFrameKey";
    compositeKey = aliasAttribute + "compositeKey";
    itemKey = aliasAttribute + "itemKey";
    // These component paths follow the typeId and key0 property names declared on
    // BsiCaseFrameItem.getItemKey.
    itemKey_key0 = aliasAttribute + "itemKey.key0";
    itemKey_typeId = aliasAttribute + "itemKey.typeId";
    master = aliasAttribute + "master";

    versionId = aliasAttribute + "versionId";

    joinCaseFrame = aliasAttribute + "joinCaseFrame";
  }

  /**
   * Returns the FROM fragment, so the object can be put straight into a query string.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
