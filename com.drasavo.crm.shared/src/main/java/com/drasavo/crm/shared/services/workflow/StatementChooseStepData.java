/*
 * Step for choosing a statement. It takes an account number and a card number as Long inputs,
 * declares no outputs, and uses definition number 710053 with the "ChooseStatement" text.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class StatementChooseStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public final static int DEFINITION_NR = 710053;

  public StatementChooseStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.ACCOUNT, BsiCrmEntity.CARD},
        null,
        new Class[]{Long.class, Long.class},
        null);
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("ChooseStatement"));
  }
}
