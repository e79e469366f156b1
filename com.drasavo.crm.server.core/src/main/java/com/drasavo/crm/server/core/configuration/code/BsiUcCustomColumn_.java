/*
 * Constant entity and property names of BsiUcCustomColumn for building unaliased query text; they
 * match the keys the entity uses in its property store.
 */
package com.drasavo.crm.server.core.configuration.code;

/**
 * SQL fields for BsiUcCustomColumn
 */
public interface BsiUcCustomColumn_ {
  public static final String TABLE = "BsiUcCustomColumn";
  public static final String columnData = "columnData";
  public static final String customTableUid = "customTableUid";
  public static final String itemKeyDescriptor = "itemKeyDescriptor";
  public static final String key = "key";
  public static final String versionId = "versionId";
  public static final String joinUc = "joinUc";
}
