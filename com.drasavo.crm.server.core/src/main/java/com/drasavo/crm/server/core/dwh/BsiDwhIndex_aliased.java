/*
 * Builds the table name and property names of BsiDwhIndex_ with an optional alias, for use in
 * query text. Example: alias "dwh" gives TABLE "BsiDwhIndex AS dwh" and ts "dwh.ts"; the
 * no-argument constructor passes null, which leaves every name as it is in BsiDwhIndex_.
 */
package com.drasavo.crm.server.core.dwh;

public class BsiDwhIndex_aliased {
  public final String ALIAS;

  public final String TABLE;

  public final String actualValue;
  public final String compositeKey;
  public final String displayName;
  public final String dwhIndexUid;
  public final String objectId;
  public final String targetValue;
  public final String ts;
  public final String userKey;
  public final String versionId;
  public final String joinPerson;
  public final String joinUser;

  public BsiDwhIndex_aliased() {
    this(null);
  }

  public BsiDwhIndex_aliased(String alias) {
     // A null alias adds neither the AS clause nor the column prefix, so the unaliased names match
     // BsiDwhIndex_ exactly.
     final String aliasTable = alias != null ? " AS "+alias : "";
     final String aliasColumn = alias != null ? alias+"." : "";

     this.ALIAS = alias;
     this.TABLE = BsiDwhIndex_.TABLE+aliasTable;

     this.actualValue = aliasColumn + BsiDwhIndex_.actualValue;
     this.compositeKey = aliasColumn + BsiDwhIndex_.compositeKey;
     this.displayName = aliasColumn + BsiDwhIndex_.displayName;
     this.dwhIndexUid = aliasColumn + BsiDwhIndex_.dwhIndexUid;
     this.objectId = aliasColumn + BsiDwhIndex_.objectId;
     this.targetValue = aliasColumn + BsiDwhIndex_.targetValue;
     this.ts = aliasColumn + BsiDwhIndex_.ts;
     this.userKey = aliasColumn + BsiDwhIndex_.userKey;
     this.versionId = aliasColumn + BsiDwhIndex_.versionId;
     this.joinPerson = aliasColumn + BsiDwhIndex_.joinPerson;
     this.joinUser = aliasColumn + BsiDwhIndex_.joinUser;
  }

  /**
   * Concatenating an instance into query text yields the table name together with its alias.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
