/*
 * Query name constants: TABLE is the entity name that find selects from, and the rest equal the
 * property-store names.
 */
package com.drasavo.crm.server.core.communication;

public interface BsiCommunicationToken_ {
  final String TABLE = "BsiCommunicationToken";

  final String compositeKey = "compositeKey";
  final String itemKey = "itemKey";
  final String tokenClean = "tokenClean";
  final String tokenPhonetic = "tokenPhonetic";
  final String versionId = "versionId";
  final String joinItem = "joinItem";
}
