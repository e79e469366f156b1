package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

/**
 * Step for CustomerComplaint selected person or company.<br>
 */
public class CustomerComplaintStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710108;

  public CustomerComplaintStepData() {
    // Inputs are person then company, with no output and no nullable flags.
    super(
        new BsiCrmEntity[] { // input
            BsiCrmEntity.PERSON,
            BsiCrmEntity.COMPANY
        },
        null, // output
        new Class<?>[] { // input
            Long.class, // person nr
            Long.class // company nr
        },
        null); // output
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("CustomerComplaint"));
  }
}
