/*
 * Parameter-selection step for the PAYMENT_TYPE_TZO_MUTATION RRS type, bound to definition number
 * 710094 and the localized "RrsParameterSelection" text; the parent defines inputs and outputs.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class RrsPaymentMutationParameterStepData extends RrsParameterStepData {

  private static final long serialVersionUID = 1L;

  public final static int RSS_PAYMENT_MUTATION_PARAMETER_DEFINITION_NR = 710094;

  public RrsPaymentMutationParameterStepData() {
    super(RSS_PAYMENT_MUTATION_PARAMETER_DEFINITION_NR, Texts.get("RrsParameterSelection"), RrsType.PAYMENT_TYPE_TZO_MUTATION);
  }
}
