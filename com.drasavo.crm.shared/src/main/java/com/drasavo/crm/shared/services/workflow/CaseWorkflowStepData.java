/*
 * Sets up the workflow step numbered 9001, labelled CaseChooseProcess, passing null for all four
 * arrays; that label is also used by step 710051.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class CaseWorkflowStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int CASE_WORKFLOW_DEFINITION_NR = 9001;

  public CaseWorkflowStepData() {
    super(null, null, null, null);
    setDefinitionNr((long) CASE_WORKFLOW_DEFINITION_NR);
    setDefinitionText(Texts.get("CaseChooseProcess"));
  }
}
