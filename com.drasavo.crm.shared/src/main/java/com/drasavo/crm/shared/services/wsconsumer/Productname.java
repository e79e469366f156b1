/*
 * Holds one product name record as a plain mutable bean. It has product and product type IDs,
 * several descriptions, a marketing name, a business product type and an active flag, each with
 * one getter and one setter and no further logic.
 */
package com.drasavo.crm.shared.services.wsconsumer;

public class Productname {

  private boolean active;
  private String marketingName;
  private String prodTypeDescription;
  private String productNameDescription;
  /**
   * The boxed Integer IDs stay null when not supplied, so unboxing them without a check throws
   * NullPointerException.
   */
  private Integer productId;
  private Integer productTypeId;
  private String businessProductType;

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public String getMarketingName() {
    return marketingName;
  }

  public void setMarketingName(String marketingName) {
    this.marketingName = marketingName;
  }

  public String getProdTypeDescription() {
    return prodTypeDescription;
  }

  public void setProdTypeDescription(String prodTypeDescription) {
    this.prodTypeDescription = prodTypeDescription;
  }

  public String getProductNameDescription() {
    return productNameDescription;
  }

  public void setProductNameDescription(String productNameDescription) {
    this.productNameDescription = productNameDescription;
  }

  public Integer getProductId() {
    return productId;
  }

  public void setProductId(Integer productId) {
    this.productId = productId;
  }

  public Integer getProductTypeId() {
    return productTypeId;
  }

  public void setProductTypeId(Integer productTypeId) {
    this.productTypeId = productTypeId;
  }

  public String getBusinessProductType() {
    return businessProductType;
  }

  /**
   * The parameter is named productType, but it sets businessProductType.
   */
  public void setBusinessProductType(String productType) {
    this.businessProductType = productType;
  }

}
