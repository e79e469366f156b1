/*
 * Step data built exactly like InformationNewStepData: four null arrays, definition number 710049
 * and the ManualStep text key.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class InformationStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710049;

  public InformationStepData() {
    super(null, null, null, null);
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("ManualStep"));
  }

}
