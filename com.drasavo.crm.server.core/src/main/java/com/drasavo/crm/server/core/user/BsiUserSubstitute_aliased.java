package com.drasavo.crm.server.core.user;

/**
 * A bean class for the table "BsiUserSubstitute" with table aliasing support
 */
@SuppressWarnings("all")
public class BsiUserSubstitute_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String substituteUserKey;
  public final String userKey;
  public final String versionId;
  public final String joinPerson;
  public final String joinSubstitutePerson;
  public final String joinSubstituteUser;
  public final String joinUser;

  public BsiUserSubstitute_aliased() {
    // The no-argument form yields unprefixed names and the bare table name "BsiUserSubstitute".
    this(null);
  }

  /**
   * If alias is not null, " AS alias" is appended to the table name and
   * "alias." is prepended to all attribute names.
   */
  public BsiUserSubstitute_aliased(String alias) {
    // An alias of "s" gives TABLE "BsiUserSubstitute AS s" and columns like "s.userKey"; an empty
    // alias would still produce " AS " and a leading dot.
    String TABLE_SUFFIX = (alias != null ? " AS "+alias : "");
    String ATTRIBUTE_PREFIX = (alias != null ? alias+"." : "");
    this.ALIAS = alias;
    this.TABLE = "BsiUserSubstitute"+TABLE_SUFFIX;
    this.compositeKey = ATTRIBUTE_PREFIX+"compositeKey";
    this.substituteUserKey = ATTRIBUTE_PREFIX+"substituteUserKey";
    this.userKey = ATTRIBUTE_PREFIX+"userKey";
    this.versionId = ATTRIBUTE_PREFIX+"versionId";
    this.joinPerson = ATTRIBUTE_PREFIX+"joinPerson";
    this.joinSubstitutePerson = ATTRIBUTE_PREFIX+"joinSubstitutePerson";
    this.joinSubstituteUser = ATTRIBUTE_PREFIX+"joinSubstituteUser";
    this.joinUser = ATTRIBUTE_PREFIX+"joinUser";
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into a query string as its FROM
   * item.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
