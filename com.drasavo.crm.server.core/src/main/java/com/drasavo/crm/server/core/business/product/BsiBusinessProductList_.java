/*
 * Holds the entity name and property paths of BsiBusinessProductList as string constants for
 * building QL queries without an alias.
 */
package com.drasavo.crm.server.core.business.product;

/**
 * Constants for table BsiBusinessProductList
 */
public interface BsiBusinessProductList_ {

  static final String TABLE = "BsiBusinessProductList";

  static final String attributeUid = "attributeUid";

  static final String attributeValueKey = "attributeValueKey";

  static final String businessKey = "businessKey";

  static final String compositeKey = "compositeKey";

  static final String itemKey = "itemKey";

  /**
   * Dotted paths reach into the embedded item key, for example itemKey.businessKey for its
   * business part.
   */
  static final String itemKey_businessKey = "itemKey.businessKey";

  static final String itemKey_productUid = "itemKey.productUid";

  static final String productUid = "productUid";

  static final String versionId = "versionId";

  static final String joinItem = "joinItem";

}
