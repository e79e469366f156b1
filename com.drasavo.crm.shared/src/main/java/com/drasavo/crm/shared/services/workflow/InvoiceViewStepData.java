/*
 * Step data pairing CARD with Long in the first array pair and ACCOUNT with Long in the second;
 * definition number 856618, text key Statements.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class InvoiceViewStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 856618;

  public InvoiceViewStepData() {
    super(
        new BsiCrmEntity[]{BsiCrmEntity.CARD},
        new BsiCrmEntity[]{BsiCrmEntity.ACCOUNT},
        new Class[]{Long.class},
        new Class[]{Long.class}
    );
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("Statements"));
  }
}
