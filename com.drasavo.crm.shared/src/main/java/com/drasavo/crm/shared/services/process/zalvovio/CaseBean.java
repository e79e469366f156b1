/*
 * Case record that JAXB can marshal as a root element named caseBean; it adds eight values to its
 * base class, each behind a plain getter and setter that stores exactly what it is given.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A case, as the case service delivers it.
 */
@XmlRootElement(name = "caseBean")
public class CaseBean extends AbstractZalvovioBean {

  private static final long serialVersionUID = 1L;

  /**
   * Numbers and ids use Long rather than long, so null stands for a value that was never set
   * instead of 0.
   */
  private Long m_caseNr;
  /**
   * Held beside caseNr as text; neither is derived from the other, so callers must set both when
   * both are needed.
   */
  private String m_caseNo;
  private Long m_workflowUid;
  private Long m_processStatusUid;
  /**
   * Both dates may be null and hold the given Date objects themselves.
   */
  private Date m_openingDate;
  private Date m_closingDate;
  private Long m_responsibleUserNr;
  private Long m_responsibleTeamNr;

  public Long getCaseNr() {
    return m_caseNr;
  }

  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

  public String getCaseNo() {
    return m_caseNo;
  }

  public void setCaseNo(String caseNo) {
    m_caseNo = caseNo;
  }

  public Long getWorkflowUid() {
    return m_workflowUid;
  }

  public void setWorkflowUid(Long workflowUid) {
    m_workflowUid = workflowUid;
  }

  public Long getProcessStatusUid() {
    return m_processStatusUid;
  }

  public void setProcessStatusUid(Long processStatusUid) {
    m_processStatusUid = processStatusUid;
  }

  public Date getOpeningDate() {
    return m_openingDate;
  }

  public void setOpeningDate(Date openingDate) {
    m_openingDate = openingDate;
  }

  public Date getClosingDate() {
    return m_closingDate;
  }

  public void setClosingDate(Date closingDate) {
    m_closingDate = closingDate;
  }

  public Long getResponsibleUserNr() {
    return m_responsibleUserNr;
  }

  public void setResponsibleUserNr(Long responsibleUserNr) {
    m_responsibleUserNr = responsibleUserNr;
  }

  public Long getResponsibleTeamNr() {
    return m_responsibleTeamNr;
  }

  public void setResponsibleTeamNr(Long responsibleTeamNr) {
    m_responsibleTeamNr = responsibleTeamNr;
  }
}
