/*
 * Sets up the workflow step numbered 710054, labelled ChooseBalance, passing ACCOUNT, PERSON and
 * COMPANY with three matching Long classes and null for the second pair.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class BalanceChooseStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710054;

  public BalanceChooseStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.ACCOUNT, BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY}, null, new Class<?>[]{Long.class, Long.class, Long.class}, null);
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("ChooseBalance"));
  }
}
