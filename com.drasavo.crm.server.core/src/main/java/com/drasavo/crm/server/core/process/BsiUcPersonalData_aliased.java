/*
 * Alias-prefixed BsiUcPersonalData names: with alias p, TABLE is "BsiUcPersonalData AS p" and key
 * is "p.key". With a null alias the names stay unprefixed, and toString returns TABLE.
 */
package com.drasavo.crm.server.core.process;

public class BsiUcPersonalData_aliased {

  public final String ALIAS;
  public final String TABLE;

  // fields
  public final String key;
  public final String versionId;

  public BsiUcPersonalData_aliased() {
    this(null);
  }

  public BsiUcPersonalData_aliased(String alias) {
    final String tableAlias = (alias != null ? (" AS " + alias) : "");
    final String attributePrefix = (alias != null ? (alias + ".") : "");
    ALIAS = alias;
    TABLE = BsiUcPersonalData_.TABLE + tableAlias;
    key = attributePrefix + BsiUcPersonalData_.key;
    versionId = attributePrefix + BsiUcPersonalData_.versionId;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
