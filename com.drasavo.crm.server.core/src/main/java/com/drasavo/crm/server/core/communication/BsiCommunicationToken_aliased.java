/*
 * Builds the token query names at run time, optionally qualified by a table alias; with no alias
 * they equal the BsiCommunicationToken_ constants.
 */
package com.drasavo.crm.server.core.communication;

public class BsiCommunicationToken_aliased {
  public final String ALIAS;
  public final String TABLE;

  public final String compositeKey;
  public final String itemKey;
  public final String tokenClean;
  public final String tokenPhonetic;
  public final String versionId;
  public final String joinItem;

  public BsiCommunicationToken_aliased() {
    this(null);
  }

  public BsiCommunicationToken_aliased(String aliasName) {
    // Example: alias "t" gives TABLE "BsiCommunicationToken AS t" and itemKey "t.itemKey".
    final String tableAlias = aliasName != null ? " AS " + aliasName : "";
    final String colAlias = (aliasName != null ? aliasName + "." : "");

    ALIAS = aliasName;
    TABLE = "BsiCommunicationToken" + tableAlias;

    compositeKey = colAlias + "compositeKey";
    itemKey = colAlias + "itemKey";
    tokenClean = colAlias + "tokenClean";
    tokenPhonetic = colAlias + "tokenPhonetic";
    versionId = colAlias + "versionId";
    joinItem = colAlias + "joinItem";
  }

  /**
   * Returning TABLE lets the object stand for its FROM expression wherever it is turned into a
   * string.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
