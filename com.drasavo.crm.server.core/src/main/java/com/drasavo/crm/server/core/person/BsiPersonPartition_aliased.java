/*
 * Alias-qualified forms of the BsiPersonPartition_ names, built once per alias; toString returns
 * the table part for use in query text.
 */
package com.drasavo.crm.server.core.person;

public class BsiPersonPartition_aliased {
  public final String ALIAS;
  public final String TABLE;

  public final String compositeKey;
  public final String partitionUid;
  public final String personKey;
  public final String versionId;
  public final String joinPerson;

  public BsiPersonPartition_aliased() {
    this((String) null);
  }

  public BsiPersonPartition_aliased(String alias) {
    // Alias "pp" yields "BsiPersonPartition AS pp" and "pp.personKey"; a null alias yields the
    // unqualified names.
    String aliasTable = ((alias != null) ? (" AS " + alias) : "");
    String aliasField = ((alias != null) ? (alias + ".") : "");
    ALIAS = alias;
    TABLE = BsiPersonPartition_.TABLE + aliasTable;

    compositeKey = aliasField + BsiPersonPartition_.compositeKey;
    partitionUid = aliasField + BsiPersonPartition_.partitionUid;
    personKey = aliasField + BsiPersonPartition_.personKey;
    versionId = aliasField + BsiPersonPartition_.versionId;
    joinPerson = aliasField + BsiPersonPartition_.joinPerson;
  }

  public String toString() {
    return TABLE;
  }
}
