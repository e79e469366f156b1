/*
 * Carries one step of a case frame: its key, its step and step definition Uids, and its creation,
 * start and end dates. It also holds the users who created and ended the step and the one
 * responsible for it, the responsible team, a form state as XML, and the case frame the step
 * belongs to. The case frame key has no setter of its own. It is derived each time
 * setCaseFrameData is called, so the key and the frame data are always set together.
 */
package com.drasavo.crm.shared.core.processframe;

import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CaseFrameStepData {
  private CaseFrameStepKey m_caseFrameStepKey;

  public void setCaseFrameStepKey(CaseFrameStepKey caseFrameStepKey) {
    m_caseFrameStepKey = caseFrameStepKey;
  }

  private Uid m_stepUid;

  public void setStepUid(Uid stepUid) {
    m_stepUid = stepUid;
  }

  private Uid m_stepDefinitionUid;

  public void setStepDefinitionUid(Uid stepDefinitionUid) {
    m_stepDefinitionUid = stepDefinitionUid;
  }

  /**
   * Creation, start and end are three separate timestamps. Nothing here checks their order or
   * requires any of them to be set.
   */
  private Date m_creationDate;

  public void setCreationDate(Date creationDate) {
    m_creationDate = creationDate;
  }

  private Date m_startDate;

  public void setStartDate(Date startDate) {
    m_startDate = startDate;
  }

  private Date m_endDate;

  public void setEndDate(Date endDate) {
    m_endDate = endDate;
  }

  private Uid m_responsibleTeamUid;

  public void setResponsibleTeamUid(Uid responsibleTeamUid) {
    m_responsibleTeamUid = responsibleTeamUid;
  }

  /**
   * Stored as a raw string. This class does not parse or check the XML.
   */
  private String m_formStateXml;

  public void setFormStateXml(String formStateXml) {
    m_formStateXml = formStateXml;
  }

  private CaseFrameData m_caseFrameData;

  /**
   * Sets the owning frame and copies its key at the same moment. Passing null clears both. Because
   * the key is copied rather than read later, a key given to the frame afterwards shows here only
   * after this setter runs again. Example: a frame whose key is k leaves getCaseFrameKey returning
   * k.
   */
  public void setCaseFrameData(CaseFrameData caseFrameData) {
    m_caseFrameData = caseFrameData;
    m_caseFrameKey = caseFrameData != null ? caseFrameData.getCaseFrameKey() : null;
  }

  /**
   * Written only by setCaseFrameData, never set directly.
   */
  private CaseFrameKey m_caseFrameKey;

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }

  public Date getEndDate() {
    return m_endDate;
  }

  public String getFormStateXml() {
    return m_formStateXml;
  }

  public Uid getStepUid() {
    return m_stepUid;
  }

  public Uid getStepDefinitionUid() {
    return m_stepDefinitionUid;
  }

  public Date getCreationDate() {
    return m_creationDate;
  }

  /**
   * Creator, end user and responsible user are separate UserKeys, each with its own setter.
   */
  private UserKey m_createUserKey;

  public UserKey getCreateUserKey() {
    return m_createUserKey;
  }

  public Date getStartDate() {
    return m_startDate;
  }

  private UserKey m_endUserKey;

  public UserKey getEndUserKey() {
    return m_endUserKey;
  }

  private UserKey m_responsibleUserKey;

  public UserKey getResponsibleUserKey() {
    return m_responsibleUserKey;
  }

  public Uid getResponsibleTeamUid() {
    return m_responsibleTeamUid;
  }

  public CaseFrameStepKey getCaseFrameStepKey() {
    return m_caseFrameStepKey;
  }

  public void setCreateUserKey(UserKey createUserKey) {
    m_createUserKey = createUserKey;
  }

  public void setEndUserKey(UserKey endUserKey) {
    m_endUserKey = endUserKey;
  }

  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    m_responsibleUserKey = responsibleUserKey;
  }
}
