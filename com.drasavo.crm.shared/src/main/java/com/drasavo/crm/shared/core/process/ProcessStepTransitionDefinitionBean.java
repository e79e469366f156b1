/*
 * Serializable node of a process definition tree: a transition leaving a parent step, with its
 * name, value, default flag and the steps that follow it. visit walks this subtree depth first. It
 * offers the transition to the visitor first, then walks each following step in list order, and
 * stops the whole walk at the first false.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import java.io.Serializable;
import java.util.List;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProcessStepTransitionDefinitionBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_processUid;

  public Uid getProcessUid() {
    return m_processUid;
  }

  /**
   * a transition of the process leaving the step
   */
  public ProcessStepTransitionDefinitionBean(Uid processUid, Uid parentStepUid) {
    m_processUid = processUid;
    m_parentStepUid = parentStepUid;
  }

  private Uid m_transitionUid;

  public Uid getTransitionUid() {
    return m_transitionUid;
  }

  private Uid m_parentStepUid;

  public Uid getParentStepUid() {
    return m_parentStepUid;
  }

  public void setTransitionUid(Uid transitionUid) {
    m_transitionUid = transitionUid;
  }

  private String m_transitionName;

  public void setTransitionName(String transitionName) {
    m_transitionName = transitionName;
  }

  private String m_transitionValue;

  public void setTransitionValue(String transitionValue) {
    m_transitionValue = transitionValue;
  }

  private boolean m_default;

  public void setDefault(boolean value) {
    m_default = value;
  }

  private List<ProcessStepDefinitionBean> m_steps;

  public void setSteps(List<ProcessStepDefinitionBean> steps) {
    m_steps = steps;
  }

  /**
   * Returns false as soon as the visitor rejects this transition or any step's walk returns false,
   * so one false ends the traversal above as well. A null step list counts as no steps and yields
   * true.
   */
  boolean visit(IProcessDefinitionVisitor visitor) throws ProcessingException {
    // Rejecting the transition skips all of its steps.
    if (!visitor.acceptProcessTransition(this)) {
      return false;
    }
    if (m_steps != null) {
      for (ProcessStepDefinitionBean step : m_steps) {
        if (!step.visit(visitor)) {
          return false;
        }
      }
    }
    return true;
  }
}
