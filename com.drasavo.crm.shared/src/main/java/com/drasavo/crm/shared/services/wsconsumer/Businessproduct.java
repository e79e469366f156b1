/*
 * Serializable, JAXB-annotated bean for a business product: client, super product, customer
 * category, card scheme, currency, product type and line, card type, description, affinity
 * branding partner fields and business product type. equals and hashCode use only four fields:
 * card scheme, client id, customer category and super product id. Two products that differ only in
 * currency, description or any other field are therefore equal. Catalog2ServiceFilter copies these
 * same four values when it is built from a product, with the super product id becoming the
 * filter's productID.
 */
package com.drasavo.crm.shared.services.wsconsumer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Lets JAXB marshal an instance as a document root; the element name defaults to one derived from
 * the class name.
 */
@XmlRootElement
public class Businessproduct implements Serializable {
  private static final long serialVersionUID = 1L;
  private String clientID;
  private String superproductID;
  private String customerCategory;
  private String cardScheme;
  private String currency;
  private String productTypeID;
  private String productLineID;
  private String cardType;
  private String description;
  private String affinityBrandingPartnerInd;
  private String affinityBrandingPartnerId;
  private String businessProductType;

  /**
   * JAXB needs a no-argument constructor to create instances when unmarshalling.
   */
  public Businessproduct() {
  }

  public String getClientID() {
    return clientID;
  }

  public void setClientID(String clientID) {
    this.clientID = clientID;
  }

  public String getSuperproductID() {
    return superproductID;
  }

  public void setSuperproductID(String superproductID) {
    this.superproductID = superproductID;
  }

  public String getCustomerCategory() {
    return customerCategory;
  }

  public void setCustomerCategory(String customerCategory) {
    this.customerCategory = customerCategory;
  }

  public String getCardScheme() {
    return cardScheme;
  }

  public void setCardScheme(String cardScheme) {
    this.cardScheme = cardScheme;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public String getProductTypeID() {
    return productTypeID;
  }

  public void setProductTypeID(String productTypeID) {
    this.productTypeID = productTypeID;
  }

  public String getProductLineID() {
    return productLineID;
  }

  public void setProductLineID(String productLineID) {
    this.productLineID = productLineID;
  }

  public String getCardType() {
    return cardType;
  }

  public void setCardType(String cardType) {
    this.cardType = cardType;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getAffinityBrandingPartnerInd() {
    return affinityBrandingPartnerInd;
  }

  public void setAffinityBrandingPartnerInd(String affinityBrandingPartnerInd) {
    this.affinityBrandingPartnerInd = affinityBrandingPartnerInd;
  }

  public String getAffinityBrandingPartnerId() {
    return affinityBrandingPartnerId;
  }

  public void setAffinityBrandingPartnerId(String affinityBrandingPartnerId) {
    this.affinityBrandingPartnerId = affinityBrandingPartnerId;
  }

  /**
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // Returns null when no description has been set.
    return description;
  }

  public String getBusinessProductType() {
    return businessProductType;
  }

  public void setBusinessProductType(String businessProductType) {
    this.businessProductType = businessProductType;
  }

  /**
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Null fields count as 0. With all four fields null the result goes 31, 961, 29791, 923521,
    // which is 31 to the fourth power.
    result = prime * result + ((cardScheme == null) ? 0 : cardScheme.hashCode());
    result = prime * result + ((clientID == null) ? 0 : clientID.hashCode());
    result = prime * result + ((customerCategory == null) ? 0 : customerCategory.hashCode());
    result = prime * result + ((superproductID == null) ? 0 : superproductID.hashCode());
    return result;
  }

  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Exact class match, so an instance of a subclass never equals a Businessproduct.
    if (getClass() != obj.getClass()) {
      return false;
    }
    // The fields are compared in the same order and set as in hashCode, so equal objects have
    // equal hashes; a field added to one method must also be added to the other.
    Businessproduct other = (Businessproduct) obj;
    if (cardScheme == null) {
      if (other.cardScheme != null) {
        return false;
      }
    }
    else if (!cardScheme.equals(other.cardScheme)) {
      return false;
    }
    if (clientID == null) {
      if (other.clientID != null) {
        return false;
      }
    }
    else if (!clientID.equals(other.clientID)) {
      return false;
    }
    if (customerCategory == null) {
      if (other.customerCategory != null) {
        return false;
      }
    }
    else if (!customerCategory.equals(other.customerCategory)) {
      return false;
    }
    if (superproductID == null) {
      if (other.superproductID != null) {
        return false;
      }
    }
    else if (!superproductID.equals(other.superproductID)) {
      return false;
    }
    return true;
  }
}
