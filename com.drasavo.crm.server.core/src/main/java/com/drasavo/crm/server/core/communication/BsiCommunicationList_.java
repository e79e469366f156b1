/*
 * Property-name constants for BsiCommunicationList; each value must match the name used by the
 * entity's accessors.
 */
package com.drasavo.crm.server.core.communication;

public interface BsiCommunicationList_ {

  String TABLE = "BsiCommunicationList";

  String attributeUid = "attributeUid";
  String attributeValueKey = "attributeValueKey";
  String compositeKey = "compositeKey";
  String itemKey = "itemKey";
  String versionId = "versionId";
  String joinItem = "joinItem";
}
