/*
 * Entry step of the KFP RRS workflow, with definition number 710105 and the fixed label "RRS KFP".
 */
package com.drasavo.crm.shared.services.workflow;

public class RrsKfpStepData extends RrsStepData {

  private static final long serialVersionUID = 1L;

  public final static int RSS_KFP_DEFINITION_NR = 710105;

  public RrsKfpStepData() {
    super(RSS_KFP_DEFINITION_NR, "RRS KFP");
  }

}
