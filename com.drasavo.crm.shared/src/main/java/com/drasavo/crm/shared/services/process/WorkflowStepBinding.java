/*
 * Pairs an input parameter with an output parameter of workflow steps. Both start as null and are
 * set independently. Because the class is Serializable and Cloneable, a binding can be passed
 * along and copied as a whole.
 */
package com.drasavo.crm.shared.services.process;

import java.io.Serializable;

public class WorkflowStepBinding implements Serializable, Cloneable {

  private static final long serialVersionUID = 1L;

  private WorkflowStepParameter m_inParameter;

  private WorkflowStepParameter m_outParameter;

  public WorkflowStepBinding() {
  }

  public WorkflowStepParameter getInParameter() {
    return m_inParameter;
  }

  public void setInParameter(WorkflowStepParameter inParameter) {
    m_inParameter = inParameter;
  }

  public WorkflowStepParameter getOutParameter() {
    return m_outParameter;
  }

  public void setOutParameter(WorkflowStepParameter outParamter) {
    m_outParameter = outParamter;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies both parameter references into the result.
      WorkflowStepBinding result = (WorkflowStepBinding) super.clone();
      if (m_inParameter != null) {
        m_inParameter = new WorkflowStepInParameter(m_inParameter.getStepUid(), m_inParameter.getIndex(), m_inParameter.getName(), m_inParameter.getActionTypeId());
      }
      if (m_outParameter != null) {
        m_outParameter = new WorkflowStepOutParameter(m_outParameter.getStepUid(), m_outParameter.getIndex(), m_outParameter.getName(), m_outParameter.getActionTypeId());
      }
      return result;
    }
    catch (CloneNotSupportedException ex) {
      // The class implements Cloneable, so Object.clone does not throw here and this null return
      // is not reached.
      return null;
    }
  }
}
