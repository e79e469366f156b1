/*
 * Property-name constants for the project activity list entity, used by the join and finder
 * annotations on IBsiProjectActivityList.
 */
package com.drasavo.crm.server.core.employee.activity;

public interface BsiProjectActivityList_ {
  String TABLE = "BsiProjectActivityList";
  String attributeUid = "attributeUid";
  String attributeValueKey = "attributeValueKey";
  String compositeKey = "compositeKey";
  String itemKey = "itemKey";
  String versionId = "versionId";
  String joinItem = "joinItem";
}
