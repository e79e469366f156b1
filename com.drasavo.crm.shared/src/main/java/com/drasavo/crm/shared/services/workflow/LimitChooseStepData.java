/*
 * Step data whose first pair lists CARD, PERSON and COMPANY with three Long types at matching
 * positions; the second pair is null; number 710058, key ChooseLimit.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class LimitChooseStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710058;

  public LimitChooseStepData() {
    super(
        new BsiCrmEntity[]{BsiCrmEntity.CARD, BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY},
        null,
        new Class[]{Long.class, Long.class, Long.class},
        null
    );
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("ChooseLimit"));
  }

}
