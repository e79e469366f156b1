/*
 * Gives BsiUcCommercial's entity and property names, qualified by an optional alias, for building
 * queries that need to name the entity more than once.
 */
package com.drasavo.crm.server.core.configuration.code;

public class BsiUcCommercial_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String availableItems;

  public final String key;

  public final String partitionUid;

  public final String price;

  public final String versionId;

  public BsiUcCommercial_aliased() {
    this(null);
  }

  /**
   * With alias "c", TABLE becomes "BsiUcCommercial AS c" and price becomes "c.price". A null alias
   * leaves every name unqualified, as in BsiUcCommercial_.
   */
  public BsiUcCommercial_aliased(String alias) {
    String shortAlias = (alias != null) ? " AS " + alias : "";
    String shortAttribute = (alias != null) ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiUcCommercial" + shortAlias;
    availableItems = shortAttribute + "availableItems";
    key = shortAttribute + "key";
    partitionUid = shortAttribute + "partitionUid";
    price = shortAttribute + "price";
    versionId = shortAttribute + "versionId";
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
