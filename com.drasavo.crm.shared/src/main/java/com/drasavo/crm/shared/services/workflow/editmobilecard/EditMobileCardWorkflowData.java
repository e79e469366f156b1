/*
 * Serializable data for a mobile-card edit workflow. It holds the selected account and card, a
 * display name, a filter, mobile-number change values and two Boolean flags. The constructor
 * stamps the instance with the definition number 756030, while the step data classes in this
 * package use 756031 and 756032. All fields are plain holders with no validation, so every value
 * may stay null until set.
 */
package com.drasavo.crm.shared.services.workflow.editmobilecard;

import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.ZalvovioSpecificWorkflowData;

public class EditMobileCardWorkflowData extends ZalvovioSpecificWorkflowData {

  private static final long serialVersionUID = 1L;
  public final static long DEFINITION_NR = 756030;

  /**
   * Boxed Boolean, so "not yet decided" stays null and is distinct from false; callers must handle
   * null before unboxing.
   */
  private Boolean m_bamSkipped;
  /**
   * Numeric account key, kept separately from the textual m_accountNo; no setter updates both, so
   * they can disagree.
   */
  private Long m_accountNr;
  /**
   * Numeric card key, independent of the textual m_cardNo in the same way.
   */
  private Long m_cardNr;
  private String m_displayname;
  private String m_accountNo;
  private String m_cardNo;
  private String m_superProductId;
  private String m_filter;

  private String oldMsidsn;
  private String newMsidsn;
  private String requiredAction;
  private String telcoOperator;
  private String prefix;
  private String mobileNumber;

  private Boolean m_failedRequestsHandledManually;

  /**
   * Sets the definition number here so that every instance, including one created by a serializer
   * through this no-arg constructor, reports 756030 without the caller setting it.
   */
  public EditMobileCardWorkflowData() {
    setDefinitionNr(EditMobileCardWorkflowData.DEFINITION_NR);
  }

  public final Boolean getFailedRequestsHandledManually() {
    return m_failedRequestsHandledManually;
  }

  public final void setFailedRequestsHandledManually(Boolean failedRequestsHandledManually) {
    m_failedRequestsHandledManually = failedRequestsHandledManually;
  }

  /**
   * Returns the boxed flag itself, so an unset value gives null rather than false.
   */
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
    this.m_filter = filter;
  }

  /**
   * From here on the accessors are not final, unlike those above, so a subclass can override only
   * these.
   */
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

  public String getOldMsidsn() {
    return oldMsidsn;
  }

  public void setOldMsidsn(String oldMsidsn) {
    this.oldMsidsn = oldMsidsn;
  }

  public String getNewMsidsn() {
    return newMsidsn;
  }

  public void setNewMsidsn(String newMsidsn) {
    this.newMsidsn = newMsidsn;
  }

  public String getRequiredAction() {
    return requiredAction;
  }

  public void setRequiredAction(String requiredAction) {
    this.requiredAction = requiredAction;
  }

  public String getTelcoOperator() {
    return telcoOperator;
  }

  public void setTelcoOperator(String telcoOperator) {
    this.telcoOperator = telcoOperator;
  }

  public String getPrefix() {
    return prefix;
  }

  public void setPrefix(String prefix) {
    this.prefix = prefix;
  }

  public String getMobileNumber() {
    return mobileNumber;
  }

  public void setMobileNumber(String mobileNumber) {
    this.mobileNumber = mobileNumber;
  }

}
