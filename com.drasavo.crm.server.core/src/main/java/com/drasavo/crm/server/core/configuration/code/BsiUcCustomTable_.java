/*
 * Constant entity and property names of BsiUcCustomTable for unaliased query text, matching the
 * property-store keys the entity uses.
 */
package com.drasavo.crm.server.core.configuration.code;

/**
 * SQL fields for BsiUcCustomTable
 */
public interface BsiUcCustomTable_ {
  public static final String TABLE = "BsiUcCustomTable";
  public static final String itemKeyDescriptor = "itemKeyDescriptor";
  public static final String key = "key";
  public static final String reportData = "reportData";
  public static final String searchRequired = "searchRequired";
  public static final String versionId = "versionId";
  public static final String joinUc = "joinUc";
}
