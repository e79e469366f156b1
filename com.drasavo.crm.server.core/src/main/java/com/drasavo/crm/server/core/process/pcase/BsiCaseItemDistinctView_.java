/*
 * String constants naming the entity and its property paths for building QL queries, with dotted
 * names reaching into the components of the composite item key.
 */
package com.drasavo.crm.server.core.process.pcase;

public interface BsiCaseItemDistinctView_ {
  public static final String TABLE = "BsiCaseItemDistinctView";

  public static final String itemKey = "itemKey";

  public static final String itemKey_key0 = "itemKey.key0";

  public static final String itemKey_typeId = "itemKey.typeId";

  public static final String key = "key";
}
