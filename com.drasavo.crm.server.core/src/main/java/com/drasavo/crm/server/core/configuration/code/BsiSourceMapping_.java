/*
 * Holds the unaliased table name and six column-name constants of the source-mapping table;
 * BsiSourceMapping_aliased builds its qualified names from these same strings.
 */
package com.drasavo.crm.server.core.configuration.code;

public interface BsiSourceMapping_ {
  public static final String TABLE = "BsiSourceMapping";
  public static final String attributeMappingKey = "attributeMappingKey";
  public static final String attributeValueKey = "attributeValueKey";
  public static final String compositeKey = "compositeKey";
  public static final String extNo = "extNo";
  public static final String systemUid = "systemUid";
  public static final String versionId = "versionId";
}
