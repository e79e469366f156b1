/*
 * Step data whose first pair lists PERSON twice with two Long types and whose second pair holds
 * one PERSON; the flags true, false are set true only for the first of the two.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class PersonMergeStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10007;

  public PersonMergeStepData() {
    super(
        new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.PERSON},
        new BsiCrmEntity[]{BsiCrmEntity.PERSON},
        new Class[]{Long.class, Long.class},
        new Class[]{Long.class},
        new boolean[]{true, false}
    );
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("MergePersons"));
  }
}
