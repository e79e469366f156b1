/*
 * Built like PersonChooseStepData, with a null first pair and PERSON with Long in the second;
 * definition number 10006, text key NewPerson.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class PersonCreateStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10006;

  public PersonCreateStepData() {
    super(
        null,
        new BsiCrmEntity[]{BsiCrmEntity.PERSON},
        null,
        new Class[]{Long.class}
    );

    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("NewPerson"));
  }
}
