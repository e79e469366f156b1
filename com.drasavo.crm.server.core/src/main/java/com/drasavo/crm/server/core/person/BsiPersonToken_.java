/*
 * Holds the entity name and property names of BsiPersonToken as string constants for query text.
 * The values equal those of a BsiPersonToken_aliased created without an alias.
 */
package com.drasavo.crm.server.core.person;

public interface BsiPersonToken_ {
  public static final String TABLE = "BsiPersonToken";

  public static final String compositeKey = "compositeKey";

  public static final String inFirstName = "inFirstName";

  public static final String inLastName = "inLastName";

  public static final String itemKey = "itemKey";

  public static final String tokenClean = "tokenClean";

  public static final String tokenPhonetic = "tokenPhonetic";

  public static final String versionId = "versionId";

  public static final String joinItem = "joinItem";
}
