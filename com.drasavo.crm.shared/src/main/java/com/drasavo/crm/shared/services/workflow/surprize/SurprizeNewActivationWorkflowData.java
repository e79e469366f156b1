/*
 * Carries the data for a new activation: client id, email, email list, an existing-mail flag and
 * disabled codes beside the shared fields. The constructor sets a definition number equal to the
 * one NewLoyaltyActivationWorkflowData uses, and the request type is NEW_ACTIVATION. Unlike that
 * class, it keeps the base class's accessors for the invalid-step and status values instead of
 * overriding them.
 */
package com.drasavo.crm.shared.services.workflow.surprize;

import com.drasavo.crm.shared.services.process.zalvovio.SurprizeBean;

/**
 * Workflow data for a new loyalty activation.
 * 
 */
public class SurprizeNewActivationWorkflowData extends AbstractSurprizeWorkflowData {

  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 755820L;

  private Boolean isActivating;

  private String m_clientId;
  private String m_email;
  private String m_emailList;
  private Boolean m_useExistingMail;

  /**
   * Stored by reference and null until setDisabledCodes is called.
   */
  private Long[] m_disabledCodes;

  public SurprizeNewActivationWorkflowData() {
    setDefinitionNr(DEFINITION_NR);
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

  public Boolean getUseExistingMail() {
    return m_useExistingMail;
  }

  public void setUseExistingMail(Boolean useExistingMail) {
    m_useExistingMail = useExistingMail;
  }

  @Override
  public SurprizeBean.SurprizeRequestType getSurprizeRequestType() {
    return SurprizeBean.SurprizeRequestType.NEW_ACTIVATION;
  }

  /**
   * Prints the description, person and company numbers, loyalty status uid, email and email list,
   * separated by ", " with no separator after the last value; null fields print as null.
   */
  @Override
  public String toString() {
    return new StringBuilder()
          .append(getSurprizeRequestType().getDescription()).append(", ")
          .append("personNr=").append(getPersonNr()).append(", ")
          .append("companyNr=").append(getCompanyNr()).append(", ")
          .append("loyStatusUid=").append(m_loyStatusUid).append(", ")
          .append("email=").append(m_email).append(", ")
          .append("emailList=").append(m_emailList)
          .toString();
  }

}
