/*
 * Holds one manual workflow record as a serializable bean: a workflow uid, person and company
 * numbers, an interest uid, a name and notes, each read and written through a plain getter and
 * setter with no checks or derived values.
 */
package com.drasavo.crm.shared.services.custom;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.io.Serializable;

public class ManualWorkflow implements Serializable {
  private static IScoutLogger logger = ScoutLogManager.getLogger(SeriesPattern.class);
  private static final long serialVersionUID = 1L;

  /**
   * The boxed Long fields stay null until their setter runs, so callers must allow for null before
   * unboxing them.
   */
  private Long m_workflowUid;
  private Long m_personNr;
  private Long m_companyNr;
  private Long m_interestUid;
  private String m_name;
  private String m_notes;

  // Getters
  public Long getWorkflowUid() {
    return m_workflowUid;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  public Long getCompanyNr() {
    return m_companyNr;
  }

  public Long getInterestUid() {
    return m_interestUid;
  }

  public String getName() {
    return m_name;
  }

  public String getNotes() {
    return m_notes;
  }

  // Setters
  public void setWorkflowUid(Long workflowUid) {
    m_workflowUid = workflowUid;
  }

  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  public void setInterestUid(Long interestUid) {
    m_interestUid = interestUid;
  }

  public void setName(String name) {
    m_name = name;
  }

  public void setNotes(String notes) {
    m_notes = notes;
  }
}
