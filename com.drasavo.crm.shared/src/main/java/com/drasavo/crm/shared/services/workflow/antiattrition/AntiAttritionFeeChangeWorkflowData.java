/*
 * Carries the mutable data of one workflow run with definition number 703150: account and card
 * references, a display name, product and filter strings, and BAM-named flags and a letter value.
 * The constructor fixes the definition number, so every instance reports it without further calls.
 * Getters and setters only store and return values, with no checks or conversions.
 */
package com.drasavo.crm.shared.services.workflow.antiattrition;

import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.ZalvovioSpecificWorkflowData;

public class AntiAttritionFeeChangeWorkflowData extends ZalvovioSpecificWorkflowData {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 703150L;
  /**
   * Starts as false, whereas m_failedRequestsHandledManually starts as null. A caller may still
   * set either one to null, and unboxing that null in a boolean test throws a
   * NullPointerException.
   */
  private Boolean m_bamSkipped = false;
  /**
   * The Long account and card numbers are kept apart from the String fields accountNo and cardNo,
   * and setting one never updates the other.
   */
  private Long m_accountNr;
  private Long m_cardNr;
  private String m_displayname;
  private String m_accountNo;
  private String m_cardNo;
  private String m_superProductId;
  private String m_filter;
  private String m_bamLetter;
  private Boolean m_failedRequestsHandledManually;

  public AntiAttritionFeeChangeWorkflowData() {
    setDefinitionNr(DEFINITION_NR);
  }

  public final Boolean getFailedRequestsHandledManually() {
    return m_failedRequestsHandledManually;
  }

  public final void setFailedRequestsHandledManually(Boolean failedRequestsHandledManually) {
    this.m_failedRequestsHandledManually = failedRequestsHandledManually;
  }

  public final Boolean isBamSkipped() {
    return m_bamSkipped;
  }

  public final void setBamSkipped(Boolean bamSkipped) {
    this.m_bamSkipped = bamSkipped;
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

  public final String getBamLetter() {
    return m_bamLetter;
  }

  public final void setBamLetter(String bamLetter) {
    m_bamLetter = bamLetter;
  }
}
