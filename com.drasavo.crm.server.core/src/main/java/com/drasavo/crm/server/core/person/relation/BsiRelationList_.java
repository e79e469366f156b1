/*
 * Holds the entity name and property names of BsiRelationList as constants, for writing queries
 * without repeating string literals.
 */
package com.drasavo.crm.server.core.person.relation;

public interface BsiRelationList_ {

  String TABLE = "BsiRelationList";
  String attributeUid = "attributeUid";
  String attributeValueKey = "attributeValueKey";
  String compositeKey = "compositeKey";
  String itemKey = "itemKey";
  String versionId = "versionId";
  String joinItem = "joinItem";
}
