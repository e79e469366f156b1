/*
 * Step data whose first pair lists PERSON then COMPANY, each with a Long type at the same
 * position; the second pair is null; number 710107.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class PersonCompanyVisualizerStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710107;

  public PersonCompanyVisualizerStepData() {
    super(
        new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY},
        null,
        new Class[]{Long.class, Long.class},
        null
    );
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("PersonCompanyVisualizer"));
  }
}
