/*
 * Holds state shared by the oral-insurance transaction workflows on top of
 * ZalvovioSpecificWorkflowData. This state is the chosen account and card as numeric keys and
 * strings, a filter, from/to transaction search criteria, the selected transaction list, a chosen
 * reason id, and Boolean flags with a letter text. Unlike OralInsuranceWorkflowData it declares no
 * constructor and sets no definition number, so the number comes from subclass constructors such
 * as OralInsuranceTransactionWorkflowData. Each member is a plain field with a getter and a
 * setter, and no method validates, copies or derives a value.
 */
package com.drasavo.crm.shared.services.workflow.oralinsurancetransaction;

import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.ZalvovioSpecificWorkflowData;

import java.util.ArrayList;
import java.util.Date;

public class AbstractOralInsuranceTransactionWorkflowData extends ZalvovioSpecificWorkflowData {
  private static final long serialVersionUID = 1L;
  /**
   * A three-state flag in which null means never set, which is distinct from false. Its getter is
   * named isBamSkipped but returns the Boolean wrapper, so callers must handle null before
   * unboxing it.
   */
  private Boolean m_bamSkipped;
  /**
   * Numeric keys of the account and card, stored apart from the String fields below; nothing ties
   * the two kinds together.
   */
  private Long m_accountNr;
  private Long m_cardNr;
  private String m_displayname;
  private String m_accountNo;
  private String m_cardNo;
  private String m_superProductId;
  /**
   * Free-text filter, stored exactly as given, including null or empty.
   */
  private String m_filter;
  /**
   * Search criteria as from/to pairs. Each bound stays null until set, and no code checks that a
   * from value is not greater than its to value.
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
   * The setter keeps the caller's list reference and the getter hands out that same list, so
   * changes through either side show up in this object.
   */
  private ArrayList<String> m_transactionList;

  private Long m_chosenReasonId;

  /**
   * The flag and the letter text are independent fields, and nothing here requires a letter when
   * the flag is true or clears it when the flag is false.
   */
  private Boolean m_createBamLetterFlag;
  private String m_bamLetter;

  /**
   * A nullable Boolean, so callers see null, true and false as three different states.
   */
  private Boolean m_failedRequestsHandledManually;

  /**
   * The final accessors cannot be overridden by subclasses. The display-name, number-string,
   * product-id, reason-id and date accessors are not final.
   */
  public final Boolean isBamSkipped() {
    return m_bamSkipped;
  }

  public final void setBamSkipped(Boolean bamSkipped) {
    m_bamSkipped = bamSkipped;
  }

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
   * The parameter shadows the field, so the this. prefix is needed for the value to reach the
   * field.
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

  public Long getChosenReasonId() {
    return m_chosenReasonId;
  }

  public void setChosenReasonId(Long m_chosenReasonId) {
    this.m_chosenReasonId = m_chosenReasonId;
  }

  /**
   * Returns the wrapper as stored, so the result is null until a setter call, and unboxing it then
   * throws NullPointerException.
   */
  public final Boolean getCreateBamLetterFlag() {
    return m_createBamLetterFlag;
  }

  public final void setCreateBamLetterFlag(Boolean createBamLetterFlag) {
    m_createBamLetterFlag = createBamLetterFlag;
  }

  public final String getBamLetter() {
    return m_bamLetter;
  }

  public final void setBamLetter(String bamLetter) {
    m_bamLetter = bamLetter;
  }

  public final Boolean getFailedRequestsHandledManually() {
    return m_failedRequestsHandledManually;
  }

  public final void setFailedRequestsHandledManually(Boolean failedRequestsHandledManually) {
    m_failedRequestsHandledManually = failedRequestsHandledManually;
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

  /**
   * Returns the stored list itself rather than a copy.
   */
  public final ArrayList<String> getTransactionList() {
    return m_transactionList;
  }

  public final void setTransactionList(ArrayList<String> transactionList) {
    m_transactionList = transactionList;
  }

  /**
   * A Double bound of null differs from 0.0, so callers must check for null before doing
   * arithmetic or unboxing.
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
