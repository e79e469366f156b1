package com.drasavo.crm.shared.core.process;

public class ProcessSwitchUserStepData {
  private String m_instructions;

  public String getInstructions() {
    return m_instructions;
  }

  public void setInstructionsInternal(String instructionsInternal) {
    m_instructions = instructionsInternal;
  }
}
