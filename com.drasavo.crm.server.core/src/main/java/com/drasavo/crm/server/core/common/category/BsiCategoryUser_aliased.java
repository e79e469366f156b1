/*
 * Qualifies the names from BsiCategoryUser_ for a query alias. Property paths get the alias and a
 * dot in front, and TABLE gains an AS clause. Without an alias, the fields equal the plain
 * constants.
 */
package com.drasavo.crm.server.core.common.category;

public class BsiCategoryUser_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String categoryKey;
  public final String compositeKey;
  public final String userKey;
  public final String versionId;
  public final String joinCategory;
  public final String joinPerson;
  public final String joinUser;

  public BsiCategoryUser_aliased() {
    this(null);
  }

  public BsiCategoryUser_aliased(String alias) {
    // Example: alias "cu" yields TABLE "BsiCategoryUser AS cu" and userKey "cu.userKey". A null
    // alias yields "BsiCategoryUser" and "userKey".
    String aliasSuffix = (alias != null) ? " AS " + alias : "";
    String aliasPrefix = (alias != null) ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiCategoryUser.class.getSimpleName() + aliasSuffix;
    categoryKey = aliasPrefix + BsiCategoryUser_.categoryKey;
    compositeKey = aliasPrefix + BsiCategoryUser_.compositeKey;
    userKey = aliasPrefix + BsiCategoryUser_.userKey;
    versionId = aliasPrefix + BsiCategoryUser_.versionId;
    joinCategory = aliasPrefix + BsiCategoryUser_.joinCategory;
    joinPerson = aliasPrefix + BsiCategoryUser_.joinPerson;
    joinUser = aliasPrefix + BsiCategoryUser_.joinUser;
  }

  @Override
  public String toString() {
    // Lets an instance stand directly in a FROM clause when concatenated.
    return TABLE;
  }
}
