package com.drasavo.crm.shared.services.workflow;

import static com.drasavo.crm.shared.services.workflow.BsiCrmEntity.*;

import com.drasavo.crm.shared.Texts;

/**
 * Step for the compliance view of the given accounts, persons and companies.<br>
 */
public class ComplianceViewStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 753408;

  @Override
  void configure() {
    // Inputs are declared in configure() instead of the constructor, in the order account, person,
    // company.
    addInput(
        ACCOUNT,
        PERSON,
        COMPANY);

    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("ComplianceView"));
  }
}
