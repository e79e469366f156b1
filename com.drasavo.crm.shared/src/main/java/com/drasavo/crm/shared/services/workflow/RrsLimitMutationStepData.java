/*
 * Entry step of the limit mutation RRS workflow, with definition number 710101 and a fixed label
 * that is not looked up through Texts.
 */
package com.drasavo.crm.shared.services.workflow;

public class RrsLimitMutationStepData extends RrsStepData {

  private static final long serialVersionUID = 1L;

  public final static int RSS_LIMIT_MUTATION_DEFINITION_NR = 710101;

  public RrsLimitMutationStepData() {
    super(RSS_LIMIT_MUTATION_DEFINITION_NR, "RRS Limitenmutation");
  }

}
