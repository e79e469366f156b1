/*
 * Carries the data for changing a loyalty's status: client id, disabled codes and a case-reason
 * flag beside the shared fields, with request type CHANGE_STATUS and the definition number set in
 * the constructor.
 */
package com.drasavo.crm.shared.services.workflow.surprize;

import com.drasavo.crm.shared.services.process.zalvovio.SurprizeBean;

/**
 * Workflow data for changing the status of a loyalty.
 * 
 */
public class SurprizeChangeStatusWorkflowData extends AbstractSurprizeWorkflowData {

  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 755890L;

  private Boolean hasCaseReasonStep;
  
  private String m_clientId;
  
  private Long[] m_disabledCodes;

  public SurprizeChangeStatusWorkflowData() {
    setDefinitionNr(DEFINITION_NR);
  }

  @Override
  public SurprizeBean.SurprizeRequestType getSurprizeRequestType() {
    return SurprizeBean.SurprizeRequestType.CHANGE_STATUS;
  }

  public Boolean getHasCaseReasonStep() {
    return hasCaseReasonStep;
  }

  public void setHasCaseReasonStep(Boolean hasCaseReasonStep) {
    this.hasCaseReasonStep = hasCaseReasonStep;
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

  /**
   * Builds a one-line summary that starts with the request type's description, followed by the
   * person and company numbers from the inherited getters and the old and new status uids, each
   * separated by ", ". Unset values print as null, for example "<description>, personNr=12,
   * companyNr=null, statusOldUid=3, statusNewUid=4".
   */
  @Override
  public String toString() {
    return new StringBuilder()
          .append(getSurprizeRequestType().getDescription()).append(", ")
          .append("personNr=").append(getPersonNr()).append(", ")
          .append("companyNr=").append(getCompanyNr()).append(", ")
          .append("statusOldUid=").append(getStatusOldUid()).append(", ")
          .append("statusNewUid=").append(getStatusNewUid())
          .toString();
  }

}
