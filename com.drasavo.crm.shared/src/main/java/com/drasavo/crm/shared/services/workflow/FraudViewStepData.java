package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

/**
 * Step for fraud view based on given card.
 */
public class FraudViewStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710046;

  public FraudViewStepData() {
    // Same shape as FraudStepData: a card goes in and an account comes out. Only the definition
    // number and text differ.
    super(
        new BsiCrmEntity[] { // entity input
            BsiCrmEntity.CARD
        },
        new BsiCrmEntity[] { // entity output
            BsiCrmEntity.ACCOUNT
        },
        new Class<?>[] { // key input
            Long.class // card nr
        },
        new Class<?>[] { // key output
            Long.class
        });
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("FraudView"));
  }
}
