/*
 * Serializable query key for catalog lookups: client, customer category, product, card schema,
 * currency, product line and plastic type. The string setters strip a leading "DEFAULT:" through
 * normalizeValue, but the multi-argument constructors assign raw values. The same input can
 * therefore give unequal filters, depending on which path set it. Building from a Businessproduct
 * copies client, category, super product id and card scheme through the normalizing setters.
 * equals and hashCode cover all seven fields, so a filter can key a map. toString lists getter
 * values through reflection, and compareTo ranks every pair as equal.
 */
package com.drasavo.crm.shared.services.wsconsumer;

import java.io.Serializable;
import java.lang.reflect.Method;

public class Catalog2ServiceFilter implements Serializable, Comparable<Catalog2ServiceFilter> {

  private static final long serialVersionUID = 1L;
  /**
   * Prefix that is stripped from filter values by {@link #normalizeValue(String)}.
   */
  public static final String DEFAULT_PREFIX = "DEFAULT:";
  private String clientID;
  private String customerCategory;
  private String productID;
  private String cardSchema;
  private String currency;
  private ProductLine productLine;
  private String plasticType;

  public Catalog2ServiceFilter() {
  }

  /**
   * A null product throws NullPointerException. Values pass through the setters, so they are
   * normalized; currency, productLine and plasticType stay null.
   */
  public Catalog2ServiceFilter(Businessproduct product) {
    setClientID(product.getClientID());
    setCustomerCategory(product.getCustomerCategory());
    setProductID(product.getSuperproductID());
    setCardSchema(product.getCardScheme());
  }

  /**
   * Removes a leading {@link #DEFAULT_PREFIX} from the given value.
   */
  public static String normalizeValue(String value) {
    // Case-sensitive, and only one prefix is removed: "DEFAULT:EUR" gives "EUR", "EUR" is
    // unchanged, "DEFAULT:DEFAULT:X" gives "DEFAULT:X", and null is returned as null.
    if (value != null && value.startsWith(DEFAULT_PREFIX)) {
      return value.substring(DEFAULT_PREFIX.length());
    }
    return value;
  }

  public Catalog2ServiceFilter(String clientID, String customerCategory, String productID) {
    this(clientID, customerCategory, productID, null);
  }

  public Catalog2ServiceFilter(String clientID, String customerCategory, String productID, String cardSchema) {
    // Passes null for currency. In the five-argument constructor currency comes second, before
    // customerCategory, so positional arguments must follow that order.
    this(clientID, null, customerCategory, productID, cardSchema);
  }

  public Catalog2ServiceFilter(String clientID, String currency, String customerCategory, String productID, String cardSchema) {
    // Fields are assigned directly, without normalizeValue. A clientID of "DEFAULT:01" is stored
    // as is here, while setClientID("DEFAULT:01") stores "01", and the two filters are not equal.
    // productLine and plasticType stay null.
    this.cardSchema = cardSchema;
    this.clientID = clientID;
    this.currency = currency;
    this.customerCategory = customerCategory;
    this.productID = productID;
  }

  public String getClientID() {
    return clientID;
  }

  public void setClientID(String clientID) {
    this.clientID = normalizeValue(clientID);
  }

  public String getCustomerCategory() {
    return customerCategory;
  }

  public void setCustomerCategory(String customerCategory) {
    this.customerCategory = normalizeValue(customerCategory);
  }

  public String getProductID() {
    return productID;
  }

  public void setProductID(String productID) {
    this.productID = normalizeValue(productID);
  }

  public String getCardSchema() {
    return cardSchema;
  }

  public void setCardSchema(String cardSchema) {
    this.cardSchema = normalizeValue(cardSchema);
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = normalizeValue(currency);
  }

  public ProductLine getProductLine() {
    return productLine;
  }

  public void setProductLine(ProductLine productLine) {
    // Not normalized, because it takes an enum; use ProductLine.parseValue to turn a string into a
    // value.
    this.productLine = productLine;
  }

  public String getPlasticType() {
    return plasticType;
  }

  public void setPlasticType(String plasticType) {
    this.plasticType = normalizeValue(plasticType);
  }

  /**
   * Overwrites the same four fields as the Businessproduct constructor and leaves currency,
   * productLine and plasticType as they were.
   */
  public void setBusinessproduct(Businessproduct product) {
    setClientID(product.getClientID());
    setCustomerCategory(product.getCustomerCategory());
    setProductID(product.getSuperproductID());
    setCardSchema(product.getCardScheme());
  }

  public static enum ProductLine {
    COMMERCIAL,
    CONSUMER;
    /**
     * Null gives null. Otherwise the prefix is stripped first, so "DEFAULT:CONSUMER" gives
     * CONSUMER. Exact constant names and three numeric codes are accepted: "79" maps to CONSUMER,
     * and "80" or "81" map to COMMERCIAL. Any other value throws IllegalArgumentException.
     */
    public static ProductLine parseValue(String productLine) {
      if (productLine == null) {
        return null;
      }
      productLine = normalizeValue(productLine);
      if (COMMERCIAL.toString().equals(productLine)) {
        return COMMERCIAL;
      }
      else if (CONSUMER.toString().equals(productLine)) {
        return CONSUMER;
      }
      else if ("79".equals(productLine)) {
        return CONSUMER;
      }
      else if ("80".equals(productLine) || "81".equals(productLine)) {
        return COMMERCIAL;
      }
      throw new IllegalArgumentException("Cannot parse product line " + productLine);
    }
  }

  /**
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((cardSchema == null) ? 0 : cardSchema.hashCode());
    result = prime * result + ((clientID == null) ? 0 : clientID.hashCode());
    result = prime * result + ((currency == null) ? 0 : currency.hashCode());
    result = prime * result + ((customerCategory == null) ? 0 : customerCategory.hashCode());
    result = prime * result + ((plasticType == null) ? 0 : plasticType.hashCode());
    result = prime * result + ((productID == null) ? 0 : productID.hashCode());
    // Enum hashCode is the identity hash, so a filter with a productLine can hash differently in
    // another JVM run; hashes are only consistent within one process.
    result = prime * result + ((productLine == null) ? 0 : productLine.hashCode());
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
    if (getClass() != obj.getClass()) {
      return false;
    }
    Catalog2ServiceFilter other = (Catalog2ServiceFilter) obj;
    if (cardSchema == null) {
      if (other.cardSchema != null) {
        return false;
      }
    }
    else if (!cardSchema.equals(other.cardSchema)) {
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
    if (currency == null) {
      if (other.currency != null) {
        return false;
      }
    }
    else if (!currency.equals(other.currency)) {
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
    if (plasticType == null) {
      if (other.plasticType != null) {
        return false;
      }
    }
    else if (!plasticType.equals(other.plasticType)) {
      return false;
    }
    if (productID == null) {
      if (other.productID != null) {
        return false;
      }
    }
    else if (!productID.equals(other.productID)) {
      return false;
    }
    if (productLine == null) {
      if (other.productLine != null) {
        return false;
      }
    }
    else if (!productLine.equals(other.productLine)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    String string = Catalog2ServiceFilter.class.getSimpleName() + ": ";
    // getMethods also returns the public getClass inherited from Object, so the text includes a
    // "Class=" entry. The order of methods is unspecified, so the field order in the text can
    // vary, and a trailing ", " remains. A getter that throws is printed and skipped.
    for (Method method : Catalog2ServiceFilter.class.getMethods()) {
      if (method.getName().startsWith("get")) {
        try {
          string += method.getName().substring(3) + "=" + method.invoke(this) + ", ";
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return string;
  }

  @Override
  public int compareTo(Catalog2ServiceFilter o) {
    // Returns 0 for every argument. A stable sort keeps the input order, and a TreeSet or TreeMap
    // keyed by filters holds at most one entry.
    return 0;
  }

}
