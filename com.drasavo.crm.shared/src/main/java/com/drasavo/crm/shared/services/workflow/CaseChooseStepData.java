/*
 * Sets up the workflow step numbered 710063, labelled ChooseCase, passing CARD, ACCOUNT, PERSON
 * and COMPANY with four matching Long classes, and CASE with one Long in the second pair.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class CaseChooseStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int CASE_CHOOSE_DEFINITION_NR = 710063;

  public CaseChooseStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.CARD, BsiCrmEntity.ACCOUNT, BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY}, new BsiCrmEntity[]{BsiCrmEntity.CASE}, new Class<?>[]{Long.class, Long.class, Long.class, Long.class}, new Class<?>[]{Long.class});
    setDefinitionNr((long) CASE_CHOOSE_DEFINITION_NR);
    setDefinitionText(Texts.get("ChooseCase"));
  }
}
