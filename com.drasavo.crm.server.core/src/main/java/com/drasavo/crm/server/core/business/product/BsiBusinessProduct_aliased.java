/*
 * Produces the property names of BsiBusinessProduct for QL queries, each prefixed with an optional
 * alias. All fields are fixed in the constructor, and toString gives the table with its AS clause.
 */
package com.drasavo.crm.server.core.business.product;

/**
 * Constants for table BsiBusinessProduct with alias support
 */
@SuppressWarnings("squid:S1192")
public class BsiBusinessProduct_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String businessKey;

  public final String compositeKey;

  public final String discount;

  public final String netPrice;

  public final String productUid;

  public final String quantity;

  public final String versionId;

  public final String joinBusiness;

  public final String joinBusinessProductLists;

  public BsiBusinessProduct_aliased() {
    this(null);
  }

  /**
   * Alias "bp" yields TABLE "BsiBusinessProduct AS bp" and netPrice "bp.netPrice"; a null alias
   * leaves every name unprefixed and ALIAS null.
   */
  public BsiBusinessProduct_aliased(String alias) {
    String tableSuffix = alias != null ? " AS " + alias : "";
    String attributePrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiBusinessProduct" + tableSuffix;
    businessKey = attributePrefix + "businessKey";
    compositeKey = attributePrefix + "compositeKey";
    discount = attributePrefix + "discount";
    netPrice = attributePrefix + "netPrice";
    productUid = attributePrefix + "productUid";
    quantity = attributePrefix + "quantity";
    versionId = attributePrefix + "versionId";
    joinBusiness = attributePrefix + "joinBusiness";
    joinBusinessProductLists = attributePrefix + "joinBusinessProductLists";
  }

  /**
   * Returns TABLE, so concatenating the object into a query inserts the table name with any alias.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
