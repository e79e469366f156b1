package com.drasavo.crm.shared.core.process;

public abstract class AbstractProcessStepTransition {
  private Object m_transitionValue;

  public Object getTransitionValue() {
    return m_transitionValue;
  }
  private String m_name;

  public String getName() {
    return m_name;
  }
}
