/*
 * Carries the criteria of a transaction search as a serializable JAXB bean. It holds a date range,
 * ranges on original and billing amounts, city, country, transaction type, a card or account
 * number and an MCC code. ChooseBookingCaseStepData hands it out as its out transaction search. No
 * field is marked required, so every one may be null, and the element order is fixed by propOrder.
 */
package com.drasavo.crm.shared.services.workflow.bookingadjustments;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transactionSearch", namespace = "http://drasavo.com/crm/shared/services/workflow/bookingAdjustmentModelShared_1_0_0/", propOrder = { "dateFrom", "dateTo", "originalAmountFrom", "originalAmountTo", "billingAmountFrom", "billingAmountTo",
    "city", "country", "transactionType", "cardNrOrAccount", "mccCode" })
public class TransactionSearch implements Serializable {

  private static final long serialVersionUID = 1L;

  // Both range ends use the xsd:date mapping through Adapter1. The class does not check that
  // dateFrom falls on or before dateTo.
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
  @XmlSchemaType(name = "date")
  protected Calendar dateFrom;
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
  @XmlSchemaType(name = "date")
  protected Calendar dateTo;
  // Each amount range is a pair of BigDecimal bounds that can be set alone or left null. No
  // ordering between From and To is enforced, so a From above its To is stored as given.
  protected BigDecimal originalAmountFrom;
  protected BigDecimal originalAmountTo;
  protected BigDecimal billingAmountFrom;
  protected BigDecimal billingAmountTo;
  protected String city;
  protected String country;
  // A plain Integer with no allowed set of values checked here.
  protected Integer transactionType;
  // One Long holds either a card number or an account number, with no marker saying which.
  // OutgoingBookingAdjustment keeps its card and account numbers as Strings.
  protected Long cardNrOrAccount;
  // Written as the element MCCCode rather than the field name mccCode. Because JAXB maps fields
  // here, the getMCCCode and setMCCCode accessors do not shape the element name.
  @XmlElement(name = "MCCCode")
  protected String mccCode;

  public Calendar getDateFrom() {
    return dateFrom;
  }

  public void setDateFrom(Calendar value) {
    this.dateFrom = value;
  }

  public Calendar getDateTo() {
    return dateTo;
  }

  public void setDateTo(Calendar value) {
    this.dateTo = value;
  }

  public BigDecimal getOriginalAmountFrom() {
    return originalAmountFrom;
  }

  public void setOriginalAmountFrom(BigDecimal value) {
    this.originalAmountFrom = value;
  }

  public BigDecimal getOriginalAmountTo() {
    return originalAmountTo;
  }

  public void setOriginalAmountTo(BigDecimal value) {
    this.originalAmountTo = value;
  }

  public BigDecimal getBillingAmountFrom() {
    return billingAmountFrom;
  }

  public void setBillingAmountFrom(BigDecimal value) {
    this.billingAmountFrom = value;
  }

  public BigDecimal getBillingAmountTo() {
    return billingAmountTo;
  }

  public void setBillingAmountTo(BigDecimal value) {
    this.billingAmountTo = value;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String value) {
    this.city = value;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String value) {
    this.country = value;
  }

  public Integer getTransactionType() {
    return transactionType;
  }

  public void setTransactionType(Integer value) {
    this.transactionType = value;
  }

  public Long getCardNrOrAccount() {
    return cardNrOrAccount;
  }

  public void setCardNrOrAccount(Long value) {
    this.cardNrOrAccount = value;
  }

  public String getMCCCode() {
    return mccCode;
  }

  public void setMCCCode(String value) {
    this.mccCode = value;
  }

}
