/*
 * Describes a workflow step that takes one company key as input and declares no output, under its
 * own definition number and a localized title.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class CompanyDocumentCreateStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10019;

  public CompanyDocumentCreateStepData() {
    // The single input slot is a nullable Long company key, and both output arrays are null.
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
    setDefinitionText(Texts.get("NewDocumentForCompany"));
  }

}
