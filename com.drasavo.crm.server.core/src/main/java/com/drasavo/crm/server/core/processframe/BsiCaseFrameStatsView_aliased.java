package com.drasavo.crm.server.core.processframe;

/**
 * The BsiCaseFrameStatsView query names, prefixed with an alias so one query can use the view
 * more than once.
 */
public class BsiCaseFrameStatsView_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String hasMaster;
  public final String key;
  public final String masterKey;
  public final String masterKey_key0;
  public final String masterKey_typeId;
  public final String openLinks;
  public final String totalLinks;

  public final String joinCaseFrame;

  /**
   * initialize with no alias
   */
  public BsiCaseFrameStatsView_aliased() {
    this(null);
  }

  /**
   * For example, alias "s" gives TABLE "BsiCaseFrameStatsView AS s" and openLinks "s.openLinks".
   */
  public BsiCaseFrameStatsView_aliased(String alias) {
    // With a null alias, both prefixes are empty and the names are the plain property names.
    String aliasTable = (alias != null ? " AS " + alias : "");
    String aliasAttribute = (alias != null ? alias + "." : "");

    ALIAS = alias;
    TABLE = "BsiCaseFrameStatsView" + aliasTable;

    hasMaster = aliasAttribute + "hasMaster";
    key = aliasAttribute + "key";
    masterKey = aliasAttribute + "masterKey";
    // These component paths follow the typeId and key0 property names declared on
    // BsiCaseFrameStatsView.getMasterKey.
    masterKey_key0 = aliasAttribute + "masterKey.key0";
    masterKey_typeId = aliasAttribute + "masterKey.typeId";
    openLinks = aliasAttribute + "openLinks";
    totalLinks = aliasAttribute + "totalLinks";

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
