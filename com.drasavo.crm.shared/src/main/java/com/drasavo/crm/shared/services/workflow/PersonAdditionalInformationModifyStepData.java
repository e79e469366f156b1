/*
 * Step data with PERSON and Long in the first pair, a null second pair and one true flag, so the
 * flag count matches the first entity count; number 10036, key PersonAdditionalInformation.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class PersonAdditionalInformationModifyStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10036;

  public PersonAdditionalInformationModifyStepData() {
    super(
        new BsiCrmEntity[]{BsiCrmEntity.PERSON},
        null,
        new Class[]{Long.class},
        null,
        new boolean[]{true}
    );
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("PersonAdditionalInformation"));
  }
}
