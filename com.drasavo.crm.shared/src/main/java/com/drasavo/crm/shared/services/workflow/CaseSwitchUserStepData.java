/*
 * Sets up the workflow step numbered 9002, labelled Changes, passing null for all four entity and
 * class arrays.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class CaseSwitchUserStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int CASE_WITCH_USER_DEFINITION_NR = 9002;

  public CaseSwitchUserStepData() {
    super(null, null, null, null);
    setDefinitionNr((long) CASE_WITCH_USER_DEFINITION_NR);
    setDefinitionText(Texts.get("Changes"));
  }
}
