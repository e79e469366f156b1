/*
 * Entry step of the payment type mutation RRS workflow, with definition number 710092 and a fixed
 * label that is not looked up through Texts.
 */
package com.drasavo.crm.shared.services.workflow;

public class RrsPaymentTypeMutationStepData extends RrsStepData {

  private static final long serialVersionUID = 1L;

  public final static int RSS_PAYMENT_TYPE_MUTATION_DEFINITION_NR = 710092;

  public RrsPaymentTypeMutationStepData() {
    super(RSS_PAYMENT_TYPE_MUTATION_DEFINITION_NR, "RRS Zahlungsart \u00e4ndern");
  }

}
