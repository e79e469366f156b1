/*
 * Step for choosing a transaction from an account number and a card number, both Long inputs, with
 * no outputs, definition number 710052 and the "ChooseTransaction" text.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class TransactionChooseStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public final static int DEFINITION_NR = 710052;

  public TransactionChooseStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.ACCOUNT, BsiCrmEntity.CARD},
        null,
        new Class[]{Long.class, Long.class},
        null);
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("ChooseTransaction"));
  }
}
