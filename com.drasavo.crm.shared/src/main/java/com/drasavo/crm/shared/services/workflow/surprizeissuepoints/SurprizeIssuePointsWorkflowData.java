/*
 * Holds the state of an issue-points request workflow: client and language, current and requested
 * points, a reason code, a merit reason text, and a flag for skipping the reason step. It also
 * holds the team leader, the request and approval dates, and an approval flag, on top of the
 * person, company and loyalty fields inherited from AbstractSurprizeWorkflowData. The constructor
 * stamps each instance with DEFINITION_NR 756000, getSurprizeRequestType answers ISSUE_POINTS, and
 * toString renders a one-line summary. The setters store values unchecked.
 */
package com.drasavo.crm.shared.services.workflow.surprizeissuepoints;

import com.drasavo.crm.shared.services.process.zalvovio.SurprizeBean;
import com.drasavo.crm.shared.services.workflow.surprize.AbstractSurprizeWorkflowData;

import java.util.Date;

public class SurprizeIssuePointsWorkflowData extends AbstractSurprizeWorkflowData {
  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 756000L;

  private String m_clientFrom;
  private Long m_language;
  private Long m_currentPoints;
  private Long m_amountPoints;
  private Long m_reasonPoints;
  /**
   * This is a primitive, so it starts as false and can never be null. m_approved is boxed instead
   * and stays null until it is set.
   */
  private boolean m_skipReasonStep;
  private Long m_teamLeaderNr;
  private String m_teamLeader;
  private Date m_dateOfRequest;
  private Date m_dateOfApproval;
  private Boolean m_approved;
  private String m_meritReason;

  @Override
  public SurprizeBean.SurprizeRequestType getSurprizeRequestType() {
    return SurprizeBean.SurprizeRequestType.ISSUE_POINTS;
  }

  @Override
  public String toString() {
    // The description (argument 9) leads, then arguments 1 to 8 in order, then 10 to 12 by index.
    // Only the merit reason is turned into an empty string when null; for example, an unset merit
    // reason ends the line with "meritReasonCode=", while other null fields print as null. Current
    // points, the skip flag, the team leader number and the approval flag are not shown.
    return String.format("%9$s: personNr=%1$s, companyNr=%2$s, loyStatusUid=%3$s, clientId=%10$s, language=%11$s, amountPoints=%4$s, reasonPoints=%5$s, dateOfRequest=%6$s, dateOfApproval=%7$s, teamLeader=%8$s, meritReasonCode=%12$s", getPersonNr(), getCompanyNr(), m_loyStatusUid, m_amountPoints, m_reasonPoints, m_dateOfRequest, m_dateOfApproval, m_teamLeader, getSurprizeRequestType().getDescription(), m_clientFrom, m_language, m_meritReason == null ? "" : m_meritReason );
  }

  public SurprizeIssuePointsWorkflowData() {
    setDefinitionNr(DEFINITION_NR);
  }

  public Long getCurrentPoints() {
    return m_currentPoints;
  }

  public void setCurrentPoints(Long currentPoints) {
    m_currentPoints = currentPoints;
  }

  public Long getLanguage() {
    return m_language;
  }

  public void setLanguage(Long language) {
    m_language = language;
  }

  public String getClientFrom() {
    return m_clientFrom;
  }

  public void setClientFrom(String clientFrom) {
    m_clientFrom = clientFrom;
  }

  public Long getTeamLeaderNr() {
    return m_teamLeaderNr;
  }

  public void setTeamLeaderNr(Long teamLeaderNr) {
    m_teamLeaderNr = teamLeaderNr;
  }

  public String getTeamLeader() {
    return m_teamLeader;
  }

  public void setTeamLeader(String teamLeader) {
    m_teamLeader = teamLeader;
  }

  public Date getDateOfRequest() {
    return m_dateOfRequest;
  }

  public void setDateOfRequest(Date dateOfRequest) {
    m_dateOfRequest = dateOfRequest;
  }

  public Date getDateOfApproval() {
    return m_dateOfApproval;
  }

  public void setDateOfApproval(Date dateOfApproval) {
    m_dateOfApproval = dateOfApproval;
  }

  public Boolean getApproved() {
    return m_approved;
  }

  public void setApproved(Boolean approved) {
    m_approved = approved;
  }

  public boolean isSkipReasonStep() {
    return m_skipReasonStep;
  }

  public void setSkipReasonStep(boolean skipReasonStep) {
    m_skipReasonStep = skipReasonStep;
  }

  public Long getAmountPoints() {
    return m_amountPoints;
  }

  public void setAmountPoints(Long amountPoints) {
    m_amountPoints = amountPoints;
  }

  public Long getReasonPoints() {
    return m_reasonPoints;
  }

  public void setReasonPoints(Long reasonPoints) {
    m_reasonPoints = reasonPoints;
  }

  public String getMeritReason() {
    return m_meritReason;
  }

  public void setMeritReason(String meritReason) {
    m_meritReason = meritReason;
  }

}
