/*
 * Carries the data of a new loyalty activation beside the shared loyalty fields: client id, email
 * and swap-email values, whether to reuse an existing mail, disabled codes and a case-reason flag.
 * The constructor sets a definition number equal to the one SurprizeNewActivationWorkflowData
 * uses, and the request type is NEW_ACTIVATION. The has-invalid-step, invalid-status-message and
 * old and new status uid accessors are overridden in getter and setter pairs, so both read and
 * write this class's own fields and the base class's private copies stay unset.
 */
package com.drasavo.crm.shared.services.workflow.surprize;

import com.drasavo.crm.shared.services.process.zalvovio.SurprizeBean;

/**
 * Workflow data for a new loyalty activation.
 * 
 */
public class NewLoyaltyActivationWorkflowData extends AbstractSurprizeWorkflowData {

  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 755820L;

  private Boolean isActivating;
  /**
   * Read and written only by the overridden getter and setter below, so it is null until set.
   */
  private Boolean hasInvalidStep;
  private Boolean hasCaseReasonStep;

  private String m_invalidStatusMessage;

  private String m_clientId;
  private String m_email;
  private String m_emailList;
  private String m_swapEmail;
  private String m_swapEmailList;
  private Boolean m_useExistingMail;

  private Long m_StatusOldUid;
  private Long m_StatusNewUid;

  /**
   * Stored by reference, so the caller and this object share the array; it is null until
   * setDisabledCodes is called.
   */
  private Long[] m_disabledCodes;

  public NewLoyaltyActivationWorkflowData() {
    setDefinitionNr(DEFINITION_NR);
  }

  @Override
  public SurprizeBean.SurprizeRequestType getSurprizeRequestType() {
    return SurprizeBean.SurprizeRequestType.NEW_ACTIVATION;
  }

  @Override
  public Boolean getHasInvalidStep() {
    return hasInvalidStep;
  }

  /**
   * Overridden together with the getter, so reads and writes always go to the same field.
   */
  @Override
  public void setHasInvalidStep(Boolean hasInvaidStep) {
    this.hasInvalidStep = hasInvaidStep;
  }

  public Boolean getHasCaseReasonStep() {
    return hasCaseReasonStep;
  }

  public void setHasCaseReasonStep(Boolean hasCaseReasonStep) {
    this.hasCaseReasonStep = hasCaseReasonStep;
  }

  @Override
  public String getInvalidStatusMessage() {
    return m_invalidStatusMessage;
  }

  @Override
  public void setInvalidStatusMessage(String invalidStatusMessage) {
    m_invalidStatusMessage = invalidStatusMessage;
  }

  public Long[] getDisabledCodes() {
    return m_disabledCodes;
  }

  public void setDisabledCodes(Long[] disabledCodes) {
    m_disabledCodes = disabledCodes;
  }

  public String getClientId() {
    return m_clientId;
  }

  public void setClientId(String clientId) {
    m_clientId = clientId;
  }

  public String getEmail() {
    return m_email;
  }

  public void setEmail(String email) {
    m_email = email;
  }

  public String getEmailList() {
    return m_emailList;
  }

  public void setEmailList(String emailList) {
    m_emailList = emailList;
  }

  public String getSwapEmail() {
    return m_swapEmail;
  }

  public void setSwapEmail(String swapEmail) {
    m_swapEmail = swapEmail;
  }

  public String getSwapEmailList() {
    return m_swapEmailList;
  }

  public void setSwapEmailList(String swapEmailList) {
    m_swapEmailList = swapEmailList;
  }

  public Boolean getUseExistingMail() {
    return m_useExistingMail;
  }

  public void setUseExistingMail(Boolean useExistingMail) {
    m_useExistingMail = useExistingMail;
  }

  @Override
  public Long getStatusOldUid() {
    return m_StatusOldUid;
  }

  @Override
  public void setStatusOldUid(Long statusOldUid) {
    m_StatusOldUid = statusOldUid;
  }

  @Override
  public Long getStatusNewUid() {
    return m_StatusNewUid;
  }

  @Override
  public void setStatusNewUid(Long statusNewUid) {
    m_StatusNewUid = statusNewUid;
  }

}
