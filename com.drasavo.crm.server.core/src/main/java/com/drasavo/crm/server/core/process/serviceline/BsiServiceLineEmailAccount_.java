/*
 * Holds the property names used by the entity's accessors and query conditions; TABLE is the
 * entity class name, not the @Table name.
 */
package com.drasavo.crm.server.core.process.serviceline;

public interface BsiServiceLineEmailAccount_ {
  public static final String TABLE = "BsiServiceLineEmailAccount";
  public static final String compositeKey = "compositeKey";
  public static final String emailAccountKey = "emailAccountKey";
  public static final String languageUid = "languageUid";
  public static final String serviceLineKey = "serviceLineKey";
  public static final String versionId = "versionId";
  public static final String joinServiceLine = "joinServiceLine";
}
