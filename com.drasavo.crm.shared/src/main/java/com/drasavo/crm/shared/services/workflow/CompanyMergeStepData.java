/*
 * Declares a merge step that takes two company keys and outputs one company key, under its own
 * definition number and a localized title.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

/**
 * Workflow step which combines the merge of 2 companies
 */
public class CompanyMergeStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10010;

  public CompanyMergeStepData() {
    // The arrays line up by position: slot 0 of each input array is the first company and slot 1
    // the second, and the nullable flags mark only the first input as nullable.
    super(
        new BsiCrmEntity[] { // input
            BsiCrmEntity.COMPANY, BsiCrmEntity.COMPANY
        },
        new BsiCrmEntity[] { // output
            BsiCrmEntity.COMPANY
        },
        new Class<?>[] { // input
            Long.class, Long.class
        },
        new Class<?>[] { // output
            Long.class
        },
        new boolean[] { // nullable
            true, false
        });
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("MergeCompanies"));
  }
}
