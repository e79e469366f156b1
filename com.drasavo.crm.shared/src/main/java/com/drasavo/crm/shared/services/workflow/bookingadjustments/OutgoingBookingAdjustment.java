/*
 * Holds the adjustment to be booked, as a serializable JAXB bean. It carries the booking
 * adjustment type, amount, currency, transaction date, base account and card numbers, a transfer
 * target, cash-out payee details and a comment. BookingAdjustmentWorkflowData keeps one of these
 * and reads its booking type to decide whether execution is automatic. Fields are mapped directly
 * in the order fixed by propOrder. A field that is added, renamed or removed must be changed in
 * propOrder too, because JAXB rejects a propOrder that does not match the mapped fields.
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
@XmlType(name = "outgoingBookingAdjustment", namespace = "http://drasavo.com/crm/shared/services/workflow/bookingAdjustmentModelShared_1_0_0/", propOrder = { "bookingAdjType", "amount", "currencyID", "transactionDate", "baseAccountNo",
    "baseCardNo", "transferAccountCard", "cashOutIBAN", "cashOutBankAccount", "cashOutBCNumber", "cashOutPostAccount", "cashOutAccountHolderName", "comment" })
public class OutgoingBookingAdjustment implements Serializable {

  private static final long serialVersionUID = 1L;

  // The only required element. BookingAdjustmentWorkflowData.isAutomaticBookingExecution treats a
  // null type here as automatic execution.
  @XmlElement(required = true)
  protected BookingAdjustmentType bookingAdjType;
  protected BigDecimal amount;
  protected String currencyID;
  // Uses the same Calendar-to-xsd:date mapping through Adapter1 as the dates in
  // OriginalTrxOrBalance and TransactionSearch.
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
  @XmlSchemaType(name = "date")
  protected Calendar transactionDate;
  // Account and card numbers are Strings here, while BookingAdjustmentWorkflowData keeps its own
  // account and card numbers as Long. This class does no conversion between the two.
  protected String baseAccountNo;
  protected String baseCardNo;
  protected String transferAccountCard;
  // The cash-out fields are independent Strings. Nothing here requires any of them, checks their
  // format or limits how many are filled.
  protected String cashOutIBAN;
  protected String cashOutBankAccount;
  protected String cashOutBCNumber;
  protected String cashOutPostAccount;
  protected String cashOutAccountHolderName;
  // Free text with no length limit applied here.
  protected String comment;

  public BookingAdjustmentType getBookingAdjType() {
    return bookingAdjType;
  }

  public void setBookingAdjType(BookingAdjustmentType value) {
    this.bookingAdjType = value;
  }

  public BigDecimal getAmount() {
    return amount;
  }

  public void setAmount(BigDecimal value) {
    this.amount = value;
  }

  public String getCurrencyID() {
    return currencyID;
  }

  public void setCurrencyID(String value) {
    this.currencyID = value;
  }

  public Calendar getTransactionDate() {
    return transactionDate;
  }

  public void setTransactionDate(Calendar value) {
    this.transactionDate = value;
  }

  public String getBaseAccountNo() {
    return baseAccountNo;
  }

  public void setBaseAccountNo(String value) {
    this.baseAccountNo = value;
  }

  public String getBaseCardNo() {
    return baseCardNo;
  }

  public void setBaseCardNo(String value) {
    this.baseCardNo = value;
  }

  public String getTransferAccountCard() {
    return transferAccountCard;
  }

  public void setTransferAccountCard(String value) {
    this.transferAccountCard = value;
  }

  public String getCashOutIBAN() {
    return cashOutIBAN;
  }

  public void setCashOutIBAN(String value) {
    this.cashOutIBAN = value;
  }

  public String getCashOutBankAccount() {
    return cashOutBankAccount;
  }

  public void setCashOutBankAccount(String value) {
    this.cashOutBankAccount = value;
  }

  public String getCashOutBCNumber() {
    return cashOutBCNumber;
  }

  public void setCashOutBCNumber(String value) {
    this.cashOutBCNumber = value;
  }

  public String getCashOutPostAccount() {
    return cashOutPostAccount;
  }

  public void setCashOutPostAccount(String value) {
    this.cashOutPostAccount = value;
  }

  public String getCashOutAccountHolderName() {
    return cashOutAccountHolderName;
  }

  public void setCashOutAccountHolderName(String value) {
    this.cashOutAccountHolderName = value;
  }

  public String getComment() {
    return comment;
  }

  public void setComment(String value) {
    this.comment = value;
  }

}
