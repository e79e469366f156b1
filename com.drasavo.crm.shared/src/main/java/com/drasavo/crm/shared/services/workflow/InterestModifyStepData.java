/*
 * Step data with PERSON and Long in the first pair, a null second pair and one true flag;
 * definition number 10015, text key EditInterest.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class InterestModifyStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10015;

  public InterestModifyStepData() {
    super(
        new BsiCrmEntity[]{BsiCrmEntity.PERSON},
        null,
        new Class[]{Long.class},
        null,
        new boolean[]{true}
    );
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("EditInterest"));
  }

}
