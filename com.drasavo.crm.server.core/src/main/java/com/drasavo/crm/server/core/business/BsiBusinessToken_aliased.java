/*
 * Alias-qualified property names of BsiBusinessToken. Constructed with "t", itemKey reads
 * "t.itemKey" and TABLE reads "BsiBusinessToken AS t"; without an alias, the names stay plain.
 */
package com.drasavo.crm.server.core.business;

/**
 * Attribute names of {@link BsiBusinessToken}, optionally qualified by a query alias.
 *
 * @see com.drasavo.crm.server.core.business.BsiBusinessToken
 */
public class BsiBusinessToken_aliased {

  public final String TABLE;
  public final String ALIAS;

  public final String compositeKey;
  public final String itemKey;
  public final String tokenClean;
  public final String tokenPhonetic;
  public final String versionId;

  public final String joinItem;

  public BsiBusinessToken_aliased() {
    // Casting null to String picks the one-argument constructor, which then builds unqualified
    // names.
    this((String)null);
  }

  public BsiBusinessToken_aliased(String alias) {
    String aliasConcat = (alias != null) ? " AS "+alias : ""; 
    String aliasPrefix = (alias != null) ? alias+"." : "";

    ALIAS = alias;
    TABLE = "BsiBusinessToken"+aliasConcat;

    this.compositeKey = aliasPrefix+"compositeKey";
    this.itemKey = aliasPrefix+"itemKey";
    this.tokenClean = aliasPrefix+"tokenClean";
    this.tokenPhonetic = aliasPrefix+"tokenPhonetic";
    this.versionId = aliasPrefix+"versionId";

    // joinItem gets the prefix like any attribute, so a query can follow the join from the aliased
    // entity.
    this.joinItem = aliasPrefix+"joinItem";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
