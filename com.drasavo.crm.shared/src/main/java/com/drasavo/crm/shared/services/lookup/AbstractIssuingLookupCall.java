/*
 * Serves as the base for lookup calls that filter by issuing criteria: client ID, customer
 * category, product ID, card schema, currency, product line and plastic type. The fields live on
 * the call object, so they travel with it to whichever lookup service a subclass configures; this
 * class names no service itself.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.crm.shared.services.wsconsumer.Catalog2ServiceFilter;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public abstract class AbstractIssuingLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  private String clientID;
  private String customerCategory;
  private String productID;
  private String cardSchema;
  private String currency;

  /**
   * Typed as Catalog2ServiceFilter.ProductLine rather than a string, so only values of that type
   * can be set; the field is null until set.
   */
  private Catalog2ServiceFilter.ProductLine productLine;

  private String plasticType;

  public String getClientID() {
    return clientID;
  }

  public void setClientID(String clientID) {
    this.clientID = clientID;
  }

  public String getCustomerCategory() {
    return customerCategory;
  }

  public void setCustomerCategory(String customerCategory) {
    this.customerCategory = customerCategory;
  }

  public String getProductID() {
    return productID;
  }

  public void setProductID(String productID) {
    this.productID = productID;
  }

  public String getCardSchema() {
    return cardSchema;
  }

  public void setCardSchema(String cardSchema) {
    this.cardSchema = cardSchema;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public Catalog2ServiceFilter.ProductLine getProductLine() {
    return productLine;
  }

  public void setProductLine(Catalog2ServiceFilter.ProductLine productLine) {
    this.productLine = productLine;
  }

  public String getPlasticType() {
    return plasticType;
  }

  public void setPlasticType(String plasticType) {
    this.plasticType = plasticType;
  }
}
