/*
 * Sets up the workflow step numbered 710061, labelled ChooseCard, passing ACCOUNT, PERSON and
 * COMPANY with three Long classes, and CARD with one Long in the second pair.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class CardChooseStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710061;

  public CardChooseStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.ACCOUNT, BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY}, new BsiCrmEntity[]{BsiCrmEntity.CARD}, new Class<?>[]{Long.class, Long.class, Long.class}, new Class<?>[]{Long.class});
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("ChooseCard"));
  }
}
