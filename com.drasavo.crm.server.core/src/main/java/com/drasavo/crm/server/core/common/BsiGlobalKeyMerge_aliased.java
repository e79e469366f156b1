/*
 * Makes per-alias copies of the BsiGlobalKeyMerge_ names so a query can refer to the entity under
 * an alias. With an alias, TABLE becomes the entity name followed by AS and the alias, and every
 * property name gets the alias and a dot as prefix. With null, every value equals the unaliased
 * constant.
 */
package com.drasavo.crm.server.core.common;

public class BsiGlobalKeyMerge_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String changeUserKey;
  public final String evtChange;
  public final String itemKey;
  public final String itemKey_key0;
  public final String itemKey_typeId;
  public final String newItemKey;
  public final String newItemKey_key0;
  public final String newItemKey_typeId;
  public final String versionId;

  // join relations
  public final String joinChangePerson;
  public final String joinChangeUser;

  public BsiGlobalKeyMerge_aliased() {
    this(null);
  }

  public BsiGlobalKeyMerge_aliased(final String alias) {
    // For alias m, TABLE becomes BsiGlobalKeyMerge AS m and itemKey_key0 becomes m.itemKey.key0.
    String tableAlias = alias != null ? " AS " + alias : "";
    String attributePrefix = alias != null ? alias + "." : "";

    ALIAS = alias;
    TABLE = BsiGlobalKeyMerge_.TABLE + tableAlias;

    changeUserKey = attributePrefix + BsiGlobalKeyMerge_.changeUserKey;
    evtChange = attributePrefix + BsiGlobalKeyMerge_.evtChange;
    itemKey = attributePrefix + BsiGlobalKeyMerge_.itemKey;
    itemKey_key0 = attributePrefix + BsiGlobalKeyMerge_.itemKey_key0;
    itemKey_typeId = attributePrefix + BsiGlobalKeyMerge_.itemKey_typeId;
    newItemKey = attributePrefix + BsiGlobalKeyMerge_.newItemKey;
    newItemKey_key0 = attributePrefix + BsiGlobalKeyMerge_.newItemKey_key0;
    newItemKey_typeId = attributePrefix + BsiGlobalKeyMerge_.newItemKey_typeId;
    versionId = attributePrefix + BsiGlobalKeyMerge_.versionId;
    joinChangePerson = attributePrefix + BsiGlobalKeyMerge_.joinChangePerson;
    joinChangeUser = attributePrefix + BsiGlobalKeyMerge_.joinChangeUser;
  }

  /**
   * Returning TABLE lets the object be concatenated directly into query text as the aliased
   * entity.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
