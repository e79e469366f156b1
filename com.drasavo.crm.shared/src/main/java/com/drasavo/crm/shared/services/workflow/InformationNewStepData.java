/*
 * Step data with no entity or Class arrays, defined only by number 710049 and the text under key
 * ManualStep.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class InformationNewStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710049;

  public InformationNewStepData() {
    super(null, null, null, null);
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("ManualStep"));
  }

}
