/*
 * Holds the state of the oral-insurance workflow on top of the transmission workflow data. This
 * state is the chosen account and card, each as a numeric key and as a string, a free-text filter,
 * transaction search criteria as from/to pairs, the list of picked transactions, and a chosen
 * reason id. The constructor assigns this workflow's definition number and calls addUmed.
 * Subclasses reach the constructor through super() and can overwrite the number after it. Every
 * field is a nullable wrapper that callers fill in step by step, and no method here checks, copies
 * or derives a value.
 */
package com.drasavo.crm.shared.services.workflow.oralinsurance;

import com.drasavo.crm.shared.services.workflow.commons.TransmissionWorkflowData;

import java.util.ArrayList;
import java.util.Date;

public class OralInsuranceWorkflowData extends TransmissionWorkflowData {

  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 756510;

  /**
   * Numeric keys of the account and card. The similarly named String fields below are stored
   * separately, and nothing here keeps the two kinds consistent.
   */
  private Long m_accountNr;
  private Long m_cardNr;
  private String m_displayname;
  private String m_accountNo;
  private String m_cardNo;
  private String m_superProductId;

  /**
   * Stored exactly as given, including null or an empty string.
   */
  private String m_filter;

  /**
   * The search criteria come in from/to pairs. An unset bound stays null rather than zero, and
   * nothing checks that a from value does not exceed its to value.
   */
  private Date m_searchTransactionDateFrom;
  private Date m_searchTransactionDateTo;
  private Double m_searchTransactionOriginalAmountFrom;
  private Double m_searchTransactionOriginalAmountTo;
  private Double m_searchTransactionBillingAmountFrom;
  private Double m_searchTransactionBillingAmountTo;
  private String m_searchTransactionCity;
  private String m_searchTransactionCountry;
  private Integer m_searchTransactionTransactionType;
  private String m_searchTransactionMccCode;
  /**
   * The setter stores the caller's list reference and the getter returns that same reference, so a
   * change made through either side shows up in this object.
   */
  private ArrayList<String> m_transactionList;

  /**
   * Id of the chosen reason; null until a caller sets it.
   */
  private Long m_chosenReasonId;

  /**
   * The parent setup runs first, then this definition number is set and addUmed is called. A
   * subclass constructor that later sets its own number replaces this one.
   */
  public OralInsuranceWorkflowData() {
    super();

    setDefinitionNr(DEFINITION_NR);
    addUmed();
  }

  /**
   * Subclasses cannot override the final accessors. The accessors for display name, number
   * strings, product id, dates and reason id are not final and can be overridden.
   */
  public final Long getAccountNr() {
    return m_accountNr;
  }

  public final void setAccountNr(Long nr) {
    m_accountNr = nr;
  }

  public final Long getCardNr() {
    return m_cardNr;
  }

  public final void setCardNr(Long nr) {
    m_cardNr = nr;
  }

  public final String getFilter() {
    return m_filter;
  }

  public final void setFilter(String filter) {
    m_filter = filter;
  }

  public String getDisplayname() {
    return m_displayname;
  }

  /**
   * The parameter shadows the field, so the this. prefix is what makes the assignment reach the
   * field instead of the parameter.
   */
  public void setDisplayname(String m_displayname) {
    this.m_displayname = m_displayname;
  }

  public String getAccountNo() {
    return m_accountNo;
  }

  public void setAccountNo(String m_accountNo) {
    this.m_accountNo = m_accountNo;
  }

  public String getSuperProductId() {
    return m_superProductId;
  }

  public void setSuperProductId(String m_superProductId) {
    this.m_superProductId = m_superProductId;
  }

  public String getCardNo() {
    return m_cardNo;
  }

  public void setCardNo(String m_cardNo) {
    this.m_cardNo = m_cardNo;
  }

  public Date getSearchTransactionDateFrom() {
    return m_searchTransactionDateFrom;
  }

  public void setSearchTransactionDateFrom(Date searchTransactionDateFrom) {
    this.m_searchTransactionDateFrom = searchTransactionDateFrom;
  }

  public Date getSearchTransactionDateTo() {
    return m_searchTransactionDateTo;
  }

  public void setSearchTransactionDateTo(Date searchTransactionDateTo) {
    this.m_searchTransactionDateTo = searchTransactionDateTo;
  }

  public Long getChosenReasonId() {
    return m_chosenReasonId;
  }

  public void setChosenReasonId(Long m_chosenReasonId) {
    this.m_chosenReasonId = m_chosenReasonId;
  }

  public final ArrayList<String> getTransactionList() {
    return m_transactionList;
  }

  public final void setTransactionList(ArrayList<String> transactionList) {
    m_transactionList = transactionList;
  }

  /**
   * The amount bounds are Double, so a null bound is distinct from 0.0, and unboxing a null bound
   * into a primitive double throws NullPointerException.
   */
  public final Double getSearchTransactionOriginalAmountFrom() {
    return m_searchTransactionOriginalAmountFrom;
  }

  public final void setSearchTransactionOriginalAmountFrom(Double searchTransactionOriginalAmountFrom) {
    m_searchTransactionOriginalAmountFrom = searchTransactionOriginalAmountFrom;
  }

  public final Double getSearchTransactionOriginalAmountTo() {
    return m_searchTransactionOriginalAmountTo;
  }

  public final void setSearchTransactionOriginalAmountTo(Double searchTransactionOriginalAmountTo) {
    m_searchTransactionOriginalAmountTo = searchTransactionOriginalAmountTo;
  }

  public final Double getSearchTransactionBillingAmountFrom() {
    return m_searchTransactionBillingAmountFrom;
  }

  public final void setSearchTransactionBillingAmountFrom(Double searchTransactionBillingAmountFrom) {
    m_searchTransactionBillingAmountFrom = searchTransactionBillingAmountFrom;
  }

  public final Double getSearchTransactionBillingAmountTo() {
    return m_searchTransactionBillingAmountTo;
  }

  public final void setSearchTransactionBillingAmountTo(Double searchTransactionBillingAmountTo) {
    m_searchTransactionBillingAmountTo = searchTransactionBillingAmountTo;
  }

  public final String getSearchTransactionCity() {
    return m_searchTransactionCity;
  }

  public final void setSearchTransactionCity(String searchTransactionCity) {
    m_searchTransactionCity = searchTransactionCity;
  }

  public final String getSearchTransactionCountry() {
    return m_searchTransactionCountry;
  }

  public final void setSearchTransactionCountry(String searchTransactionCountry) {
    m_searchTransactionCountry = searchTransactionCountry;
  }

  /**
   * Transaction-type criterion as a nullable Integer; null means no value has been set.
   */
  public final Integer getSearchTransactionTransactionType() {
    return m_searchTransactionTransactionType;
  }

  public final void setSearchTransactionTransactionType(Integer searchTransactionTransactionType) {
    m_searchTransactionTransactionType = searchTransactionTransactionType;
  }

  public final String getSearchTransactionMccCode() {
    return m_searchTransactionMccCode;
  }

  public final void setSearchTransactionMccCode(String searchTransactionMccCode) {
    m_searchTransactionMccCode = searchTransactionMccCode;
  }
}
