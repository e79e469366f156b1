/*
 * Builds alias-qualified forms of the BsiPersonImport_ names for one query alias. The constructor
 * computes every field once, and toString yields the table part, so an instance can be
 * concatenated straight into query text.
 */
package com.drasavo.crm.server.core.person;

public class BsiPersonImport_aliased {
  public final String ALIAS;
  public final String TABLE;

  public final String compositeKey;
  public final String importMetaKey;
  public final String personKey;
  public final String versionId;
  public final String joinImportMeta;
  public final String joinPerson;

  public BsiPersonImport_aliased() {
    this((String) null);
  }

  public BsiPersonImport_aliased(String alias) {
    // With alias "i", TABLE becomes "BsiPersonImport AS i" and personKey becomes "i.personKey";
    // with a null alias, as from the no-argument constructor, both keep the bare names.
    String aliasTable = ((alias != null) ? (" AS " + alias) : "");
    String aliasField = ((alias != null) ? (alias + ".") : "");
    ALIAS = alias;
    TABLE = BsiPersonImport_.TABLE + aliasTable;

    compositeKey = aliasField + BsiPersonImport_.compositeKey;
    importMetaKey = aliasField + BsiPersonImport_.importMetaKey;
    personKey = aliasField + BsiPersonImport_.personKey;
    versionId = aliasField + BsiPersonImport_.versionId;
    joinImportMeta = aliasField + BsiPersonImport_.joinImportMeta;
    joinPerson = aliasField + BsiPersonImport_.joinPerson;
  }

  public String toString() {
    return TABLE;
  }
}
