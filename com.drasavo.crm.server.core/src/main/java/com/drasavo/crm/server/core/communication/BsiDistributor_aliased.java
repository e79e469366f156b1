/*
 * Alias-qualified copies of the BsiDistributor_ names, for use in queries that refer to that
 * entity under an alias.
 */
package com.drasavo.crm.server.core.communication;

public class BsiDistributor_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String displayName;

  public final String key;

  public final String userKey;

  public final String versionId;

  public final String joinDistributorPersons;

  public final String joinPerson;

  public final String joinUser;

  public BsiDistributor_aliased() {
    this(null);
  }

  public BsiDistributor_aliased(String alias) {
    // For alias "d", TABLE is "BsiDistributor AS d" and key is "d.key". A null alias leaves every
    // name unqualified and equal to BsiDistributor_.
    String tableSuffix = (null != alias ? (" AS " + alias) : "");
    String attributePrefix = (null != alias ? (alias + ".") : "");
    ALIAS = alias;
    TABLE = BsiDistributor_.TABLE + tableSuffix;
    displayName = attributePrefix + BsiDistributor_.displayName;
    key = attributePrefix + BsiDistributor_.key;
    userKey = attributePrefix + BsiDistributor_.userKey;
    versionId = attributePrefix + BsiDistributor_.versionId;
    joinDistributorPersons = attributePrefix + BsiDistributor_.joinDistributorPersons;
    joinPerson = attributePrefix + BsiDistributor_.joinPerson;
    joinUser = attributePrefix + BsiDistributor_.joinUser;
  }

  @Override
  public String toString() {
    // Returns the possibly aliased table expression, so the object can be written straight into a
    // FROM clause.
    return TABLE;
  }

}
