package com.drasavo.crm.server.core.business;

/**
 * Entity and property names for queries. They must match the property names of BsiBusinessList.
 */
public interface BsiBusinessList_ {
  // table name
  static final String TABLE = "BsiBusinessList";
    
  // attributes (property names)
  static final String attributeUid = "attributeUid";
  static final String attributeValueKey = "attributeValueKey";
  /**
   * The composite key is the identifier, and the three part names address its columns.
   */
  static final String compositeKey = "compositeKey";
  static final String itemKey = "itemKey";
  static final String versionId = "versionId";
  
  // to one joins (only queryable)
  static final String joinItem = "joinItem";
}
