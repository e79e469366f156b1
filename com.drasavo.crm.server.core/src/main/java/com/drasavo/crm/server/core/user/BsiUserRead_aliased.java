/*
 * Builds the same names as BsiUserRead_, optionally prefixed by a query alias so several instances
 * of the entity can appear in one query. Each field is fixed at construction and exposed as a
 * public final string. The no-argument constructor gives unprefixed names.
 */
package com.drasavo.crm.server.core.user;

public class BsiUserRead_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String compositeKey;
  public final String itemKey;
  public final String itemKey_key0;
  public final String itemKey_typeId;
  public final String userKey;

  public final String versionId;

  public final String joinPerson;

  public final String joinUser;

  /**
   * initialize with no alias
   */
  public BsiUserRead_aliased() {
    this(null);
  }

  /**
   * With alias "r", TABLE becomes "BsiUserRead AS r" and userKey becomes "r.userKey"; with null,
   * the names equal those in BsiUserRead_.
   */
  public BsiUserRead_aliased(String alias) {
    StringBuilder sbTable = new StringBuilder();
    StringBuilder sbAttr = new StringBuilder();

    sbTable.append(alias != null ? " AS " + alias : "");
    sbAttr.append(alias != null ? alias + "." : "");

    ALIAS = alias;
    TABLE = "BsiUserRead" + sbTable.toString();

    compositeKey = sbAttr.toString() + "compositeKey";
    itemKey = sbAttr.toString() + "itemKey";
    itemKey_key0 = sbAttr.toString() + "itemKey.key0";
    itemKey_typeId = sbAttr.toString() + "itemKey.typeId";
    userKey = sbAttr.toString() + "userKey";

    versionId = sbAttr.toString() + "versionId";

    joinPerson = sbAttr.toString() + "joinPerson";

    joinUser = sbAttr.toString() + "joinUser";
  }

  @Override
  public String toString() {
    // Returns TABLE, so concatenating an instance into query text yields the table part together
    // with its alias.
    return TABLE;
  }
}
