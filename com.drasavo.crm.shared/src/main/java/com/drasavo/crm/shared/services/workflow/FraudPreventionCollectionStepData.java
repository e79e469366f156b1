/*
 * Declares a fraud prevention step with person and company inputs and no output.
 */
package com.drasavo.crm.shared.services.workflow;

import static com.drasavo.crm.shared.services.workflow.BsiCrmEntity.*;

import com.drasavo.crm.shared.Texts;

/**
 * Step for fraud prevention based on selected persons and companies.<br>
 */
public class FraudPreventionCollectionStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 756230;

  /**
   * Inputs are added through addInput rather than constructor arrays, in the order person then
   * company, before the definition number and title are set.
   */
  @Override
  void configure() {
    addInput(
        PERSON,
        COMPANY);

    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("FraudMonitoring"));
  }

}
