/*
 * Builds the table and column name strings for the BsiCategory entity, qualified by an optional
 * alias, so that query builders can refer to the same attributes from two different aliases in one
 * statement.
 */
package com.drasavo.crm.server.core.common.category;

public class BsiCategory_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String evtCreate;

  public final String key;

  public final String name;

  public final String userKey;

  public final String versionId;

  public final String joinCategoryItems;

  public final String joinCategoryUsers;

  public final String joinPerson;

  public final String joinUser;

  /**
   * With no alias, every name stays unqualified: TABLE is "BsiCategory" and key is "key".
   */
  public BsiCategory_aliased() {
    this(null);
  }

  public BsiCategory_aliased(String alias) {
    // For alias "cat", the table becomes "BsiCategory AS cat" and each attribute becomes
    // "cat.<name>", for example "cat.key".
    String tableSuffix = (alias != null ? (" AS " + alias) : "");
    String attributePrefix = (alias != null ? (alias + ".") : "");
    ALIAS = alias;
    TABLE = "BsiCategory" + tableSuffix;
    evtCreate = attributePrefix + "evtCreate";
    key = attributePrefix + "key";
    name = attributePrefix + "name";
    userKey = attributePrefix + "userKey";
    versionId = attributePrefix + "versionId";
    joinCategoryItems = attributePrefix + "joinCategoryItems";
    joinCategoryUsers = attributePrefix + "joinCategoryUsers";
    joinPerson = attributePrefix + "joinPerson";
    joinUser = attributePrefix + "joinUser";
  }

  /**
   * Returns the table clause, alias included, so an instance can be concatenated straight into
   * query text.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
