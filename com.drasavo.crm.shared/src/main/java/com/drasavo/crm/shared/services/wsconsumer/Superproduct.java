/*
 * Carries one superproduct record as a serializable bean. It holds client and issuing client IDs,
 * a currency, product line, product type, product scheme and scheme codes each with a description,
 * the superproduct ID and name, subline, type scheme, business product type and three boolean
 * flags. Each field has exactly one getter and one setter. Nothing here keeps an ID consistent
 * with its description or validates any value.
 */
package com.drasavo.crm.shared.services.wsconsumer;

import java.io.Serializable;

public class Superproduct implements Serializable {
  /**
   * The constant UID lets previously serialized instances load after fields are added, with the
   * new fields left at their defaults; changing a field's type still breaks compatibility.
   */
  private static final long serialVersionUID = 1L;

  /**
   * All String fields start null, so callers that compare IDs such as clientID or superproductID
   * must handle null.
   */
  private String clientID;
  private String currency;
  private String currencyDescription;
  /**
   * The primitive flags active, dualAvailable and preferred stay false until a setter runs, so an
   * unset record reads as inactive and not preferred.
   */
  private boolean active;
  private boolean dualAvailable;
  private String issuingClientID;
  private String prodLineDescription;
  private String prodLineID;
  private String prodTypeDescription;
  private String prodTypeID;
  private String productSchemeDescription;
  private String productSchemeID;
  private String schemeDescription;
  private String schemeID;
  /**
   * superproductID and superproductName are independent fields; setting one does not update the
   * other.
   */
  private String superproductID;
  private String superproductName;
  private boolean preferred;
  private String productSubline;
  private String productTypeScheme;
  /**
   * Productname also stores a business product type string, and Plastictype keeps one in
   * applicableForBusinessProductType; nothing in these classes relates the values.
   */
  private String businessProductType;

  public String getClientID() {
    return clientID;
  }

  public void setClientID(String clientID) {
    this.clientID = clientID;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public String getCurrencyDescription() {
    return currencyDescription;
  }

  public void setCurrencyDescription(String currencyDescription) {
    this.currencyDescription = currencyDescription;
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public boolean isDualAvailable() {
    return dualAvailable;
  }

  public void setDualAvailable(boolean dualAvailable) {
    this.dualAvailable = dualAvailable;
  }

  public String getIssuingClientID() {
    return issuingClientID;
  }

  public void setIssuingClientID(String issuingClientID) {
    this.issuingClientID = issuingClientID;
  }

  public String getProdLineDescription() {
    return prodLineDescription;
  }

  public void setProdLineDescription(String prodLineDescription) {
    this.prodLineDescription = prodLineDescription;
  }

  public String getProdLineID() {
    return prodLineID;
  }

  public void setProdLineID(String prodLineID) {
    this.prodLineID = prodLineID;
  }

  public String getProdTypeDescription() {
    return prodTypeDescription;
  }

  public void setProdTypeDescription(String prodTypeDescription) {
    this.prodTypeDescription = prodTypeDescription;
  }

  public String getProdTypeID() {
    return prodTypeID;
  }

  public void setProdTypeID(String prodTypeID) {
    this.prodTypeID = prodTypeID;
  }

  public String getProductSchemeDescription() {
    return productSchemeDescription;
  }

  public void setProductSchemeDescription(String productSchemeDescription) {
    this.productSchemeDescription = productSchemeDescription;
  }

  public String getProductSchemeID() {
    return productSchemeID;
  }

  public void setProductSchemeID(String productSchemeID) {
    this.productSchemeID = productSchemeID;
  }

  public String getSchemeDescription() {
    return schemeDescription;
  }

  public void setSchemeDescription(String schemeDescription) {
    this.schemeDescription = schemeDescription;
  }

  public String getSchemeID() {
    return schemeID;
  }

  public void setSchemeID(String schemeID) {
    this.schemeID = schemeID;
  }

  public String getSuperproductID() {
    return superproductID;
  }

  public void setSuperproductID(String superproductID) {
    this.superproductID = superproductID;
  }

  public String getSuperproductName() {
    return superproductName;
  }

  public void setSuperproductName(String superproductName) {
    this.superproductName = superproductName;
  }

  public boolean isPreferred() {
    return preferred;
  }

  public void setPreferred(boolean preferred) {
    this.preferred = preferred;
  }

  public String getProductSubline() {
    return productSubline;
  }

  public void setProductSubline(String productSubline) {
    this.productSubline = productSubline;
  }

  public String getProductTypeScheme() {
    return productTypeScheme;
  }

  public void setProductTypeScheme(String productTypeScheme) {
    this.productTypeScheme = productTypeScheme;
  }

  public String getBusinessProductType() {
    return businessProductType;
  }

  /**
   * Stores the value as given, with no trimming or case normalization.
   */
  public void setBusinessProductType(String businessProductType) {
    this.businessProductType = businessProductType;
  }

}
