/*
 * Result step for the KFP RRS type, fixed to definition number 710100 and the localized
 * "RrsResults" text, inheriting the parent's entity wiring.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class RrsKfpResultStepData extends RrsResultStepData {

  private static final long serialVersionUID = 1L;

  public final static int RSS_KFP_RESULT_DEFINITION_NR = 710100;

  public RrsKfpResultStepData() {
    super(RSS_KFP_RESULT_DEFINITION_NR, Texts.get("RrsResults"), RrsType.KFP);
  }
}
