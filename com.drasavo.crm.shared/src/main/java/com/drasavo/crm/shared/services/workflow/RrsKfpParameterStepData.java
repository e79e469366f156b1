/*
 * Parameter-selection step for the KFP RRS type, fixed to definition number 710099 and the
 * localized "RrsParameterSelection" text, with the parent's entity wiring.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class RrsKfpParameterStepData extends RrsParameterStepData {

  private static final long serialVersionUID = 1L;

  public final static int RSS_KFP_PARAMETER_DEFINITION_NR = 710099;

  public RrsKfpParameterStepData() {
    super(RSS_KFP_PARAMETER_DEFINITION_NR, Texts.get("RrsParameterSelection"), RrsType.KFP);
  }
}
