/*
 * Identification step for the LIMIT_INCREASE RRS type, bound to definition number 710102 and the
 * localized "RrsCustomerIdentification" text; the parent supplies the five Long entity inputs.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class RrsLimitMutationIdentificationStepData extends RrsIdentificationStepData {

  private static final long serialVersionUID = 1L;

  public final static int RSS_LIMIT_MUTATION_IDENTIFICATION_DEFINITION_NR = 710102;

  public RrsLimitMutationIdentificationStepData() {
    super(RSS_LIMIT_MUTATION_IDENTIFICATION_DEFINITION_NR, Texts.get("RrsCustomerIdentification"), RrsType.LIMIT_INCREASE);
  }
}
