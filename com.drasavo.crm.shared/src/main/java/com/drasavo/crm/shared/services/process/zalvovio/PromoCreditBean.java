/*
 * Carries one promotional credit entry as a plain serializable bean with sixteen fields, each with
 * a getter and setter that store and return the value unchanged. Unlike the neighbouring beans it
 * has no XML root element annotation. Every field is a wrapper type or a String, so all start as
 * null, and a caller must check for null before unboxing an amount, count or flag, or a
 * NullPointerException follows.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import java.io.Serializable;

public class PromoCreditBean implements Serializable {

  /**
   * Because the version id is fixed at 1, serialized forms stay loadable when fields are added, as
   * long as existing field types are kept; an added field then reads back as null.
   */
  private static final long serialVersionUID = 1L;

  private String type;

  private String promoCreditId;

  private String loyaltyId;

  private String promoCreditNumber;

  private Integer promoCreditInstallments;

  private String promoItem;

  /**
   * Amounts are Double, so decimal values are held as binary approximations; the currency is a
   * separate String that the bean does not tie to this amount.
   */
  private Double promoCreditAmount;

  private String promoCreditCurrency;

  private Double transactionAmount;

  /**
   * The authorization timestamp and issuing date are kept as Strings, not parsed, so the bean
   * imposes no format and cannot compare or order them as dates.
   */
  private String authorizationTimestamp;

  private String authorizationId;

  private String issuingDate;

  private String status;

  /**
   * Independent of promoCreditInstallments; nothing here checks that the used count stays within
   * the total.
   */
  private Integer usedInstallments;

  private Double openCreditAmount;

  private Boolean transactionMatching;

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getPromoCreditId() {
    return promoCreditId;
  }

  public void setPromoCreditId(String promoCreditId) {
    this.promoCreditId = promoCreditId;
  }

  public String getLoyaltyId() {
    return loyaltyId;
  }

  public void setLoyaltyId(String loyaltyId) {
    this.loyaltyId = loyaltyId;
  }

  public String getPromoCreditNumber() {
    return promoCreditNumber;
  }

  public void setPromoCreditNumber(String promoCreditNumber) {
    this.promoCreditNumber = promoCreditNumber;
  }

  public Integer getPromoCreditInstallments() {
    return promoCreditInstallments;
  }

  public void setPromoCreditInstallments(Integer promoCreditInstallments) {
    this.promoCreditInstallments = promoCreditInstallments;
  }

  public String getPromoItem() {
    return promoItem;
  }

  public void setPromoItem(String promoItem) {
    this.promoItem = promoItem;
  }

  public Double getPromoCreditAmount() {
    return promoCreditAmount;
  }

  public void setPromoCreditAmount(Double promoCreditAmount) {
    this.promoCreditAmount = promoCreditAmount;
  }

  public String getPromoCreditCurrency() {
    return promoCreditCurrency;
  }

  public void setPromoCreditCurrency(String promoCreditCurrency) {
    this.promoCreditCurrency = promoCreditCurrency;
  }

  public Double getTransactionAmount() {
    return transactionAmount;
  }

  public void setTransactionAmount(Double transactionAmount) {
    this.transactionAmount = transactionAmount;
  }

  public String getAuthorizationTimestamp() {
    return authorizationTimestamp;
  }

  public void setAuthorizationTimestamp(String authorizationTimestamp) {
    this.authorizationTimestamp = authorizationTimestamp;
  }

  public String getAuthorizationId() {
    return authorizationId;
  }

  public void setAuthorizationId(String authorizationId) {
    this.authorizationId = authorizationId;
  }

  public String getIssuingDate() {
    return issuingDate;
  }

  public void setIssuingDate(String issuingDate) {
    this.issuingDate = issuingDate;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public Integer getUsedInstallments() {
    return usedInstallments;
  }

  public void setUsedInstallments(Integer usedInstallments) {
    this.usedInstallments = usedInstallments;
  }

  public Double getOpenCreditAmount() {
    return openCreditAmount;
  }

  public void setOpenCreditAmount(Double openCreditAmount) {
    this.openCreditAmount = openCreditAmount;
  }

  public Boolean getTransactionMatching() {
    return transactionMatching;
  }

  public void setTransactionMatching(Boolean transactionMatching) {
    this.transactionMatching = transactionMatching;
  }

}
