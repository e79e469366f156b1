package com.drasavo.crm.shared.core.process;

public class ProcessCode {
  private ProcessStepCode m_firstChildStepCode;

  public ProcessStepCode getFirstChildStepCode() {
    return m_firstChildStepCode;
  }
}
