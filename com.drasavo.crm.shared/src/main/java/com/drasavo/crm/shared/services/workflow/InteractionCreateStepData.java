/*
 * Step data pairing PERSON with Long in the first array pair and INTERACTION with Long in the
 * second, using the four-argument super constructor without flags; number 10023.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class InteractionCreateStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10023;

  public InteractionCreateStepData() {
    super(
        new BsiCrmEntity[]{BsiCrmEntity.PERSON},
        new BsiCrmEntity[]{BsiCrmEntity.INTERACTION},
        new Class[]{Long.class},
        new Class[]{Long.class}
    );
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("NewInteraction"));
  }
}
