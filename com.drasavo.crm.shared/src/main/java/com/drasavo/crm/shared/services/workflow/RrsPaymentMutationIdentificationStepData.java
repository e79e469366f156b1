/*
 * Identification step for the PAYMENT_TYPE_TZO_MUTATION RRS type, bound to definition number
 * 710093 and the localized "RrsCustomerIdentification" text; inputs and outputs come from the
 * parent class.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class RrsPaymentMutationIdentificationStepData extends RrsIdentificationStepData {

  private static final long serialVersionUID = 1L;

  public final static int RSS_PAYMENT_METHOD_IDENTIFICATION_DEFINITION_NR = 710093;

  public RrsPaymentMutationIdentificationStepData() {
    super(RSS_PAYMENT_METHOD_IDENTIFICATION_DEFINITION_NR, Texts.get("RrsCustomerIdentification"), RrsType.PAYMENT_TYPE_TZO_MUTATION);
  }
}
