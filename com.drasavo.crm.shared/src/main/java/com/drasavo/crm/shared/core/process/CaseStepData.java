/*
 * One step of a case. It wraps a fixed, typed step payload together with dates, responsibility,
 * users, saved form state and several flags. It learns its case only through setCaseData. Until
 * that call, getCaseKey, getAncestorCaseStepData and getNextCaseStepData return null; after it,
 * they delegate to CaseData, passing this step. The order of steps and the case key are therefore
 * held by the CaseData, not by the step.
 */
package com.drasavo.crm.shared.core.process;

import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import java.io.Serializable;

public class CaseStepData<T extends IProcessStepData> implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * A case step of the step data; it belongs to a case once added to it.
   */
  public CaseStepData(T stepData) {
    // Only the payload is fixed here; m_caseData stays null until setCaseData, so the step is not
    // yet linked to any case.
    m_stepData = stepData;
  }

  /**
   * @return the step before this one in its case, null if none
   */
  public CaseStepData<? extends IProcessStepData> getAncestorCaseStepData() {
    // Passes this object to the owning case, which decides which step comes before it.
    return m_caseData != null ? m_caseData.getAncestorCaseStepData(this) : null;
  }

  /**
   * @return the step after this one in its case, null if none
   */
  public CaseStepData<? extends IProcessStepData> getNextCaseStepData() {
    return m_caseData != null ? m_caseData.getNextCaseStepData(this) : null;
  }

  private Date m_startDate;

  public void setStartDate(Date startDate) {
    m_startDate = startDate;
  }

  private CaseStepKey m_caseStepKey;

  public void setCaseStepKey(CaseStepKey caseStepKey) {
    m_caseStepKey = caseStepKey;
  }

  private Date m_creationDate;

  public void setCreationDate(Date creationDate) {
    m_creationDate = creationDate;
  }

  private Date m_plannedStartDate;

  public void setPlannedStartDate(Date plannedStartDate) {
    m_plannedStartDate = plannedStartDate;
  }

  private Date m_dueDate;

  public void setDueDate(Date dueDate) {
    m_dueDate = dueDate;
  }

  private Date m_completionDate;

  public void setCompletionDate(Date completionDate) {
    m_completionDate = completionDate;
  }

  private CaseResponsibilityDescriptor m_responsibility;

  public void setResponsibility(CaseResponsibilityDescriptor responsibility) {
    m_responsibility = responsibility;
  }

  /**
   * Writes the same field that getResponsibleDisplayText returns; the refresh flag is left
   * unchanged.
   */
  public void setResponsibleDisplayTextInternal(String responsibleDisplayTextInternal) {
    m_responsibleDisplayText = responsibleDisplayTextInternal;
  }

  private UserKey m_completionUserKey;

  public void setCompletionUserKey(UserKey completionUserKey) {
    m_completionUserKey = completionUserKey;
  }

  private String m_formStateXml;

  public void setFormStateXml(String formStateXml) {
    m_formStateXml = formStateXml;
  }

  /**
   * Defaults to false; it changes only through setSaveNeeded.
   */
  private boolean m_saveNeeded;

  public void setSaveNeeded(boolean saveNeeded) {
    m_saveNeeded = saveNeeded;
  }

  public Date getStartDate() {
    return m_startDate;
  }

  /**
   * Final and set only in the constructor; the type parameter lets getStepData return the concrete
   * payload type without a cast.
   */
  private final T m_stepData;

  public T getStepData() {
    return m_stepData;
  }

  public boolean isSaveNeeded() {
    return m_saveNeeded;
  }

  /**
   * Owning case. Besides being returned by getCaseData, it supplies the case key and the
   * neighbouring steps, so replacing it changes all three results.
   */
  private CaseData m_caseData;

  public void setCaseData(CaseData caseData) {
    m_caseData = caseData;
  }

  public CaseStepKey getCaseStepKey() {
    return m_caseStepKey;
  }

  private UserKey m_creationUserKey;

  public void setCreationUserKey(UserKey creationUserKey) {
    m_creationUserKey = creationUserKey;
  }

  public Date getPlannedStartDate() {
    return m_plannedStartDate;
  }

  public Date getDueDate() {
    return m_dueDate;
  }

  public Date getCompletionDate() {
    return m_completionDate;
  }

  public String getFormStateXml() {
    return m_formStateXml;
  }

  public CaseResponsibilityDescriptor getResponsibility() {
    return m_responsibility;
  }

  /**
   * The step stores no case key of its own; it is read from the owning case and is null while the
   * step is unlinked.
   */
  public CaseKey getCaseKey() {
    return m_caseData != null ? m_caseData.getCaseKey() : null;
  }

  public Date getCreationDate() {
    return m_creationDate;
  }

  public UserKey getCreationUserKey() {
    return m_creationUserKey;
  }

  public UserKey getCompletionUserKey() {
    return m_completionUserKey;
  }

  /**
   * Elapsed active time in milliseconds; the primitive long starts at 0.
   */
  private long m_currentActiveTimeInMilliSec;

  public long getCurrentActiveTimeInMilliSec() {
    return m_currentActiveTimeInMilliSec;
  }

  public void setCurrentActiveTimeInMilliSec(long currentActiveTimeInMilliSec) {
    m_currentActiveTimeInMilliSec = currentActiveTimeInMilliSec;
  }

  public CaseData getCaseData() {
    return m_caseData;
  }

  private String m_responsibleDisplayText;

  public String getResponsibleDisplayText() {
    return m_responsibleDisplayText;
  }

  private boolean m_responsibleDisplayTextNeedsRefresh;

  public boolean isResponsibleDisplayTextNeedsRefresh() {
    return m_responsibleDisplayTextNeedsRefresh;
  }

  /**
   * Defaults to false until setVisible is called.
   */
  private boolean m_visible;

  public void setVisible(boolean visible) {
    m_visible = visible;
  }
}
