package com.drasavo.crm.shared.core.process;

public class ProcessStepCode {
  private ProcessStepDefinitionKey m_stepDefinitionKey;

  public ProcessStepDefinitionKey getStepDefinitionKey() {
    return m_stepDefinitionKey;
  }
  private ProcessStepCode m_nextStepCode;

  public ProcessStepCode getNextStepCode() {
    return m_nextStepCode;
  }
  private IProcessStepData m_stepData;

  public IProcessStepData getStepData() {
    return m_stepData;
  }
}
