/*
 * Sets up the workflow step numbered 710062, labelled CardDetails, passing one CARD entity with
 * one Long class and null for the second pair.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class CardDetailStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int CARD_DETAIL_DEFINITION_NR = 710062;

  public CardDetailStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.CARD}, null, new Class<?>[]{Long.class}, null);
    setDefinitionNr((long) CARD_DETAIL_DEFINITION_NR);
    setDefinitionText(Texts.get("CardDetails"));
  }
}
