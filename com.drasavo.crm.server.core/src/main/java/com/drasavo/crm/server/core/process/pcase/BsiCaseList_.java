/*
 * Property and entity names of BsiCaseList, used as property keys and as names in query strings.
 */
package com.drasavo.crm.server.core.process.pcase;

public interface BsiCaseList_ {
  String TABLE = "BsiCaseList";

  String attributeUid = "attributeUid";
  String attributeValueKey = "attributeValueKey";
  String compositeKey = "compositeKey";
  String itemKey = "itemKey";
  String versionId = "versionId";
  String joinItem = "joinItem";
}
