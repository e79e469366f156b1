package com.drasavo.crm.shared.core.process;

public class ProcessDecisionStepData {
  private Object m_decisionTypeKey;

  public Object getDecisionTypeKey() {
    return m_decisionTypeKey;
  }
}
