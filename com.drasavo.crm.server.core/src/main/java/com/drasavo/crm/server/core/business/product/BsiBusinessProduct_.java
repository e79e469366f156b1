/*
 * Holds the entity name and property paths of BsiBusinessProduct, including its join properties,
 * as string constants for unaliased QL queries.
 */
package com.drasavo.crm.server.core.business.product;

/**
 * Constants for table BsiBusinessProduct
 */
public interface BsiBusinessProduct_ {

  static final String TABLE = "BsiBusinessProduct";

  static final String businessKey = "businessKey";

  static final String compositeKey = "compositeKey";

  static final String discount = "discount";

  static final String netPrice = "netPrice";

  static final String productUid = "productUid";

  static final String quantity = "quantity";

  static final String versionId = "versionId";

  static final String joinBusiness = "joinBusiness";

  static final String joinBusinessProductLists = "joinBusinessProductLists";

}
