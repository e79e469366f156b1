package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

/**
 * Step for fraud based on given card, with accounts as output.<br>
 */
public class FraudStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710067;

  public FraudStepData() {
    // A card number goes in and one account number comes out, each as a Long.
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
    setDefinitionText(Texts.get("Fraud"));
  }

}
