package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

/**
 * Step for fraud prevention based on cards.<br>
 */
public class FraudPreventionStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 753418;

  public FraudPreventionStepData() {
    // Takes a single card number input and produces no output.
    super(
        new BsiCrmEntity[] { // entity input
            BsiCrmEntity.CARD
        },
        null, // entity output

        new Class<?>[] { // key input
            Long.class // card nr
        },
        null); // key output
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("FraudPrevention"));
  }

}
