/*
 * Alias-qualified copies of the BsiDistributorPerson_ names, so that queries can refer to the
 * entity under a chosen alias, for example in self-joins.
 */
package com.drasavo.crm.server.core.communication;

public class BsiDistributorPerson_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String compositeKey;

  public final String distributorKey;

  public final String participant;

  public final String personKey;

  public final String toBeInformed;

  public final String versionId;

  public final String joinDistributor;

  public final String joinPerson;

  public BsiDistributorPerson_aliased() {
    this(null);
  }

  public BsiDistributorPerson_aliased(String alias) {
    // With alias "dp", TABLE becomes "BsiDistributorPerson AS dp" and personKey becomes
    // "dp.personKey". With a null alias, every field equals the plain name from
    // BsiDistributorPerson_ and ALIAS stays null.
    String tableSuffix = (null != alias ? (" AS " + alias) : "");
    String attributePrefix = (null != alias ? (alias + ".") : "");
    ALIAS = alias;
    TABLE = BsiDistributorPerson_.TABLE + tableSuffix;
    compositeKey = attributePrefix + BsiDistributorPerson_.compositeKey;
    distributorKey = attributePrefix + BsiDistributorPerson_.distributorKey;
    participant = attributePrefix + BsiDistributorPerson_.participant;
    personKey = attributePrefix + BsiDistributorPerson_.personKey;
    toBeInformed = attributePrefix + BsiDistributorPerson_.toBeInformed;
    versionId = attributePrefix + BsiDistributorPerson_.versionId;
    joinDistributor = attributePrefix + BsiDistributorPerson_.joinDistributor;
    joinPerson = attributePrefix + BsiDistributorPerson_.joinPerson;
  }

  @Override
  public String toString() {
    // Returns TABLE with its alias suffix, so an instance can be placed directly into a FROM
    // clause.
    return TABLE;
  }

}
