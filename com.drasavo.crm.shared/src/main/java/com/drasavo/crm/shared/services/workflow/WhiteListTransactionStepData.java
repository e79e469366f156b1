/*
 * Step with account and card numbers as Long inputs and no outputs, under definition number 710047
 * and the localized "WhiteListTransaction" text. It has the same layout as the transaction and
 * statement choice steps.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class WhiteListTransactionStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public final static int DEFINITION_NR = 710047;

  public WhiteListTransactionStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.ACCOUNT, BsiCrmEntity.CARD},
        null,
        new Class[]{Long.class, Long.class},
        null);
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("WhiteListTransaction"));
  }
}
