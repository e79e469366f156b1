/*
 * Gives alias-qualified names for the BsiPersonToken entity and its properties, for queries that
 * need the entity under an alias. toString returns TABLE so an instance fits directly into a FROM
 * clause.
 */
package com.drasavo.crm.server.core.person;

public class BsiPersonToken_aliased {
  public final String ALIAS, TABLE, compositeKey, inFirstName, inLastName, itemKey, tokenClean, tokenPhonetic, versionId, joinItem;

  public BsiPersonToken_aliased() {
    this(null);
  }

  public BsiPersonToken_aliased(String alias) {
    // Alias "t" yields "BsiPersonToken AS t" and "t.tokenClean". Null leaves the bare names
    // unchanged.
    String aliasTable = (alias != null ? " AS " + alias : "");
    String aliasAttribute = (alias != null ? alias + "." : "");

    this.ALIAS = alias;
    this.TABLE = "BsiPersonToken" + aliasTable;
    this.compositeKey = aliasAttribute + "compositeKey";
    this.inFirstName = aliasAttribute + "inFirstName";
    this.inLastName = aliasAttribute + "inLastName";
    this.itemKey = aliasAttribute + "itemKey";
    this.tokenClean = aliasAttribute + "tokenClean";
    this.tokenPhonetic = aliasAttribute + "tokenPhonetic";
    this.versionId = aliasAttribute + "versionId";
    this.joinItem = aliasAttribute + "joinItem";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
