/*
 * Carries the data for resetting a loyalty login: client id and email beside the shared fields,
 * with request type RESET_PASSWORD and the definition number set in the constructor.
 */
package com.drasavo.crm.shared.services.workflow.surprize;

import com.drasavo.crm.shared.services.process.zalvovio.SurprizeBean;

/**
 * Workflow data for resetting the login of a loyalty.
 * 
 */
public class SurprizeResetLoginWorkflowData extends AbstractSurprizeWorkflowData {

  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 755830L;

  private String m_clientId;
  private String m_email;

  public SurprizeResetLoginWorkflowData() {
    setDefinitionNr(DEFINITION_NR);
  }

  @Override
  public SurprizeBean.SurprizeRequestType getSurprizeRequestType() {
    return SurprizeBean.SurprizeRequestType.RESET_PASSWORD;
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

  /**
   * Prints the description, person and company numbers, loyalty status uid and email. Every value,
   * including the last, is followed by ", ", so the string ends with that separator.
   */
  @Override
  public String toString() {
    return new StringBuilder()
          .append(getSurprizeRequestType().getDescription()).append(", ")
          .append("personNr=").append(getPersonNr()).append(", ")
          .append("companyNr=").append(getCompanyNr()).append(", ")
          .append("loyStatusUid=").append(m_loyStatusUid).append(", ")
          .append("email=").append(m_email).append(", ")
          .toString();
  }

}
