/*
 * Step data of a switch user step, holding instructions and a step name that are set through
 * Internal setters.
 */
package com.drasavo.crm.shared.core.process;

public class ProcessSwitchUserStepData extends AbstractProcessStepData {
  private static final long serialVersionUID = 1L;

  /**
   * Ties this step type to its definition. create returns null only for null or 0, so this
   * constant is never null.
   */
  public static final ProcessStepDefinitionKey DEFINITION_KEY = ProcessStepDefinitionKey.create(963319142L);

  private String m_instructions;

  public String getInstructions() {
    return m_instructions;
  }

  public void setInstructionsInternal(String instructionsInternal) {
    m_instructions = instructionsInternal;
  }

  private String m_stepName;

  public String getStepName() {
    return m_stepName;
  }

  public void setStepNameInternal(String stepNameInternal) {
    m_stepName = stepNameInternal;
  }
}
