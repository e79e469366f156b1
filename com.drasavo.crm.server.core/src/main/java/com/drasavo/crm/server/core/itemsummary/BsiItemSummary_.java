/*
 * Names the entity and each persistent property of BsiItemSummary as string constants for building
 * queries.
 */
package com.drasavo.crm.server.core.itemsummary;

public interface BsiItemSummary_ {

  /**
   * The entity name, not the SQL table name.
   */
  String TABLE = "BsiItemSummary";
  String active = "active";
  String descriptor = "descriptor";
  String displayName = "displayName";
  String globalKey = "globalKey";
  String itemKeyDescriptor = "itemKeyDescriptor";
  String key = "key";
  String partitionUid = "partitionUid";
  String searchFormData = "searchFormData";
  String sortcode = "sortcode";
  String versionId = "versionId";
}
