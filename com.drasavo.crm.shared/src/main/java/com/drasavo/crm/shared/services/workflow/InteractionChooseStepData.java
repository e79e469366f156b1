/*
 * Step data whose first pair of arrays holds PERSON with Long and whose second pair holds
 * INTERACTION with Long, plus a single true flag; number 10025, text key FindInteraction.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class InteractionChooseStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10025;

  public InteractionChooseStepData() {
    super(
        new BsiCrmEntity[]{BsiCrmEntity.PERSON},
        new BsiCrmEntity[]{BsiCrmEntity.INTERACTION},
        new Class[]{Long.class},
        new Class[]{Long.class},
        new boolean[]{true}
    );
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("FindInteraction"));
  }
}
