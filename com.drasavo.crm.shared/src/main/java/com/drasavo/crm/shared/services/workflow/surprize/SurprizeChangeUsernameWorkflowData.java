/*
 * Carries the data for changing a loyalty's username: client id and the old and new email beside
 * the shared fields, with request type CHANGE_USERNAME and the definition number set in the
 * constructor.
 */
package com.drasavo.crm.shared.services.workflow.surprize;

import com.drasavo.crm.shared.services.process.zalvovio.SurprizeBean;

/**
 * Class for the workflow data when changing the username of a loyalty.
 * 
 */
public class SurprizeChangeUsernameWorkflowData extends AbstractSurprizeWorkflowData {

  private static final long serialVersionUID = 1L;
  
  public static final long DEFINITION_NR = 755840L;
  
  private String m_clientId;
  private String m_oldEmail;
  private String m_newEmail;

  public SurprizeChangeUsernameWorkflowData() {
    setDefinitionNr(DEFINITION_NR);
  }

  @Override
  public SurprizeBean.SurprizeRequestType getSurprizeRequestType() {
    return SurprizeBean.SurprizeRequestType.CHANGE_USERNAME;
  }

  public String getClientId() {
    return m_clientId;
  }

  public void setClientId(String clientId) {
    m_clientId = clientId;
  }

  public String getOldEmail() {
    return m_oldEmail;
  }

  public void setOldEmail(String oldEmail) {
    m_oldEmail = oldEmail;
  }

  public String getNewEmail() {
    return m_newEmail;
  }

  public void setNewEmail(String newEmail) {
    m_newEmail = newEmail;
  }
  
  /**
   * Summarizes the request as the description, person and company numbers, loyalty status uid and
   * both emails, separated by ", ". The last value is followed by a single space, and null fields
   * print as null, so an empty request ends with "oldEmail=null, newEmail=null ".
   */
  @Override
  public String toString() {
    return new StringBuilder()
          .append(getSurprizeRequestType().getDescription()).append(", ")
          .append("personNr=").append(getPersonNr()).append(", ")
          .append("companyNr=").append(getCompanyNr()).append(", ")
          .append("loyStatusUid=").append(m_loyStatusUid).append(", ")
          .append("oldEmail=").append(m_oldEmail).append(", ")
          .append("newEmail=").append(m_newEmail).append(" ")
          .toString();
  }

}
