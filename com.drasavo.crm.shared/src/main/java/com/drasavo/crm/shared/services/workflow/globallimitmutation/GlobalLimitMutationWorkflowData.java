/*
 * Holds the state of a global-limit mutation workflow in one mutable bean, with no logic beyond
 * field access. The constructor stamps the workflow definition number. The bean carries account
 * and card identifiers, customer and credit-check values, step-navigation flags, the requested
 * limit change (amount, reason, temporary flag and validity window) and two history lists. Each
 * value is read and written through plain getters and setters. The history entries are inner
 * classes bound to an enclosing instance. Boxed fields start as null, and the two lists start
 * empty.
 */
package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.ZalvovioSpecificWorkflowData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GlobalLimitMutationWorkflowData extends ZalvovioSpecificWorkflowData {

  /**
   * Fixed at 1, so Java serialization does not derive an ID from the class shape. Changing fields
   * still alters what older serialized forms contain.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Passed to the inherited setDefinitionNr in the constructor, so every instance created with new
   * starts with this value.
   */
  public static final long DEFINITION_NR = 755810L;
  /**
   * Each step constant equals DEFINITION_NR plus its step number. For example, 755810 + 1 =
   * 755811, and 755810 + 6 = 755816 for step 6.
   */
  public static final long step1InformationDefinitionNr = 755811L;
  public static final long step6InformationDefinitionNr = 755816L;

  /**
   * A primitive int, so it reads 0 until setLastVisitedStep is called, unlike the boxed fields
   * below, which read null.
   */
  private int lastVisitedStep;

  /**
   * Read by both getBamSkipped and isBamSkipped. Callers that unbox it must handle null, because
   * nothing here sets a default.
   */
  private Boolean m_bamSkipped;

  private RrsStepState m_rrsStepState;

  /**
   * The numeric account and card numbers sit beside the string forms m_accountNo and m_cardNo.
   * Each has its own setter, and nothing here keeps the two forms consistent.
   */
  private Long m_accountNr;
  private Long m_cardNr;
  private String m_displayname;
  private String m_accountNo;
  private String m_cardNo;
  private String m_superProductId;
  private String m_filter;
  private Long m_selectedPersonNr;
  private Long m_selectedCompanyNr;
  /**
   * These navigation flags are plain boxed values. Both may be true, false or null at once,
   * because no setter clears the other.
   */
  private Boolean m_executeNextStep;
  private Boolean m_executePreviousStep;
  private Boolean m_mutationRequestToFDI;
  private Long m_globalLimitRequestControlNr;
  private String m_advCustomerId;
  private String m_errorMessage;
  private Boolean m_checkCustomerHasBeenInformed;
  private Boolean m_checkNewCreditAgreementRequired;
  private String m_error;
  /**
   * Typed as Long. Its getter and setter pass the value through unchanged.
   */
  private Long m_name;
  private String m_aclCode;
  private String m_paymentLate;
  /**
   * Stored as a Double, so any rounding of the amount happens wherever callers compute it, not
   * here.
   */
  private Double m_bgBetrag;
  private String m_clientID;
  private Date m_openingDateCustomer;
  private Long m_globalLimit;
  /**
   * Both history lists start as empty ArrayLists, so their getters return a non-null list unless a
   * setter later stores null.
   */
  private List<LimitOverviewHistory> limitOverviewHistory = new ArrayList<>();
  private List<CaseHistory> caseHistory = new ArrayList<>();

  private String m_limitTyp;
  private String m_limitReason;
  private Boolean m_newCreditAgreementNeede;
  private Boolean m_customerHasBeenInformed;
  private String m_messageCustomerHasBeenInformed;
  private Boolean m_customerRequiresTelephonicConfirmation;
  private String m_existingTelephoneNumber;
  private String m_newTelephoneNumber;
  private String m_messageCustomerRequiresTelephonicConfirmation;
  private Boolean m_limitIncreaseRefused;

  /**
   * These fields describe the requested mutation. They are stored exactly as set, with no range or
   * consistency checks.
   */
  private Long m_responsible;
  private Long m_amount;
  private String m_reason;
  private Long m_forwardPriority;
  private Boolean m_temporary;
  /**
   * The validity dates are stored independently. Any ordering between validFrom and validUntil is
   * left to callers, and the Date objects are kept by reference.
   */
  private Date m_validFrom;
  private Date m_validUntil;

  private String m_bamLetter;

  /**
   * Nachbearbeiten fehlgeschlagener Requests
   */
  private Boolean m_failedRequestsHandledManually;

  public GlobalLimitMutationWorkflowData() {
    // Uses the parent's setter rather than a field of this class, so the number lives wherever the
    // parent stores it.
    setDefinitionNr(DEFINITION_NR);
  }

  public Long getForwardPriority() {
    return m_forwardPriority;
  }

  /**
   * @param forwardPriority
   *          the forwardPriority to set
   */
  public void setForwardPriority(Long forwardPriority) {
    m_forwardPriority = forwardPriority;
  }

  /**
   * @return the MutationRequestToFDI
   */
  public Boolean getMutationRequestToFDI() {
    return m_mutationRequestToFDI;
  }

  /**
   * @param mutationRequestToFDI
   *          the MutationRequestToFDI to set
   */
  public void setMutationRequestToFDI(Boolean mutationRequestToFDI) {
    m_mutationRequestToFDI = mutationRequestToFDI;
  }

  /**
   * @return the limitOverviewHistory
   */
  public List<LimitOverviewHistory> getLimitOverviewHistory() {
    // Returns the stored list itself, not a copy. Adding or removing entries through the result
    // changes this object's state.
    return limitOverviewHistory;
  }

  /**
   * @param limitOverviewHistory
   *          the limitOverviewHistory to set
   */
  public void setLimitOverviewHistory(List<LimitOverviewHistory> limitOverviewHistory) {
    // Replaces the reference outright. Passing null makes getLimitOverviewHistory return null
    // afterwards instead of an empty list.
    this.limitOverviewHistory = limitOverviewHistory;
  }

  /**
   * @return the caseHistory
   */
  public List<CaseHistory> getCaseHistory() {
    return caseHistory;
  }

  /**
   * A non-static inner class, so each entry needs an enclosing instance, created as data.new
   * LimitOverviewHistory(). Serializing an entry also writes that enclosing workflow object.
   */
  public class LimitOverviewHistory implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String currency;
    private Long amount;
    private Boolean temporary;
    private Date validFrom;
    private Date validUntil;
    /**
     * The historized and temp flags are separate from temporary. The three Boolean fields are set
     * and read independently.
     */
    private Boolean historized;
    private Boolean temp;

    /**
     * @return the id
     */
    public String getId() {
      return id;
    }

    /**
     * @param id
     *          the id to set
     */
    public void setId(String id) {
      this.id = id;
    }

    /**
     * @return the currency
     */
    public String getCurrency() {
      return currency;
    }

    /**
     * @param currency
     *          the currency to set
     */
    public void setCurrency(String currency) {
      this.currency = currency;
    }

    /**
     * @return the amount
     */
    public Long getAmount() {
      return amount;
    }

    /**
     * @param amount
     *          the amount to set
     */
    public void setAmount(Long amount) {
      this.amount = amount;
    }

    /**
     * @return the temporary
     */
    public Boolean getTemporary() {
      return temporary;
    }

    /**
     * @param temporary
     *          the temporary to set
     */
    public void setTemporary(Boolean temporary) {
      this.temporary = temporary;
    }

    /**
     * @return the validFrom
     */
    public Date getValidFrom() {
      return validFrom;
    }

    /**
     * @param validFrom
     *          the validFrom to set
     */
    public void setValidFrom(Date validFrom) {
      this.validFrom = validFrom;
    }

    /**
     * @return the validUntil
     */
    public Date getValidUntil() {
      return validUntil;
    }

    /**
     * @param validUntil
     *          the validUntil to set
     */
    public void setValidUntil(Date validUntil) {
      this.validUntil = validUntil;
    }

    /**
     * @return the historized
     */
    public Boolean getHistorized() {
      return historized;
    }

    /**
     * @param historized
     *          the historized to set
     */
    public void setHistorized(Boolean historized) {
      this.historized = historized;
    }

    /**
     * @return the temp
     */
    public Boolean getTemp() {
      return temp;
    }

    /**
     * @param temp
     *          the temp to set
     */
    public void setTemp(Boolean temp) {
      this.temp = temp;
    }

  }

  /**
   * Also a non-static inner class: entries are created through an enclosing instance, and their
   * serialized form includes it.
   */
  public class CaseHistory implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * These fields are protected, so code in the same package or in subclasses can change them
     * without going through the setters.
     */
    protected Long caseNr;
    protected Long process;
    protected String caseNo;
    protected Long status;
    protected Date generated;
    protected Date dateCompleted;
    protected Long responsible;

    public Long getCaseNr() {
      return caseNr;
    }

    public void setCaseNr(Long caseNr) {
      this.caseNr = caseNr;
    }

    public Long getProcess() {
      return process;
    }

    public void setProcess(Long process) {
      this.process = process;
    }

    public String getCaseNo() {
      return caseNo;
    }

    public void setCaseNo(String caseNo) {
      this.caseNo = caseNo;
    }

    public Long getStatus() {
      return status;
    }

    public void setStatus(Long status) {
      this.status = status;
    }

    public Date getGenerated() {
      return generated;
    }

    public void setGenerated(Date generated) {
      this.generated = generated;
    }

    public Date getDateCompleted() {
      return dateCompleted;
    }

    public void setDateCompleted(Date dateCompleted) {
      this.dateCompleted = dateCompleted;
    }

    public Long getResponsible() {
      return responsible;
    }

    public void setResponsible(Long responsible) {
      this.responsible = responsible;
    }
  }

  /**
   * @param caseHistory
   *          the caseHistory to set
   */
  public void setCaseHistory(List<CaseHistory> caseHistory) {
    // Like setLimitOverviewHistory, this swaps the reference, and a null argument leaves
    // getCaseHistory returning null.
    this.caseHistory = caseHistory;
  }

  public Long getGlobalLimitRequestControlNr() {
    return m_globalLimitRequestControlNr;
  }

  public void setGlobalLimitRequestControlNr(Long globalLimitRequestControlNr) {
    this.m_globalLimitRequestControlNr = globalLimitRequestControlNr;
  }

  public String getAdvCustomerId() {
    return m_advCustomerId;
  }

  public void setAdvCustomerId(String advCustomerId) {
    this.m_advCustomerId = advCustomerId;
  }

  /**
   * @return the errorMessage
   */
  public String getErrorMessage() {
    return m_errorMessage;
  }

  /**
   * @param errorMessage
   *          the errorMessage to set
   */
  public void setErrorMessage(String errorMessage) {
    this.m_errorMessage = errorMessage;
  }

  public Boolean getCheckCustomerHasBeenInformed() {
    return m_checkCustomerHasBeenInformed;
  }

  public void setCheckCustomerHasBeenInformed(Boolean checkCustomerHasBeenInformed) {
    this.m_checkCustomerHasBeenInformed = checkCustomerHasBeenInformed;
  }

  public Boolean getCheckNewCreditAgreementRequired() {
    return m_checkNewCreditAgreementRequired;
  }

  public void setCheckNewCreditAgreementRequired(Boolean checkNewCreditAgreementRequired) {
    this.m_checkNewCreditAgreementRequired = checkNewCreditAgreementRequired;
  }

  /**
   * @return the error
   */
  public String getError() {
    return m_error;
  }

  /**
   * @param error
   *          the error to set
   */
  public void setError(String error) {
    this.m_error = error;
  }

  /**
   * @return the name
   */
  public Long getName() {
    return m_name;
  }

  /**
   * @param name
   *          the name to set
   */
  public void setName(Long name) {
    this.m_name = name;
  }

  /**
   * @return the aclCode
   */
  public String getAclCode() {
    return m_aclCode;
  }

  /**
   * @param aclCode
   *          the aclCode to set
   */
  public void setAclCode(String aclCode) {
    this.m_aclCode = aclCode;
  }

  /**
   * @return the paymentLate
   */
  public String getPaymentLate() {
    return m_paymentLate;
  }

  /**
   * @param paymentLate
   *          the paymentLate to set
   */
  public void setPaymentLate(String paymentLate) {
    this.m_paymentLate = paymentLate;
  }

  /**
   * @return the bgBetrag
   */
  public Double getBgBetrag() {
    return m_bgBetrag;
  }

  /**
   * @param bgBetrag
   *          the bgBetrag to set
   */
  public void setBgBetrag(Double bgBetrag) {
    this.m_bgBetrag = bgBetrag;
  }

  /**
   * @return the clientID
   */
  @Override
  public String getClientID() {
    return m_clientID;
  }

  /**
   * @param clientID
   *          the clientID to set
   */
  public void setClientID(String clientID) {
    this.m_clientID = clientID;
  }

  /**
   * @return the openingDateCustomer
   */
  public Date getOpeningDateCustomer() {
    return m_openingDateCustomer;
  }

  /**
   * @param openingDateCustomer
   *          the openingDateCustomer to set
   */
  public void setOpeningDateCustomer(Date openingDateCustomer) {
    this.m_openingDateCustomer = openingDateCustomer;
  }

  public Long getGlobalLimit() {
    return m_globalLimit;
  }

  public void setGlobalLimit(Long globalLimit) {
    this.m_globalLimit = globalLimit;
  }

  public String getLimitTyp() {
    return m_limitTyp;
  }

  public void setLimitTyp(String limitTyp) {
    this.m_limitTyp = limitTyp;
  }

  public String getLimitReason() {
    return m_limitReason;
  }

  public void setLimitReason(String limitReason) {
    this.m_limitReason = limitReason;
  }

  public Boolean getNewCreditAgreementNeede() {
    return m_newCreditAgreementNeede;
  }

  public void setNewCreditAgreementNeede(Boolean newCreditAgreementNeede) {
    this.m_newCreditAgreementNeede = newCreditAgreementNeede;
  }

  public Boolean getCustomerHasBeenInformed() {
    return m_customerHasBeenInformed;
  }

  public void setCustomerHasBeenInformed(Boolean customerHasBeenInformed) {
    this.m_customerHasBeenInformed = customerHasBeenInformed;
  }

  public String getMessageCustomerHasBeenInformed() {
    return m_messageCustomerHasBeenInformed;
  }

  public void setMessageCustomerHasBeenInformed(String messageCustomerHasBeenInformed) {
    this.m_messageCustomerHasBeenInformed = messageCustomerHasBeenInformed;
  }

  public Boolean getCustomerRequiresTelephonicConfirmation() {
    return m_customerRequiresTelephonicConfirmation;
  }

  public void setCustomerRequiresTelephonicConfirmation(Boolean customerRequiresTelephonicConfirmation) {
    this.m_customerRequiresTelephonicConfirmation = customerRequiresTelephonicConfirmation;
  }

  public String getExistingTelephoneNumber() {
    return m_existingTelephoneNumber;
  }

  public void setExistingTelephoneNumber(String existingTelephoneNumber) {
    this.m_existingTelephoneNumber = existingTelephoneNumber;
  }

  public String getNewTelephoneNumber() {
    return m_newTelephoneNumber;
  }

  public void setNewTelephoneNumber(String newTelephoneNumber) {
    this.m_newTelephoneNumber = newTelephoneNumber;
  }

  public String getMessageCustomerRequiresTelephonicConfirmation() {
    return m_messageCustomerRequiresTelephonicConfirmation;
  }

  public void setMessageCustomerRequiresTelephonicConfirmation(
      String messageCustomerRequiresTelephonicConfirmation) {
    this.m_messageCustomerRequiresTelephonicConfirmation = messageCustomerRequiresTelephonicConfirmation;
  }

  public Boolean getLimitIncreaseRefused() {
    return m_limitIncreaseRefused;
  }

  public void setLimitIncreaseRefused(Boolean limitIncreaseRefused) {
    this.m_limitIncreaseRefused = limitIncreaseRefused;
  }

  public Long getResponsible() {
    return m_responsible;
  }

  public void setResponsible(Long responsible) {
    this.m_responsible = responsible;
  }

  public Long getAmount() {
    return m_amount;
  }

  public void setAmount(Long amount) {
    this.m_amount = amount;
  }

  public String getReason() {
    return m_reason;
  }

  public void setReason(String reason) {
    this.m_reason = reason;
  }

  public Boolean getTemporary() {
    return m_temporary;
  }

  public void setTemporary(Boolean temporary) {
    this.m_temporary = temporary;
  }

  public Date getValidFrom() {
    return m_validFrom;
  }

  public void setValidFrom(Date validFrom) {
    this.m_validFrom = validFrom;
  }

  public Date getValidUntil() {
    return m_validUntil;
  }

  public void setValidUntil(Date validUntil) {
    this.m_validUntil = validUntil;
  }

  /**
   * This returns the same field as isBamSkipped. This getter is not final, though, so a subclass
   * could override one without the other and make them disagree.
   */
  public Boolean getBamSkipped() {
    return m_bamSkipped;
  }

  public Boolean getExecuteNextStep() {
    return m_executeNextStep;
  }

  public void setExecuteNextStep(Boolean executeNextStep) {
    this.m_executeNextStep = executeNextStep;
  }

  public Boolean getExecutePreviousStep() {
    return m_executePreviousStep;
  }

  public void setExecutePreviousStep(Boolean executePreviousStep) {
    this.m_executePreviousStep = executePreviousStep;
  }

  public Long getSelectedPersonNr() {
    return m_selectedPersonNr;
  }

  public void setSelectedPersonNr(Long selectedPersonNr) {
    this.m_selectedPersonNr = selectedPersonNr;
  }

  public Long getSelectedCompanyNr() {
    return m_selectedCompanyNr;
  }

  public void setSelectedCompanyNr(Long selectedCompanyNr) {
    this.m_selectedCompanyNr = selectedCompanyNr;
  }

  /**
   * @return the failedRequestsHandledManually
   */
  public final Boolean getFailedRequestsHandledManually() {
    return m_failedRequestsHandledManually;
  }

  /**
   * @param failedRequestsHandledManually
   *          the failedRequestsHandledManually to set
   */
  public final void setFailedRequestsHandledManually(Boolean failedRequestsHandledManually) {
    this.m_failedRequestsHandledManually = failedRequestsHandledManually;
  }

  public final Boolean isBamSkipped() {
    return m_bamSkipped;
  }

  public final void setBamSkipped(Boolean bamSkipped) {
    this.m_bamSkipped = bamSkipped;
  }

  /**
   * Returns 0 before any setLastVisitedStep call, because the field is a primitive.
   */
  public int getLastVisitedStep() {
    return lastVisitedStep;
  }

  public void setLastVisitedStep(int lastVisitedStep) {
    this.lastVisitedStep = lastVisitedStep;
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
    return m_displayname;
  }

  public void setDisplayname(String m_displayname) {
    // The parameter has the same name as the field, so the this qualifier is needed. Without it
    // the assignment would only set the parameter to itself.
    this.m_displayname = m_displayname;
  }

  public String getAccountNo() {
    return m_accountNo;
  }

  public void setAccountNo(String m_accountNo) {
    // The same shadowing applies here and in the setSuperProductId and setCardNo setters below.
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
    this.m_bamLetter = bamLetter;
  }
}
