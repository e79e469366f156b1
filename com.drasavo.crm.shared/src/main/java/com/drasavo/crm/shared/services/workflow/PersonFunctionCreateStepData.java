/*
 * Step data with PERSON then PROJECT, each typed Long, in both array pairs and no flag array;
 * definition number 10013, text key NewFunction.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class PersonFunctionCreateStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10013;

  public PersonFunctionCreateStepData() {
    super(
        new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.PROJECT},
        new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.PROJECT},
        new Class[]{Long.class, Long.class},
        new Class[]{Long.class, Long.class}
    );
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("NewFunction"));
  }
}
