/*
 * Names the BsiGlobalDatabaseConstant entity and its key, value and versionId properties as
 * constants for query strings.
 */
package com.drasavo.crm.server.core.common.utility;

/**
 * metamodel BsiGlobalDatabaseConstant
 */
public interface BsiGlobalDatabaseConstant_  {

  public static final String TABLE = "BsiGlobalDatabaseConstant";

  public static final String key = "key";

  public static final String value = "value";

  public static final String versionId = "versionId";

}
