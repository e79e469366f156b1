/*
 * Gives the BsiTicketToken property names as final fields, each prefixed with an optional alias so
 * queries can refer to the entity under a chosen name. The constructor derives every field from
 * the alias, and toString returns the table expression.
 */
package com.drasavo.crm.server.core.ticket;

public class BsiTicketToken_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String itemKey;
  public final String tokenClean;
  public final String tokenPhonetic;
  public final String versionId;
  public final String joinItem;

  public BsiTicketToken_aliased() {
    this(null);
  }

  public BsiTicketToken_aliased(String alias) {
    // Both prefixes are empty for a null alias; an alias "t" yields TABLE "BsiTicketToken AS t"
    // and itemKey "t.itemKey".
    String tableAlias = (alias != null ? " AS " + alias : "");
    String aliasPref = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiTicketToken" + tableAlias;
    compositeKey = aliasPref + "compositeKey";
    itemKey = aliasPref + "itemKey";
    tokenClean = aliasPref + "tokenClean";
    tokenPhonetic = aliasPref + "tokenPhonetic";
    versionId = aliasPref + "versionId";
    joinItem = aliasPref + "joinItem";
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
