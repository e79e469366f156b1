/*
 * Lists the BsiTicketToken entity name and its property names as string constants for building
 * queries.
 */
package com.drasavo.crm.server.core.ticket;

public interface BsiTicketToken_ {
  String TABLE = "BsiTicketToken";
  String compositeKey = "compositeKey";
  String itemKey = "itemKey";
  String tokenClean = "tokenClean";
  String tokenPhonetic = "tokenPhonetic";
  String versionId = "versionId";
  String joinItem = "joinItem";
}
