package com.drasavo.crm.shared.core.process;

import java.util.List;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public class ProcessStepDefinitionBean {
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
  private List<ProcessStepTransitionDefinitionBean> m_transitions;

  public void setTransitions(List<ProcessStepTransitionDefinitionBean> transitions) {
    m_transitions = transitions;
  }
  private Object m_decisionTypeKey;

  public void setDecisionTypeKey(Object decisionTypeKey) {
    m_decisionTypeKey = decisionTypeKey;
  }
  private Object m_nextStepUid;

  public void setNextStepUid(Object nextStepUid) {
    m_nextStepUid = nextStepUid;
  }
}
