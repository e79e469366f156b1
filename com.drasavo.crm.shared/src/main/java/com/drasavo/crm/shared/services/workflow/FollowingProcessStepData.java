package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

/**
 * Workflow step without input or output entities.
 */
public class FollowingProcessStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 700305;

  public FollowingProcessStepData() {
    // All four arrays are null, so the step declares no input and no output keys.
    super(
        null, // input
        null, // output
        null, // input
        null); // output
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("Reasons"));
  }
}
