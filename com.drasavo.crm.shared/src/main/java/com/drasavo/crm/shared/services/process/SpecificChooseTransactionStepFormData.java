/*
 * Holds the search criteria and the result list for a step that chooses a transaction. Each value
 * sits in its own private field, with a getter and setter pair that carries the
 * BsiCaseBeanProperty annotation. Amounts and dates come in From/To pairs that mark the ends of a
 * range: original amount, billing amount and date. Nothing here checks that a From value is at
 * most its To value, or that any field is set at all. Every value is a boxed type, so null can be
 * held apart from zero or false.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;

public class SpecificChooseTransactionStepFormData extends AbstractZalvovioFormData
{
  private static final long serialVersionUID = 1L;

  /**
   * Lower end of the billing-amount range, matched by m_transactionSearchBillingAmountTo; as a
   * Double it may be null, which is not the same as 0.0.
   */
  private Double m_transactionSearchBillingAmountFrom;
  private java.util.Date m_transactionSearchDateFrom;
  /**
   * Merchant category code kept as text, so the setter accepts whatever string the caller passes
   * without checking its format.
   */
  private String m_transactionSearchMCCCode;
  private String m_transactionSearchCity;
  /**
   * Account number and card number are both Long, so either one can be left null on its own.
   */
  private Long m_accountNr;
  private Double m_transactionSearchOriginalAmountFrom;
  private Double m_transactionSearchOriginalAmountTo;
  /**
   * The raw ArrayList fixes no element type, so readers have to cast what they take out of it.
   */
  private java.util.ArrayList m_transactionList;
  private java.util.Date m_transactionSearchDateTo;
  private Double m_transactionSearchBillingAmountTo;
  /**
   * Boxed Integer, so an unset search type reads as null rather than 0; this class does not define
   * what the codes mean.
   */
  private Integer m_transactionSearchType;
  private String m_transactionSearchCountry;
  private Long m_cardNr;

  @BsiCaseBeanProperty
  public Double getTransactionSearchBillingAmountFrom()
  {
    return m_transactionSearchBillingAmountFrom;
  }

  @BsiCaseBeanProperty
  public void setTransactionSearchBillingAmountFrom(Double transactionSearchBillingAmountFrom)
  {
    m_transactionSearchBillingAmountFrom = transactionSearchBillingAmountFrom;
  }

  @BsiCaseBeanProperty
  public java.util.Date getTransactionSearchDateFrom()
  {
    return m_transactionSearchDateFrom;
  }

  @BsiCaseBeanProperty
  public void setTransactionSearchDateFrom(java.util.Date transactionSearchDateFrom)
  {
    m_transactionSearchDateFrom = transactionSearchDateFrom;
  }

  @BsiCaseBeanProperty
  public String getTransactionSearchMCCCode()
  {
    return m_transactionSearchMCCCode;
  }

  @BsiCaseBeanProperty
  public void setTransactionSearchMCCCode(String transactionSearchMCCCode)
  {
    m_transactionSearchMCCCode = transactionSearchMCCCode;
  }

  @BsiCaseBeanProperty
  public String getTransactionSearchCity()
  {
    return m_transactionSearchCity;
  }

  @BsiCaseBeanProperty
  public void setTransactionSearchCity(String transactionSearchCity)
  {
    m_transactionSearchCity = transactionSearchCity;
  }

  @BsiCaseBeanProperty
  public Long getAccountNr()
  {
    return m_accountNr;
  }

  @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr)
  {
    m_accountNr = accountNr;
  }

  @BsiCaseBeanProperty
  public Double getTransactionSearchOriginalAmountFrom()
  {
    return m_transactionSearchOriginalAmountFrom;
  }

  @BsiCaseBeanProperty
  public void setTransactionSearchOriginalAmountFrom(Double transactionSearchOriginalAmountFrom)
  {
    m_transactionSearchOriginalAmountFrom = transactionSearchOriginalAmountFrom;
  }

  @BsiCaseBeanProperty
  public Double getTransactionSearchOriginalAmountTo()
  {
    return m_transactionSearchOriginalAmountTo;
  }

  @BsiCaseBeanProperty
  public void setTransactionSearchOriginalAmountTo(Double transactionSearchOriginalAmountTo)
  {
    m_transactionSearchOriginalAmountTo = transactionSearchOriginalAmountTo;
  }

  /**
   * Returns the stored list reference itself, so a caller who changes the returned list also
   * changes this form data.
   */
  @BsiCaseBeanProperty
  public java.util.ArrayList getTransactionList()
  {
    return m_transactionList;
  }

  /**
   * Keeps the reference it is given without copying it, so the caller and this object share one
   * list.
   */
  @BsiCaseBeanProperty
  public void setTransactionList(java.util.ArrayList transactionList)
  {
    m_transactionList = transactionList;
  }

  @BsiCaseBeanProperty
  public java.util.Date getTransactionSearchDateTo()
  {
    return m_transactionSearchDateTo;
  }

  @BsiCaseBeanProperty
  public void setTransactionSearchDateTo(java.util.Date transactionSearchDateTo)
  {
    m_transactionSearchDateTo = transactionSearchDateTo;
  }

  @BsiCaseBeanProperty
  public Double getTransactionSearchBillingAmountTo()
  {
    return m_transactionSearchBillingAmountTo;
  }

  @BsiCaseBeanProperty
  public void setTransactionSearchBillingAmountTo(Double transactionSearchBillingAmountTo)
  {
    m_transactionSearchBillingAmountTo = transactionSearchBillingAmountTo;
  }

  @BsiCaseBeanProperty
  public Integer getTransactionSearchType()
  {
    return m_transactionSearchType;
  }

  @BsiCaseBeanProperty
  public void setTransactionSearchType(Integer transactionSearchType)
  {
    m_transactionSearchType = transactionSearchType;
  }

  @BsiCaseBeanProperty
  public String getTransactionSearchCountry()
  {
    return m_transactionSearchCountry;
  }

  @BsiCaseBeanProperty
  public void setTransactionSearchCountry(String transactionSearchCountry)
  {
    m_transactionSearchCountry = transactionSearchCountry;
  }

  @BsiCaseBeanProperty
  public Long getCardNr()
  {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr)
  {
    m_cardNr = cardNr;
  }
}
