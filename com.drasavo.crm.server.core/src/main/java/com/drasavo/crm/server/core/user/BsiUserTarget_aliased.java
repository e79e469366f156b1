package com.drasavo.crm.server.core.user;

/**
 * A bean class for the table "BsiUserTarget" with table aliasing support
 */
@SuppressWarnings("all")
public class BsiUserTarget_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String dwhIndexUid;
  public final String targetValue;
  public final String ts;
  public final String userKey;
  public final String versionId;
  public final String joinPerson;

  /**
   * The no-argument form yields unprefixed names and the bare table name "BsiUserTarget".
   */
  public BsiUserTarget_aliased() {
    this(null);
  }

  /**
   * If alias is not null, " AS alias" is appended to the table name and
   * "alias." is prepended to all attribute names.
   */
  public BsiUserTarget_aliased(String alias) {
    // An alias of "t" gives TABLE "BsiUserTarget AS t" and columns like "t.ts"; a null alias
    // leaves every name unqualified.
    String TABLE_SUFFIX = (alias != null ? " AS "+alias : "");
    String ATTRIBUTE_PREFIX = (alias != null ? alias+"." : "");
    this.ALIAS = alias;
    this.TABLE = "BsiUserTarget"+TABLE_SUFFIX;
    this.compositeKey = ATTRIBUTE_PREFIX+"compositeKey";
    this.dwhIndexUid = ATTRIBUTE_PREFIX+"dwhIndexUid";
    this.targetValue = ATTRIBUTE_PREFIX+"targetValue";
    this.ts = ATTRIBUTE_PREFIX+"ts";
    this.userKey = ATTRIBUTE_PREFIX+"userKey";
    this.versionId = ATTRIBUTE_PREFIX+"versionId";
    this.joinPerson = ATTRIBUTE_PREFIX+"joinPerson";
  }

  /**
   * Returning TABLE allows the instance to be used directly in a query string.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
