/*
 * Parameter-selection step for the LIMIT_INCREASE RRS type, bound to definition number 710103 and
 * the localized "RrsParameterSelection" text; the parent defines its inputs and outputs.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class RrsLimitMutationParameterStepData extends RrsParameterStepData {

  private static final long serialVersionUID = 1L;

  public final static int RSS_LIMIT_MUTATION_PARAMETER_DEFINITION_NR = 710103;

  public RrsLimitMutationParameterStepData() {
    super(RSS_LIMIT_MUTATION_PARAMETER_DEFINITION_NR, Texts.get("RrsParameterSelection"), RrsType.LIMIT_INCREASE);
  }
}
