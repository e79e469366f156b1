/*
 * Serializable value holder for one card transaction as it is carried between layers of the CRM.
 * It does no calculation and checks nothing: each field is set and read through a plain
 * getter/setter pair. Every field uses a reference type (String, Double, Boolean, Calendar), so
 * any value may be null and a new instance starts with every field null. Callers fill the fields
 * one by one and read them back in any order.
 */
package com.drasavo.crm.shared.services.wsconsumer;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Null in any field means the value was never set. Code reading the Boolean or Double fields must
 * check for null before unboxing, or it will get a NullPointerException.
 */
public class Transaction implements Serializable {

  /**
   * Held at 1 so Java serialization does not compute its own stream ID from the class shape.
   * Adding or removing fields then still lets older streams load, with new fields left null.
   */
  private static final long serialVersionUID = 1L;

  private String billingCurrency;
  private String bookEntityID;
  /**
   * The four cardholder amounts are stored independently. Nothing here derives the total from the
   * other amounts or keeps them consistent, so a total must be set explicitly.
   */
  private Double cardholderAmount;
  private Double cardholderBillingAmount;
  private Double cardholderRoundAmount;
  private Double cardholderTotalAmount;
  private String causeEntityID;
  /**
   * Calendar is mutable and the setters keep the caller's instance. Changing that Calendar after
   * calling a setter also changes the date seen through this object.
   */
  private Calendar centralProcessingDate;
  private String city;
  private String country;
  private String description;
  /**
   * The two rates are kept separately. No amount field is computed from them, so converting
   * originalAmount into another currency is the caller's job.
   */
  private Double exchangeRate1;
  private Double exchangeRate2;
  /**
   * This flag and isTransactionFee are two unrelated fields. Setting one does not change the
   * other, so either combination, including both null, can occur.
   */
  private Boolean hasTransactionFee;
  private Double iChangeAmount;
  private Double issuerReferenceAmount;
  private String issuerReferenceCurrency;
  private Boolean isTransactionFee;
  private String longDescription;
  private Double originalAmount;
  private String originalCurrency;
  /**
   * Holds the key only as a String. Nothing here looks up or links a Transaction object for it.
   */
  private String parentTransactionKey;
  private String referenceNumber;
  private Boolean settled;
  private Calendar statementDate;
  private String transactionCode;
  private Calendar transactionDate;
  private String transactionKey;
  private Calendar valutaDate;

  public String getBillingCurrency() {
    return billingCurrency;
  }

  public void setBillingCurrency(String billingCurrency) {
    this.billingCurrency = billingCurrency;
  }

  public String getBookEntityID() {
    return bookEntityID;
  }

  public void setBookEntityID(String bookEntityID) {
    this.bookEntityID = bookEntityID;
  }

  public Double getCardholderAmount() {
    return cardholderAmount;
  }

  public void setCardholderAmount(Double cardholderAmount) {
    this.cardholderAmount = cardholderAmount;
  }

  public Double getCardholderBillingAmount() {
    return cardholderBillingAmount;
  }

  public void setCardholderBillingAmount(Double cardholderBillingAmount) {
    this.cardholderBillingAmount = cardholderBillingAmount;
  }

  public Double getCardholderRoundAmount() {
    return cardholderRoundAmount;
  }

  public void setCardholderRoundAmount(Double cardholderRoundAmount) {
    this.cardholderRoundAmount = cardholderRoundAmount;
  }

  public Double getCardholderTotalAmount() {
    return cardholderTotalAmount;
  }

  public void setCardholderTotalAmount(Double cardholderTotalAmount) {
    this.cardholderTotalAmount = cardholderTotalAmount;
  }

  public String getCauseEntityID() {
    return causeEntityID;
  }

  public void setCauseEntityID(String causeEntityID) {
    this.causeEntityID = causeEntityID;
  }

  public Calendar getCentralProcessingDate() {
    return centralProcessingDate;
  }

  public void setCentralProcessingDate(Calendar centralProcessingDate) {
    this.centralProcessingDate = centralProcessingDate;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Double getExchangeRate1() {
    return exchangeRate1;
  }

  public void setExchangeRate1(Double exchangeRate1) {
    this.exchangeRate1 = exchangeRate1;
  }

  public Double getExchangeRate2() {
    return exchangeRate2;
  }

  public void setExchangeRate2(Double exchangeRate2) {
    this.exchangeRate2 = exchangeRate2;
  }

  /**
   * Boolean getters use the get prefix because JavaBeans introspection accepts the is prefix only
   * for primitive boolean. Renaming these to isX would hide the properties from bean-based tools.
   */
  public Boolean getHasTransactionFee() {
    return hasTransactionFee;
  }

  public void setHasTransactionFee(Boolean hasTransactionFee) {
    this.hasTransactionFee = hasTransactionFee;
  }

  public Double getIChangeAmount() {
    return iChangeAmount;
  }

  /**
   * Accessors are named IChangeAmount for the field iChangeAmount. The parameter name differs, so
   * the assignment needs no this qualifier.
   */
  public void setIChangeAmount(Double changeAmount) {
    iChangeAmount = changeAmount;
  }

  public Double getIssuerReferenceAmount() {
    return issuerReferenceAmount;
  }

  public void setIssuerReferenceAmount(Double issuerReferenceAmount) {
    this.issuerReferenceAmount = issuerReferenceAmount;
  }

  public String getIssuerReferenceCurrency() {
    return issuerReferenceCurrency;
  }

  public void setIssuerReferenceCurrency(String issuerReferenceCurrency) {
    this.issuerReferenceCurrency = issuerReferenceCurrency;
  }

  public Boolean getIsTransactionFee() {
    return isTransactionFee;
  }

  public void setIsTransactionFee(Boolean isTransactionFee) {
    this.isTransactionFee = isTransactionFee;
  }

  public String getLongDescription() {
    return longDescription;
  }

  public void setLongDescription(String longDescription) {
    this.longDescription = longDescription;
  }

  public Double getOriginalAmount() {
    return originalAmount;
  }

  public void setOriginalAmount(Double originalAmount) {
    this.originalAmount = originalAmount;
  }

  public String getOriginalCurrency() {
    return originalCurrency;
  }

  public void setOriginalCurrency(String originalCurrency) {
    this.originalCurrency = originalCurrency;
  }

  public String getParentTransactionKey() {
    return parentTransactionKey;
  }

  public void setParentTransactionKey(String parentTransactionKey) {
    this.parentTransactionKey = parentTransactionKey;
  }

  public String getReferenceNumber() {
    return referenceNumber;
  }

  public void setReferenceNumber(String referenceNumber) {
    this.referenceNumber = referenceNumber;
  }

  public Boolean getSettled() {
    return settled;
  }

  public void setSettled(Boolean settled) {
    this.settled = settled;
  }

  public Calendar getStatementDate() {
    return statementDate;
  }

  public void setStatementDate(Calendar statementDate) {
    this.statementDate = statementDate;
  }

  public String getTransactionCode() {
    return transactionCode;
  }

  public void setTransactionCode(String transactionCode) {
    this.transactionCode = transactionCode;
  }

  public Calendar getTransactionDate() {
    return transactionDate;
  }

  /**
   * The stored reference is the caller's object, so later changes to the passed Calendar show
   * through getTransactionDate.
   */
  public void setTransactionDate(Calendar transactionDate) {
    this.transactionDate = transactionDate;
  }

  public String getTransactionKey() {
    return transactionKey;
  }

  public void setTransactionKey(String transactionKey) {
    this.transactionKey = transactionKey;
  }

  public Calendar getValutaDate() {
    return valutaDate;
  }

  public void setValutaDate(Calendar valutaDate) {
    this.valutaDate = valutaDate;
  }

}
