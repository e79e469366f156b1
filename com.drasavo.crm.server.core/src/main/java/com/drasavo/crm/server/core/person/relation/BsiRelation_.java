/*
 * Lists the entity name of BsiRelation and the names of its properties and join associations as
 * string constants for use in queries.
 */
package com.drasavo.crm.server.core.person.relation;

public interface BsiRelation_ {

  String TABLE = "BsiRelation";
  String displayName = "displayName";
  String key = "key";
  String partitionUid = "partitionUid";
  String relationUid = "relationUid";
  String versionId = "versionId";
  String joinPersonRelations = "joinPersonRelations";
  String joinRelationLists = "joinRelationLists";
  String joinUcRelation = "joinUcRelation";
}
