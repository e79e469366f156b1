/*
 * Stand-in for the case framework's workflow data, written from the project's callers: the workflow (definition
 * number, workflow number), its step data in order and which of them is the current step.
 */
package com.drasavo.scout.shared.services.common.workflow;

import java.io.Serializable;
import java.util.Collection;

public abstract class AbstractWorkflowData implements Serializable {
  private static final long serialVersionUID = 1L;

  private long m_definitionNr;
  private Long m_workflowNr;
  private AbstractWorkflowStepData[] m_stepDataList = new AbstractWorkflowStepData[0];
  private int m_currentStepDataIndex = -1;

  public long getDefinitionNr() {
    return m_definitionNr;
  }

  public void setDefinitionNr(long definitionNr) {
    m_definitionNr = definitionNr;
  }

  public Long getWorkflowNr() {
    return m_workflowNr;
  }

  public void setWorkflowNr(Long workflowNr) {
    m_workflowNr = workflowNr;
  }

  public AbstractWorkflowStepData[] getStepDataList() {
    return m_stepDataList.clone();
  }

  /**
   * Replaces the steps; the current step becomes the first one (none when empty).
   */
  public void setStepDataList(Collection<AbstractWorkflowStepData> c) {
    m_stepDataList = c == null ? new AbstractWorkflowStepData[0] : c.toArray(new AbstractWorkflowStepData[c.size()]);
    m_currentStepDataIndex = m_stepDataList.length > 0 ? 0 : -1;
  }

  public int getCurrentStepDataIndex() {
    return m_currentStepDataIndex;
  }

  public AbstractWorkflowStepData getCurrentStepData() {
    return m_currentStepDataIndex >= 0 && m_currentStepDataIndex < m_stepDataList.length ? m_stepDataList[m_currentStepDataIndex] : null;
  }

  /**
   * Makes the given step (one of the step list) the current one; a step not in the list leaves no current step.
   */
  public void setCurrentStepData(AbstractWorkflowStepData stepData) {
    m_currentStepDataIndex = -1;
    for (int i = 0; i < m_stepDataList.length; i++) {
      if (m_stepDataList[i] == stepData) {
        m_currentStepDataIndex = i;
        break;
      }
    }
  }

  /**
   * The first step of exactly this class, or null.
   */
  @SuppressWarnings("unchecked")
  public <SD extends AbstractWorkflowStepData> SD findStepData(Class<SD> workflowStepDataClass) {
    for (AbstractWorkflowStepData step : m_stepDataList) {
      if (step.getClass().equals(workflowStepDataClass)) {
        return (SD) step;
      }
    }
    return null;
  }
}
