package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

/**
 * Workflow step for editing a company
 */
public class CompanyModifyStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10011;

  public CompanyModifyStepData() {
    // Takes a single company number input and produces no output. The nullable flag means the step
    // can also be opened without a company.
    super(
        new BsiCrmEntity[] {// input
            BsiCrmEntity.COMPANY
        }, null, // output
        new Class<?>[] {// input
            Long.class // company nr
        }, null, // output
        new boolean[] {// nullable
            true
        });
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("EditCompany"));
  }

}
