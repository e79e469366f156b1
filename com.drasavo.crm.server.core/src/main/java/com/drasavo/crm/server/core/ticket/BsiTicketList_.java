/*
 * Property-name constants for BsiTicketList queries; each must match the name the entity uses.
 */
package com.drasavo.crm.server.core.ticket;

public interface BsiTicketList_ {
  String TABLE = "BsiTicketList";

  String attributeUid = "attributeUid";
  String attributeValueKey = "attributeValueKey";
  String compositeKey = "compositeKey";
  String itemKey = "itemKey";
  String versionId = "versionId";

  String joinItem = "joinItem";
}
