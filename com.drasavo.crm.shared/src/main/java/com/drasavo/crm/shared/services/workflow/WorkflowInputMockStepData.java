/*
 * Step with no inputs that declares person, company and card numbers as three Long outputs, in
 * that order, under definition number 710045 and the localized "WorkflowInputs" text.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class WorkflowInputMockStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public final static int DEFINITION_NR = 710045;

  public WorkflowInputMockStepData() {
    super(null,
        new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY, BsiCrmEntity.CARD},
        null,
        new Class[]{Long.class, Long.class, Long.class});
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("WorkflowInputs"));
  }
}
