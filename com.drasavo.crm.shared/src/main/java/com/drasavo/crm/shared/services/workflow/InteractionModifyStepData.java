/*
 * Step data with INTERACTION and Long in the first pair, null for the second pair, and one true
 * flag matching the single first entity; number 10031.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class InteractionModifyStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10031;

  public InteractionModifyStepData() {
    super(
        new BsiCrmEntity[]{BsiCrmEntity.INTERACTION},
        null,
        new Class[]{Long.class},
        null,
        new boolean[]{true}
    );
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("EditInteraction"));
  }
}
