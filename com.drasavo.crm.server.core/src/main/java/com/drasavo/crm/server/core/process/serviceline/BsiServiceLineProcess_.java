/*
 * Lists the property names of BsiServiceLineProcess for accessors and query text; TABLE is the
 * entity name rather than the SQL table name.
 */
package com.drasavo.crm.server.core.process.serviceline;

public interface BsiServiceLineProcess_ {
  public static final String TABLE = "BsiServiceLineProcess";
  public static final String compositeKey = "compositeKey";
  public static final String processUid = "processUid";
  public static final String serviceLineKey = "serviceLineKey";
  public static final String versionId = "versionId";
  public static final String joinServiceLine = "joinServiceLine";
}
