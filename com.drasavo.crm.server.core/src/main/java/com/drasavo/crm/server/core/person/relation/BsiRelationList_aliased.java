/*
 * Builds the property names of BsiRelationList, optionally prefixed with a query alias, so that
 * joins that use the entity more than once can tell the copies apart.
 */
package com.drasavo.crm.server.core.person.relation;

public class BsiRelationList_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String attributeUid;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String itemKey;
  public final String versionId;
  public final String joinItem;

  public BsiRelationList_aliased() {
    this(null);
  }

  public BsiRelationList_aliased(String alias) {
    // With the alias "r", TABLE becomes "BsiRelationList AS r" and itemKey becomes "r.itemKey".
    // With a null alias, every name equals the matching constant in BsiRelationList_.
    String aliasListWithDefaultSeparator = (alias == null ? "" : " AS " + alias);
    String aliasWithDefaultSeparator = (alias == null ? "" : alias + ".");
    ALIAS = alias;
    TABLE = "BsiRelationList" + aliasListWithDefaultSeparator;
    attributeUid = aliasWithDefaultSeparator + "attributeUid";
    attributeValueKey = aliasWithDefaultSeparator + "attributeValueKey";
    compositeKey = aliasWithDefaultSeparator + "compositeKey";
    itemKey = aliasWithDefaultSeparator + "itemKey";
    versionId = aliasWithDefaultSeparator + "versionId";
    joinItem = aliasWithDefaultSeparator + "joinItem";
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
