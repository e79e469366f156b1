/*
 * Builds the BsiRelation entity name and property names, optionally qualified by an alias, so
 * several copies of the entity can appear in one query.
 */
package com.drasavo.crm.server.core.person.relation;

public class BsiRelation_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String displayName;
  public final String key;
  public final String partitionUid;
  public final String relationUid;
  public final String versionId;
  public final String joinPersonRelations;
  public final String joinRelationLists;
  public final String joinUcRelation;

  public BsiRelation_aliased() {
    this(null);
  }

  public BsiRelation_aliased(String alias) {
    // With the alias "rel", TABLE becomes "BsiRelation AS rel" and relationUid becomes
    // "rel.relationUid". A null alias leaves the bare names, which match BsiRelation_.
    String aliasListWithDefaultSeparator = (alias == null ? "" : " AS " + alias);
    String aliasWithDefaultSeparator = (alias == null ? "" : alias + ".");
    ALIAS = alias;
    TABLE = "BsiRelation" + aliasListWithDefaultSeparator;
    displayName = aliasWithDefaultSeparator + "displayName";
    key = aliasWithDefaultSeparator + "key";
    partitionUid = aliasWithDefaultSeparator + "partitionUid";
    relationUid = aliasWithDefaultSeparator + "relationUid";
    versionId = aliasWithDefaultSeparator + "versionId";
    joinPersonRelations = aliasWithDefaultSeparator + "joinPersonRelations";
    joinRelationLists = aliasWithDefaultSeparator + "joinRelationLists";
    joinUcRelation = aliasWithDefaultSeparator + "joinUcRelation";
  }

  /**
   * Returning TABLE allows the object to stand in for the table part when a query string is
   * concatenated.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
