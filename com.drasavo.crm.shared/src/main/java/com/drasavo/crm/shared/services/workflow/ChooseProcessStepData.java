/*
 * Sets up the workflow step numbered 710051, labelled CaseChooseProcess like step 9001, passing
 * PERSON and COMPANY with two Long classes and null for the second pair.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ChooseProcessStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710051;

  public ChooseProcessStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY}, null, new Class<?>[]{Long.class, Long.class}, null);
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("CaseChooseProcess"));
  }
}
