/*
 * Builds the same property names as BsiGlobalImportFilter_, qualified by an optional query alias.
 * With alias f, TABLE becomes "BsiGlobalImportFilter AS f" and key becomes "f.key"; with null, the
 * names stay unqualified. toString returns TABLE, so an instance can be concatenated straight into
 * a query.
 */
package com.drasavo.crm.server.core.csvimport;

public class BsiGlobalImportFilter_aliased {

  public BsiGlobalImportFilter_aliased() {
    this(null);
  }

  public BsiGlobalImportFilter_aliased(final String alias) {
    final String aliasColumnSuffix = alias != null ? (new StringBuilder(" AS ").append(alias)).toString() : "";
    final String aliasPrefix = alias != null ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = "BsiGlobalImportFilter" + aliasColumnSuffix;
    this.filterUid = aliasPrefix + "filterUid";
    this.key = aliasPrefix + "key";
    this.token = aliasPrefix + "token";
    this.versionId = aliasPrefix + "versionId";
  }

  @Override
  public String toString() {
    return TABLE;
  }

  public final String ALIAS;
  public final String TABLE;
  public final String filterUid;
  public final String key;
  public final String token;
  public final String versionId;
}
