/*
 * Result step for the LIMIT_INCREASE RRS type, bound to definition number 710104 and the localized
 * "RrsResults" text; the parent defines its inputs and result fields.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class RrsLimitMutationResultStepData extends RrsResultStepData {

  private static final long serialVersionUID = 1L;

  public final static int RSS_LIMIT_MUTATION_RESULT_DEFINITION_NR = 710104;

  public RrsLimitMutationResultStepData() {
    super(RSS_LIMIT_MUTATION_RESULT_DEFINITION_NR, Texts.get("RrsResults"), RrsType.LIMIT_INCREASE);
  }
}
