package com.drasavo.crm.shared.core.process;

public class GoToStepData {
  private Object m_nextStepKey;

  public Object getNextStepKey() {
    return m_nextStepKey;
  }
}
