/*
 * Serializable base for workflow step data that adds responsibility, planning, reminder and
 * loading-state fields to the inherited step data, all through plain accessors. The input and
 * output lookups return null for every id, so a subclass must override them to expose values.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.scout.shared.services.common.workflow.AbstractWorkflowStepData;

import java.util.Date;

public class AbstractCommonWorkflowStepData extends AbstractWorkflowStepData {

  private static final long serialVersionUID = 1L;

  private Long m_responsibleTypeId;
  private Long m_responsibleTeamNr;
  private Long m_plannedUnitId;
  private Long m_plannedSeconds;
  private Long m_calcValueDefinitionNumber;
  private Date m_reminderDate;
  /**
   * Defaults to false and is only stored here, so whatever loads the step data must set it for
   * isStepDataLoaded to report true.
   */
  private boolean m_stepDataLoaded;

  public AbstractCommonWorkflowStepData() {
  }

  public Long getResponsibleTypeId() {
    return m_responsibleTypeId;
  }

  public void setResponsibleTypeId(Long responsibleTypeId) {
    m_responsibleTypeId = responsibleTypeId;
  }

  public Long getResponsibleTeamNr() {
    return m_responsibleTeamNr;
  }

  public void setResponsibleTeamNr(Long responsibleTeamNr) {
    m_responsibleTeamNr = responsibleTeamNr;
  }

  public Long getPlannedUnitId() {
    return m_plannedUnitId;
  }

  public void setPlannedUnitId(Long plannedUnitId) {
    m_plannedUnitId = plannedUnitId;
  }

  public Long getPlannedSeconds() {
    return m_plannedSeconds;
  }

  public void setPlannedSeconds(Long plannedSeconds) {
    m_plannedSeconds = plannedSeconds;
  }

  public Long getCalcValueDefinitionNumber() {
    return m_calcValueDefinitionNumber;
  }

  public void setCalcValueDefinitionNumber(Long calcValueDefinitionNumber) {
    m_calcValueDefinitionNumber = calcValueDefinitionNumber;
  }

  public Date getReminderDate() {
    return m_reminderDate;
  }

  public void setReminderDate(Date reminderDate) {
    m_reminderDate = reminderDate;
  }

  /**
   * Returns null for any id, including negative ones, so callers of this base cannot tell an
   * unknown id from a missing value.
   */
  public Object getInputValue(int inputid) {
    return null;
  }

  public Object getOutputValue(int outputid) {
    return null;
  }

  public boolean isStepDataLoaded() {
    return m_stepDataLoaded;
  }

  public void setStepDataLoaded(boolean m_stepDataLoaded) {
    this.m_stepDataLoaded = m_stepDataLoaded;
  }

}
