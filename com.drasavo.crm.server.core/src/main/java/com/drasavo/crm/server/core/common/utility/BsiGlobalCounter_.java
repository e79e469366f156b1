/*
 * String constants naming the BsiGlobalCounter entity and its key and versionId properties for
 * query building.
 */
package com.drasavo.crm.server.core.common.utility;

/**
 * metamodel BsiGlobalCounter
 */
public interface BsiGlobalCounter_  {

  public static final String TABLE = "BsiGlobalCounter";

  public static final String key = "key";

  public static final String versionId = "versionId";

}
