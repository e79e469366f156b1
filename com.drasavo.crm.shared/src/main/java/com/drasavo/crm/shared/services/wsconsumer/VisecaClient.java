/*
 * Serializable record of one client and its settings, with two nested value types for ranges and
 * customer products. Scalar fields use primitives, so an unset int reads 0 and an unset boolean
 * reads false. The two arrays stay null until set. getCustomerProduct searches the product array
 * by product line. equals and hashCode compare clientID only, so instances act as one key per
 * client ID in sets and maps.
 */
package com.drasavo.crm.shared.services.wsconsumer;

import org.eclipse.scout.commons.exception.ProcessingException;

import java.io.Serializable;

public class VisecaClient implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * A pair of int bounds and a flag. The constructor and setters store values unchanged, and
   * nothing checks that from is not above to.
   */
  public static class GSSRange implements Serializable {
    private static final long serialVersionUID = 1L;

    private int from;
    private int to;
    private boolean struct;

    public GSSRange(int from, int to, boolean struct) {
      this.from = from;
      this.to = to;
      this.struct = struct;
    }

    public int getFrom() {
      return from;
    }

    public void setFrom(int from) {
      this.from = from;
    }

    public int getTo() {
      return to;
    }

    public void setTo(int to) {
      this.to = to;
    }

    public boolean isStruct() {
      return struct;
    }

    public void setStruct(boolean struct) {
      this.struct = struct;
    }
  }

  /**
   * Customer product with id, text and product line. getCustomerProduct looks these up by
   * productLine.
   */
  public static class CustomerProduct implements Serializable {
    private static final long serialVersionUID = 1L;

    private String productLine;
    private String text;
    private String id;

    /**
     * The argument order (id, text, productLine) differs from the field declaration order.
     * Swapping the first and last arguments silently stores the product line as the id.
     */
    public CustomerProduct(String productId, String text, String productLine) {
      this.id = productId;
      this.text = text;
      this.productLine = productLine;
    }

    public String getId() {
      return id;
    }

    public String getProductLine() {
      return productLine;
    }

    public String getText() {
      return text;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setProductLine(String productLine) {
      this.productLine = productLine;
    }

    public void setText(String text) {
      this.text = text;
    }

  }

  /**
   * Primitive fields cannot hold null. A client built but never filled reports clientID 0 and
   * every flag false, which cannot be told apart from real zero or false values.
   */
  private int clientGroup;
  private int clientID;
  private String clientLongName;
  private String clientName;
  private String clientTypeDescription;
  private int clientTypeID;
  private boolean active;
  private boolean bonicode;
  private boolean coIssuer;
  private boolean creditVerification;
  private boolean delegationAgr;
  private boolean eAP;
  private boolean inkasso;
  private boolean issuing;
  private boolean delcredere;
  private boolean limitHandling;
  private boolean nodeClient;
  private boolean preferred;
  private boolean sensitive;
  private boolean applicationScoreNeeded;
  private int nodeLevel;
  private int parentClient;

  /**
   * Null until the setters are called. getCustomerProduct treats a null array as having no
   * products.
   */
  private GSSRange[] gSSRanges;
  private CustomerProduct[] customerProducts;

  public int getClientGroup() {
    return clientGroup;
  }

  public void setClientGroup(int clientGroup) {
    this.clientGroup = clientGroup;
  }

  public int getClientID() {
    return clientID;
  }

  public void setClientID(int clientID) {
    this.clientID = clientID;
  }

  public String getClientLongName() {
    return clientLongName;
  }

  public void setClientLongName(String clientLongName) {
    this.clientLongName = clientLongName;
  }

  public String getClientName() {
    return clientName;
  }

  public void setClientName(String clientName) {
    this.clientName = clientName;
  }

  public String getClientTypeDescription() {
    return clientTypeDescription;
  }

  public void setClientTypeDescription(String clientTypeDescription) {
    this.clientTypeDescription = clientTypeDescription;
  }

  public int getClientTypeID() {
    return clientTypeID;
  }

  public void setClientTypeID(int clientTypeID) {
    this.clientTypeID = clientTypeID;
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public boolean isBonicode() {
    return bonicode;
  }

  public void setBonicode(boolean bonicode) {
    this.bonicode = bonicode;
  }

  public boolean isCoIssuer() {
    return coIssuer;
  }

  public void setCoIssuer(boolean coIssuer) {
    this.coIssuer = coIssuer;
  }

  public boolean isCreditVerification() {
    return creditVerification;
  }

  public void setCreditVerification(boolean creditVerification) {
    this.creditVerification = creditVerification;
  }

  public boolean isDelegationAgr() {
    return delegationAgr;
  }

  public void setDelegationAgr(boolean delegationAgr) {
    this.delegationAgr = delegationAgr;
  }

  public boolean isEAP() {
    return eAP;
  }

  public void setEAP(boolean eap) {
    eAP = eap;
  }

  public boolean isInkasso() {
    return inkasso;
  }

  public void setInkasso(boolean inkasso) {
    this.inkasso = inkasso;
  }

  public boolean isIssuing() {
    return issuing;
  }

  public void setIssuing(boolean issuing) {
    this.issuing = issuing;
  }

  public boolean isDelcredere() {
    return delcredere;
  }

  public void setDelcredere(boolean delcredere) {
    this.delcredere = delcredere;
  }

  public boolean isLimitHandling() {
    return limitHandling;
  }

  public void setLimitHandling(boolean limitHandling) {
    this.limitHandling = limitHandling;
  }

  public boolean isNodeClient() {
    return nodeClient;
  }

  public void setNodeClient(boolean nodeClient) {
    this.nodeClient = nodeClient;
  }

  public boolean isPreferred() {
    return preferred;
  }

  public void setPreferred(boolean preferred) {
    this.preferred = preferred;
  }

  public boolean isSensitive() {
    return sensitive;
  }

  public void setSensitive(boolean sensitive) {
    this.sensitive = sensitive;
  }

  public int getNodeLevel() {
    return nodeLevel;
  }

  public void setNodeLevel(int nodeLevel) {
    this.nodeLevel = nodeLevel;
  }

  public int getParentClient() {
    return parentClient;
  }

  public void setParentClient(int parentClient) {
    this.parentClient = parentClient;
  }

  public boolean isApplicationScoreNeeded() {
    return applicationScoreNeeded;
  }

  public void setApplicationScoreNeeded(boolean applicationScoreNeeded) {
    this.applicationScoreNeeded = applicationScoreNeeded;
  }

  public GSSRange[] getGSSRanges() {
    return gSSRanges;
  }

  /**
   * Keeps the caller's array itself. Later writes into that array also change what getGSSRanges
   * returns.
   */
  public void setGSSRanges(GSSRange[] ranges) {
    gSSRanges = ranges;
  }

  public CustomerProduct[] getCustomerProducts() {
    return customerProducts;
  }

  public void setCustomerProducts(CustomerProduct[] customerProducts) {
    this.customerProducts = customerProducts;
  }

  /**
   * Scans the products in array order and returns the first whose productLine equals the argument.
   * For lines [A, B, A] and argument "A", index 0 is returned. It returns null when the array is
   * null or nothing matches. The argument must not be null, because equals is called on it, and
   * each element must be non-null.
   */
  public CustomerProduct getCustomerProduct(String customerProductLine) throws ProcessingException {
    // The null check is in the loop condition, so a null array ends the loop before any indexing
    // and falls through to return null.
    for (int i = 0; getCustomerProducts() != null && i < getCustomerProducts().length; i++) {
      if (customerProductLine.equals(getCustomerProducts()[i].getProductLine())) {
        return getCustomerProducts()[i];
      }
    }
    return null;
  }

  /**
   * Uses only clientID, matching equals, so equal clients always share a hash. For clientID 5 the
   * result is 31 * 1 + 5 = 36.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + clientID;
    return result;
  }

  /**
   * Two clients are equal when their clientID matches, even if every name, flag and array differs.
   * A set therefore keeps only one of two such instances.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    // Compares exact runtime classes, so an instance of a subclass is never equal to a plain
    // VisecaClient with the same clientID.
    if (getClass() != obj.getClass()) return false;
    VisecaClient other = (VisecaClient) obj;
    if (clientID != other.clientID) return false;
    return true;
  }
}
