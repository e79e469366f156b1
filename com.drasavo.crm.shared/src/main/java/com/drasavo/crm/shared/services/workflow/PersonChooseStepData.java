/*
 * Step data with a null first pair and PERSON with Long in the second pair; definition number
 * 10004, text key FindPerson.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class PersonChooseStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10004;

  public PersonChooseStepData() {
    super(
        null,
        new BsiCrmEntity[]{BsiCrmEntity.PERSON},
        null,
        new Class[]{Long.class}
    );
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("FindPerson"));
  }
}
