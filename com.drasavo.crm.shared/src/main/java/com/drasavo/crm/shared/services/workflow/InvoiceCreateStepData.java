/*
 * Step data whose first pair lists COMPANY and PROJECT with one Long type each, in matching order;
 * the second pair is null; number 10022.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class InvoiceCreateStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10022;

  public InvoiceCreateStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.COMPANY, BsiCrmEntity.PROJECT}, null, new Class[]{Long.class, Long.class}, null);
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("CreateInvoice"));
  }

}
