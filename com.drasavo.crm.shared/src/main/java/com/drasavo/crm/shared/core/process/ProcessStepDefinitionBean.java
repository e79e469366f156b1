/*
 * One step of a process definition tree. The process Uid and the Uid of the transition leading to
 * the step are fixed by the constructor, and the remaining step settings are filled in through
 * setters. visit walks the tree depth first: it offers this step to the visitor before each
 * outgoing transition in list order, and it stops at the first false.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import java.io.Serializable;
import java.util.List;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProcessStepDefinitionBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_processUid;

  public Uid getProcessUid() {
    return m_processUid;
  }

  /**
   * a step of the process, reached by the transition (null for the first step)
   */
  public ProcessStepDefinitionBean(Uid processUid, Uid parentTransitionUid) {
    m_processUid = processUid;
    m_parentTransitionUid = parentTransitionUid;
  }

  private Uid m_stepUid;

  public Uid getStepUid() {
    return m_stepUid;
  }

  private Uid m_parentTransitionUid;

  public Uid getParentTransitionUid() {
    return m_parentTransitionUid;
  }

  public void setStepUid(Uid stepUid) {
    m_stepUid = stepUid;
  }

  /**
   * Null until setTransitions is called; visit treats null like an empty list, so the step then
   * counts as having no outgoing transitions.
   */
  private List<ProcessStepTransitionDefinitionBean> m_transitions;

  public void setTransitions(List<ProcessStepTransitionDefinitionBean> transitions) {
    m_transitions = transitions;
  }

  private ProcessDecisionTypeKey m_decisionTypeKey;

  public void setDecisionTypeKey(ProcessDecisionTypeKey decisionTypeKey) {
    m_decisionTypeKey = decisionTypeKey;
  }

  private Uid m_nextStepUid;

  public void setNextStepUid(Uid nextStepUid) {
    m_nextStepUid = nextStepUid;
  }

  private ProcessStepDefinitionKey m_stepDefinitionKey;

  public void setStepDefinitionKey(ProcessStepDefinitionKey stepDefinitionKey) {
    m_stepDefinitionKey = stepDefinitionKey;
  }

  private String m_stepName;

  public void setStepName(String stepName) {
    m_stepName = stepName;
  }

  private String m_authorityDisplayText;

  public void setAuthorityDisplayText(String authorityDisplayText) {
    m_authorityDisplayText = authorityDisplayText;
  }

  private boolean m_visibleInStepList;

  public void setVisibleInStepList(boolean visibleInStepList) {
    m_visibleInStepList = visibleInStepList;
  }

  private boolean m_hideNextButton;

  public void setHideNextButton(boolean hideNextButton) {
    m_hideNextButton = hideNextButton;
  }

  private boolean m_executeAutomatically;

  public void setExecuteAutomatically(boolean executeAutomatically) {
    m_executeAutomatically = executeAutomatically;
  }

  private boolean m_decision;

  public void setDecision(boolean decision) {
    m_decision = decision;
  }

  private boolean m_backendStep;

  public void setBackendStep(boolean backendStep) {
    m_backendStep = backendStep;
  }

  boolean visit(IProcessDefinitionVisitor visitor) throws ProcessingException {
    // A false from the visitor ends the walk here: none of this step's transitions is visited, and
    // the caller gets false.
    if (!visitor.acceptProcessStep(this)) {
      return false;
    }
    if (m_transitions != null) {
      for (ProcessStepTransitionDefinitionBean t : m_transitions) {
        // Stops at the first transition that returns false. Example: with transitions A, B and C
        // where B returns false, A is visited, C is skipped and this call returns false.
        if (!t.visit(visitor)) {
          return false;
        }
      }
    }
    // Reached only if the visitor accepted this step and every transition, if any, returned true.
    return true;
  }
}
