/*
 * Property names of BsiBusinessToken as constants. itemKey and tokenClean name the read-only parts
 * of compositeKey, and joinItem names the join to BsiBusiness used in query paths.
 */
package com.drasavo.crm.server.core.business;

/**
 * Attribute name constants of {@link BsiBusinessToken}.
 *
 * @see com.drasavo.crm.server.core.business.BsiBusinessToken
 * @see com.drasavo.crm.server.core.business.BsiBusinessToken_aliased
 */
public interface BsiBusinessToken_ {

  public static final String TABLE = "BsiBusinessToken";

  public static final String compositeKey = "compositeKey";
  public static final String itemKey = "itemKey";
  public static final String tokenClean = "tokenClean";
  public static final String tokenPhonetic = "tokenPhonetic";
  public static final String versionId = "versionId";

  public static final String joinItem = "joinItem";

}
