/*
 * Step data using COMPANY then PERSON, each typed Long, in both array pairs, so the same two
 * entity kinds appear on both sides; number 10014.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class MandateCreateStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10014;

  public MandateCreateStepData() {
    super(
        new BsiCrmEntity[]{BsiCrmEntity.COMPANY, BsiCrmEntity.PERSON},
        new BsiCrmEntity[]{BsiCrmEntity.COMPANY, BsiCrmEntity.PERSON},
        new Class[]{Long.class, Long.class},
        new Class[]{Long.class, Long.class}
    );
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("NewMandate"));
  }
}
