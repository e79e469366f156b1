/*
 * Serializable state for the payment mutation workflow: plain fields with getters and setters that
 * the steps read and write while the workflow runs. The constructor tags each instance with
 * definition number 755850. The fields hold the selected account and card, each both as a number
 * (Nr) and as text (No), along with the old and new payment types, the change code, the global
 * limit, the navigation flags and per-step outcomes. Every object field starts null, so callers
 * must treat null as not yet set; only lastVisitedStep has a primitive default, 0.
 */
package com.drasavo.crm.shared.services.workflow.paymentmutation;

import com.drasavo.crm.shared.services.workflow.globallimitmutation.RrsStepState;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.ZalvovioSpecificWorkflowData;

/**
 * setDefinitionNr is inherited from ZalvovioSpecificWorkflowData, and the step data classes in
 * this package carry their own numbers, 755851 and 755852.
 */
public class PaymentMutationWorkflowData extends ZalvovioSpecificWorkflowData {

  private static final long serialVersionUID = 1L;
  /**
   * The constructor stores this value, so every new instance is tagged with it without callers
   * having to set it.
   */
  public static final long DEFINITION_NR = 755850L;
  public static final long instructionNr = 755856L;
  /**
   * This is a primitive int, so it reads 0 before any step records itself, unlike the Boolean and
   * Long fields below, which read null.
   */
  private int lastVisitedStep = 0;

  /**
   * The boxed Boolean flags have three states: null (never set), TRUE or FALSE; unboxing a null
   * into a boolean throws NullPointerException.
   */
  private Boolean m_bamSkipped;
  /**
   * The type comes from the globallimitmutation package, so this step state type is shared with
   * that workflow's code.
   */
  private RrsStepState m_rrsStepState;
  /**
   * These requests to move to the next or previous step are only stored here; this class does not
   * act on them.
   */
  private Boolean m_executeNextStep;
  private Boolean m_executePreviousStep;

  /**
   * These are the numeric identifiers; m_accountNo and m_cardNo hold the text forms and are set
   * independently, so keeping each pair consistent is the caller's job.
   */
  private Long m_accountNr;
  private Long m_cardNr;
  private String m_displayname;
  private String m_accountNo;
  private String m_cardNo;
  private String m_superProductId;
  private String m_filter;
  private Boolean m_mutationRequestToFDI;
  private String m_customerCategory;
  private String m_oldPaymentType;
  private String m_newPaymentType;
  private String m_changeCode;
  /**
   * This limit is a Long here, while ProductSwitchWorkflowData keeps its global limit as a Double,
   * so moving values between them needs a conversion.
   */
  private Long m_globalLimit;
  private String m_bamLetter;
  private Boolean m_failedRequestsHandledManually;

  /**
   * Only the definition number is set here; the other fields keep their defaults until steps fill
   * them in.
   */
  public PaymentMutationWorkflowData() {
    setDefinitionNr(DEFINITION_NR);
  }

  public Boolean getMutationRequestToFDI() {
    return m_mutationRequestToFDI;
  }

  public void setMutationRequestToFDI(Boolean mutationRequestToFDI) {
    this.m_mutationRequestToFDI = mutationRequestToFDI;
  }

  public int getLastVisitedStep() {
    return lastVisitedStep;
  }

  public void setLastVisitedStep(int lastVisitedStep) {
    this.lastVisitedStep = lastVisitedStep;
  }

  public Long getGlobalLimit() {
    return m_globalLimit;
  }

  public void setGlobalLimit(Long globalLimit) {
    this.m_globalLimit = globalLimit;
  }

  public String getChangeCode() {
    return m_changeCode;
  }

  public void setChangeCode(String changeCode) {
    this.m_changeCode = changeCode;
  }

  public String getOldPaymentType() {
    return m_oldPaymentType;
  }

  public void setOldPaymentType(String oldPaymentType) {
    this.m_oldPaymentType = oldPaymentType;
  }

  public String getNewPaymentType() {
    return m_newPaymentType;
  }

  public void setNewPaymentType(String newPaymentType) {
    this.m_newPaymentType = newPaymentType;
  }

  public String getCustomerCategory() {
    return m_customerCategory;
  }

  public void setCustomerCategory(String customerCategory) {
    this.m_customerCategory = customerCategory;
  }

  /**
   * The final accessors, here and on the account, card, filter and bamLetter fields, cannot be
   * overridden by subclasses; the other accessors can.
   */
  public final Boolean getFailedRequestsHandledManually() {
    return m_failedRequestsHandledManually;
  }

  public final void setFailedRequestsHandledManually(Boolean failedRequestsHandledManually) {
    m_failedRequestsHandledManually = failedRequestsHandledManually;
  }

  /**
   * Despite the is prefix this returns a Boolean, so it can return null, and a caller that uses it
   * directly as an if condition unboxes it and throws on null.
   */
  public final Boolean isBamSkipped() {
    return m_bamSkipped;
  }

  public final void setBamSkipped(Boolean bamSkipped) {
    m_bamSkipped = bamSkipped;
  }

  public RrsStepState getRrsStepState() {
    return m_rrsStepState;
  }

  public void setRrsStepState(RrsStepState rrsStepState) {
    this.m_rrsStepState = rrsStepState;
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
    return this.m_displayname;
  }

  public void setDisplayname(String m_displayname) {
    // The parameter has the same name as the field, so this. is required; without it the
    // assignment would write the parameter to itself and leave the field unchanged.
    this.m_displayname = m_displayname;
  }

  public String getAccountNo() {
    return this.m_accountNo;
  }

  public void setAccountNo(String m_accountNo) {
    this.m_accountNo = m_accountNo;
  }

  public String getSuperProductId() {
    return this.m_superProductId;
  }

  public void setSuperProductId(String m_superProductId) {
    this.m_superProductId = m_superProductId;
  }

  public String getCardNo() {
    return this.m_cardNo;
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

  public Boolean getExecuteNextStep() {
    return m_executeNextStep;
  }

  public void setExecuteNextStep(Boolean executeNextStep) {
    m_executeNextStep = executeNextStep;
  }

  public Boolean getExecutePreviousStep() {
    return m_executePreviousStep;
  }

  public void setExecutePreviousStep(Boolean executePreviousStep) {
    m_executePreviousStep = executePreviousStep;
  }

}
