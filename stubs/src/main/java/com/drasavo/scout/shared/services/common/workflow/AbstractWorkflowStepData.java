/*
 * Stand-in for the case framework's data of one workflow step (its definition number, text and whether the step is
 * active), written from the project's callers.
 */
package com.drasavo.scout.shared.services.common.workflow;

import java.io.Serializable;

public abstract class AbstractWorkflowStepData implements Serializable {
  private static final long serialVersionUID = 1L;

  private long m_definitionNr;
  private String m_definitionText;
  private boolean m_definitionActive = true;
  private Long m_responsibleUserNr;

  public long getDefinitionNr() {
    return m_definitionNr;
  }

  public void setDefinitionNr(long definitionNr) {
    m_definitionNr = definitionNr;
  }

  public String getDefinitionText() {
    return m_definitionText;
  }

  public void setDefinitionText(String definitionText) {
    m_definitionText = definitionText;
  }

  public boolean isDefinitionActive() {
    return m_definitionActive;
  }

  public void setDefinitionActive(boolean definitionActive) {
    m_definitionActive = definitionActive;
  }

  public Long getResponsibleUserNr() {
    return m_responsibleUserNr;
  }

  public void setResponsibleUserNr(Long responsibleUserNr) {
    m_responsibleUserNr = responsibleUserNr;
  }

  /**
   * The number under which the step's data is stored; the definition number by default.
   */
  public Long getPersistentStepDataNr() {
    return m_definitionNr;
  }
}
