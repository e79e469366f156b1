/*
 * Holds the state of a change-language request workflow: old and new language numbers, the team
 * leader, the request and approval dates, and an approval flag, added to what
 * AbstractSurprizeWorkflowData provides. The constructor stamps each instance with DEFINITION_NR,
 * and getSurprizeRequestType answers CHANGE_LANGUAGE. toString combines inherited and local fields
 * into a one-line summary. The setters store values as given, with no checks, so any field may be
 * null.
 */
package com.drasavo.crm.shared.services.workflow.surprizechangelanguage;

import com.drasavo.crm.shared.services.process.zalvovio.SurprizeBean;
import com.drasavo.crm.shared.services.workflow.surprize.AbstractSurprizeWorkflowData;

import java.util.Date;

public class SurprizeChangeLanguageWorkflowData extends AbstractSurprizeWorkflowData {
  private static final long serialVersionUID = 1L;

  /**
   * The constructor writes this into every new instance.
   */
  public static final long DEFINITION_NR = 756010L;

  private Long m_languageOld;
  private Long m_languageNew;
  private Long m_teamLeaderNr;
  private String m_teamLeader;
  private Date m_dateOfRequest;
  private Date m_dateOfApproval;
  /**
   * Boxed, so it stays null until a setter is called, then holds true or false.
   */
  private Boolean m_approved;

  @Override
  public SurprizeBean.SurprizeRequestType getSurprizeRequestType() {
    return SurprizeBean.SurprizeRequestType.CHANGE_LANGUAGE;
  }

  @Override
  public String toString() {
    // %9$s puts the request type description first, although it is the ninth argument; arguments 1
    // to 8 follow in order. Null fields print as the text null, and m_approved and m_teamLeaderNr
    // are not shown.
    return String.format("%9$s: personNr=%1$s, companyNr=%2$s, loyStatusUid=%3$s, languageOld=%4$s, languageNew=%5$s, dateOfRequest=%6$s, dateOfApproval=%7$s, teamLeader=%8$s", getPersonNr(), getCompanyNr(), m_loyStatusUid, m_languageOld, m_languageNew, m_dateOfRequest, m_dateOfApproval, m_teamLeader, getSurprizeRequestType().getDescription());
  }

  public SurprizeChangeLanguageWorkflowData() {
    setDefinitionNr(DEFINITION_NR);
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

  public Long getLanguageOld() {
    return m_languageOld;
  }

  public void setLanguageOld(Long languageOld) {
    m_languageOld = languageOld;
  }

  public Long getLanguageNew() {
    return m_languageNew;
  }

  public void setLanguageNew(Long languageNew) {
    m_languageNew = languageNew;
  }

}
