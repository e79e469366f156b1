/*
 * Identification step for the KFP RRS type, fixed to definition number 710098 and the localized
 * "RrsCustomerIdentification" text; all entity wiring comes from the parent.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class RrsKfpIdentificationStepData extends RrsIdentificationStepData {

  private static final long serialVersionUID = 1L;

  public final static int RSS_KFP_IDENTIFICATION_DEFINITION_NR = 710098;

  public RrsKfpIdentificationStepData() {
    super(RSS_KFP_IDENTIFICATION_DEFINITION_NR, Texts.get("RrsCustomerIdentification"), RrsType.KFP);
  }
}
