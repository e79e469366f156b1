/*
 * Holds BsiCategoryItem's entity name and property paths as string constants for queries,
 * including dotted paths into the item key's parts.
 */
package com.drasavo.crm.server.core.common.category;

public interface BsiCategoryItem_ {
  String TABLE = "BsiCategoryItem";
  String categoryKey = "categoryKey";
  String compositeKey = "compositeKey";
  String itemKey = "itemKey";
  String itemKey_key0 = "itemKey.key0";
  String itemKey_typeId = "itemKey.typeId";
  String versionId = "versionId";
  String joinCategory = "joinCategory";
}
