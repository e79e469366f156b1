/*
 * Describes the transaction or balance that an adjustment refers to, as a serializable JAXB bean.
 * It holds an amount, currency id, transaction date, credit/debit code, balance date and
 * transaction name. JAXB reads and writes the fields directly, in the element order fixed by
 * propOrder. Both a transaction date and a balance date can be held, and nothing here decides
 * which one is filled.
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
@XmlType(name = "originalTrxOrBalance", namespace = "http://drasavo.com/crm/shared/services/workflow/bookingAdjustmentModelShared_1_0_0/", propOrder = { "amount", "currencyID", "trxDate", "creditDebitUID", "balanceDate", "transactionName" })
public class OriginalTrxOrBalance implements Serializable {

  private static final long serialVersionUID = 1L;

  // Amount is the only element marked required in the schema, but nothing in this class keeps it
  // from being null in memory.
  @XmlElement(required = true)
  protected BigDecimal amount;
  protected String currencyID;
  // Kept as a Calendar in Java but written as an xsd:date string through Adapter1. balanceDate
  // below uses the same mapping.
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
  @XmlSchemaType(name = "date")
  protected Calendar trxDate;
  // A Long code; no range or allowed set is checked here.
  protected Long creditDebitUID;
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
  @XmlSchemaType(name = "date")
  protected Calendar balanceDate;
  protected String transactionName;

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

  public Calendar getTrxDate() {
    return trxDate;
  }

  public void setTrxDate(Calendar value) {
    this.trxDate = value;
  }

  public Long getCreditDebitUID() {
    return creditDebitUID;
  }

  public void setCreditDebitUID(Long value) {
    this.creditDebitUID = value;
  }

  public Calendar getBalanceDate() {
    return balanceDate;
  }

  public void setBalanceDate(Calendar value) {
    this.balanceDate = value;
  }

  public String getTransactionName() {
    return transactionName;
  }

  public void setTransactionName(String value) {
    this.transactionName = value;
  }

}
