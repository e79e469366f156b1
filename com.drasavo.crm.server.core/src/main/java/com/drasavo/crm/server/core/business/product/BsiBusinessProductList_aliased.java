/*
 * Builds the property names of BsiBusinessProductList for QL queries, optionally prefixed with a
 * table alias. The constructor computes every field once from the alias, and toString yields the
 * table expression for the from clause.
 */
package com.drasavo.crm.server.core.business.product;

/**
 * Constants for table BsiBusinessProductList with alias support
 */
@SuppressWarnings("squid:S1192")
public class BsiBusinessProductList_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String attributeUid;

  public final String attributeValueKey;

  public final String businessKey;

  public final String compositeKey;

  public final String itemKey;

  public final String itemKey_businessKey;

  public final String itemKey_productUid;

  public final String productUid;

  public final String versionId;

  public final String joinItem;

  /**
   * Without an alias the fields equal the bare names in BsiBusinessProductList_.
   */
  public BsiBusinessProductList_aliased() {
    this(null);
  }

  /**
   * With alias "l", TABLE becomes "BsiBusinessProductList AS l" and itemKey_productUid becomes
   * "l.itemKey.productUid"; with null there is neither an AS suffix nor a prefix.
   */
  public BsiBusinessProductList_aliased(String alias) {
    String tableSuffix = alias != null ? " AS " + alias : "";
    String attributePrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiBusinessProductList" + tableSuffix;
    attributeUid = attributePrefix + "attributeUid";
    attributeValueKey = attributePrefix + "attributeValueKey";
    businessKey = attributePrefix + "businessKey";
    compositeKey = attributePrefix + "compositeKey";
    itemKey = attributePrefix + "itemKey";
    itemKey_businessKey = attributePrefix + "itemKey.businessKey";
    itemKey_productUid = attributePrefix + "itemKey.productUid";
    productUid = attributePrefix + "productUid";
    versionId = attributePrefix + "versionId";
    joinItem = attributePrefix + "joinItem";
  }

  /**
   * Returning TABLE lets the object be concatenated straight into a query string as its table
   * expression.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
