/*
 * Result step for the PAYMENT_TYPE_TZO_MUTATION RRS type, bound to definition number 710095 and
 * the localized "RrsResults" text; the parent defines its result fields.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class RrsPaymentMutationResultStepData extends RrsResultStepData {

  private static final long serialVersionUID = 1L;

  public final static int RSS_PAYMENT_MUTATION_RESULT_DEFINITION_NR = 710095;

  public RrsPaymentMutationResultStepData() {
    super(RSS_PAYMENT_MUTATION_RESULT_DEFINITION_NR, Texts.get("RrsResults"), RrsType.PAYMENT_TYPE_TZO_MUTATION);
  }
}
