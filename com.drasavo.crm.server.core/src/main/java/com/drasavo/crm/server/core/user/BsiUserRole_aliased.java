/*
 * Builds BsiUserRole_ names, optionally prefixed by a query alias, so the entity can be referenced
 * more than once in one query. Each value is fixed in the constructor. The no-argument constructor
 * yields names without a prefix, and toString gives the table part.
 */
package com.drasavo.crm.server.core.user;

public class BsiUserRole_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String compositeKey;

  public final String partitionUid;

  public final String roleUid;

  public final String userKey;

  public final String versionId;

  public final String joinPerson;

  public final String joinUser;

  /**
   * initialize with no alias
   */
  public BsiUserRole_aliased() {
    this(null);
  }

  /**
   * With alias "ur", TABLE is "BsiUserRole AS ur" and roleUid is "ur.roleUid"; with null, the
   * plain names are used.
   */
  public BsiUserRole_aliased(String alias) {
    StringBuilder sbTable = new StringBuilder();
    StringBuilder sbAttr = new StringBuilder();

    sbTable.append(alias != null ? " AS " + alias : "");
    sbAttr.append(alias != null ? alias + "." : "");

    ALIAS = alias;
    TABLE = "BsiUserRole" + sbTable.toString();

    compositeKey = sbAttr.toString() + "compositeKey";

    partitionUid = sbAttr.toString() + "partitionUid";

    roleUid = sbAttr.toString() + "roleUid";

    userKey = sbAttr.toString() + "userKey";

    versionId = sbAttr.toString() + "versionId";

    joinPerson = sbAttr.toString() + "joinPerson";

    joinUser = sbAttr.toString() + "joinUser";
  }

  @Override
  public String toString() {
    // Returns TABLE, so an instance placed in query text gives the table together with its alias.
    return TABLE;
  }
}
