/*
 * Holds the state of a wizard step: its step data, whether the workflow is read only, the opening
 * step index, and the direction from which the step was entered.
 */
package com.drasavo.crm.shared.services.workflow;

import java.io.Serializable;

public class GenericWizardState implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Defaults: editable, opening step 0, and neither direction flag set.
   */
  private boolean m_workflowReadOnly = false;
  private int m_workflowOpeningStep = 0;
  /**
   * The two direction flags are separate fields, so setting one does not clear the other, and both
   * can be true.
   */
  private boolean m_stepComingFromNext = false;
  private boolean m_stepComingFromPrev = false;
  /**
   * This is serialized along with the state, so the step data object must itself be serializable.
   */
  private AbstractGenericWorkflowStepData m_stepData;

  public AbstractGenericWorkflowStepData getStepData() {
    return m_stepData;
  }

  public void setStepData(AbstractGenericWorkflowStepData stepData) {
    m_stepData = stepData;
  }

  public boolean isWorkflowReadOnly() {
    return m_workflowReadOnly;
  }

  public void setWorkflowReadOnly(boolean workflowReadOnly) {
    m_workflowReadOnly = workflowReadOnly;
  }

  public int getWorkflowOpeningStep() {
    return m_workflowOpeningStep;
  }

  public void setWorkflowOpeningStep(int workflowOpeningStep) {
    m_workflowOpeningStep = workflowOpeningStep;
  }

  public boolean isStepComingFromNext() {
    return m_stepComingFromNext;
  }

  public void setStepComingFromNext(boolean stepComingFromNext) {
    m_stepComingFromNext = stepComingFromNext;
  }

  public boolean isStepComingFromPrev() {
    return m_stepComingFromPrev;
  }

  public void setStepComingFromPrev(boolean stepComingFromPrev) {
    m_stepComingFromPrev = stepComingFromPrev;
  }

}
