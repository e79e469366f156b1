package com.drasavo.crm.shared.core.process;

public abstract class AbstractProcessDecision {
  private AbstractProcessStepTransition[] m_transitions;

  public AbstractProcessStepTransition[] getTransitions() {
    return m_transitions;
  }
}
