/*
 * Step data whose first pair lists PERSON then COMPANY with a Long type each; the second pair is
 * null and there are no flags; number 710090, key Opportunity.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class OpportunityManagerStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710090;

  public OpportunityManagerStepData() {
    super(
        new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY},
        null,
        new Class[]{Long.class, Long.class},
        null
    );
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("Opportunity"));
  }

}
