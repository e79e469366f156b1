/*
 * Gives the names from BsiCategoryItem_ qualified for use under a query alias. Each property path
 * is prefixed with the alias and a dot, and TABLE gains an AS clause. Without an alias, every
 * field equals its plain constant.
 */
package com.drasavo.crm.server.core.common.category;

public class BsiCategoryItem_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String categoryKey;
  public final String compositeKey;
  public final String itemKey;
  public final String itemKey_key0;
  public final String itemKey_typeId;
  public final String versionId;
  public final String joinCategory;

  public BsiCategoryItem_aliased() {
    this(null);
  }

  public BsiCategoryItem_aliased(String alias) {
    // Example: alias "ci" gives TABLE "BsiCategoryItem AS ci" and categoryKey "ci.categoryKey". A
    // null alias gives "BsiCategoryItem" and "categoryKey".
    String aliasSuffix = (alias != null) ? " AS " + alias : "";
    String aliasPrefix = (alias != null) ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiCategoryItem.class.getSimpleName() + aliasSuffix;
    categoryKey = aliasPrefix + BsiCategoryItem_.categoryKey;
    compositeKey = aliasPrefix + BsiCategoryItem_.compositeKey;
    itemKey = aliasPrefix + BsiCategoryItem_.itemKey;
    itemKey_key0 = aliasPrefix + BsiCategoryItem_.itemKey_key0;
    itemKey_typeId = aliasPrefix + BsiCategoryItem_.itemKey_typeId;
    versionId = aliasPrefix + BsiCategoryItem_.versionId;
    joinCategory = aliasPrefix + BsiCategoryItem_.joinCategory;
  }

  @Override
  public String toString() {
    // Returns the table text, so an instance can be concatenated straight into a FROM clause.
    return TABLE;
  }
}
