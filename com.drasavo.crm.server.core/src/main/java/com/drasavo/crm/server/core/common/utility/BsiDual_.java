/*
 * Property-name constants for building queries on the BsiDual entity.
 */
package com.drasavo.crm.server.core.common.utility;

/**
 * metamodel BsiDual
 */
public interface BsiDual_  {

  public static final String TABLE = "BsiDual";

  public static final String key = "key";

}
