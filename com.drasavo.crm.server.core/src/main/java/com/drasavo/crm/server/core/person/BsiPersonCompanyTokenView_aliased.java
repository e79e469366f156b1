/*
 * Alias-qualified form of the BsiPersonCompanyTokenView_ names. With alias "t", the table reads
 * "BsiPersonCompanyTokenView AS t" and the key path becomes "t.compositeKey.itemKey"; a null alias
 * leaves every name bare.
 */
package com.drasavo.crm.server.core.person;

@SuppressWarnings("CPD-START")
public class BsiPersonCompanyTokenView_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String compositeKey_itemKey;
  public final String compositeKey_tokenClean;
  public final String itemKey;
  public final String tokenClean;
  public final String tokenPhonetic;
  public final String joinItem;

  public BsiPersonCompanyTokenView_aliased() {
    this(null);
  }

  public BsiPersonCompanyTokenView_aliased(String alias) {
    String aliasForTable = alias != null ? " AS " + alias : "";
    String columnPrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiPersonCompanyTokenView" + aliasForTable;
    compositeKey = columnPrefix + "compositeKey";
    compositeKey_itemKey = columnPrefix + "compositeKey.itemKey";
    compositeKey_tokenClean = columnPrefix + "compositeKey.tokenClean";
    itemKey = columnPrefix + "itemKey";
    tokenClean = columnPrefix + "tokenClean";
    tokenPhonetic = columnPrefix + "tokenPhonetic";
    joinItem = columnPrefix + "joinItem";
  }

  /**
   * Yields TABLE, so the object can be placed directly in a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
