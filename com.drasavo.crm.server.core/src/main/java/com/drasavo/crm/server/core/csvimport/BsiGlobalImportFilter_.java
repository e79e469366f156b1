/*
 * Property-name constants for BsiGlobalImportFilter query strings; TABLE holds the entity name,
 * not the SQL table name.
 */
package com.drasavo.crm.server.core.csvimport;

public interface BsiGlobalImportFilter_ {

  public static final String TABLE = "BsiGlobalImportFilter";
  public static final String filterUid = "filterUid";
  public static final String key = "key";
  public static final String token = "token";
  public static final String versionId = "versionId";
}
