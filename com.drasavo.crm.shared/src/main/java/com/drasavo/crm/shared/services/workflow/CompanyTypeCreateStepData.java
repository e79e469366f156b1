/*
 * Declares a step that takes a company key and a project key and outputs the same two entity
 * kinds, under its own definition number and a localized title.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class CompanyTypeCreateStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10012;

  public CompanyTypeCreateStepData() {
    // Uses the four-array constructor, so no nullable flags are passed; inputs and outputs line up
    // by position, company first and project second.
    super(
        new BsiCrmEntity[] { // input
            BsiCrmEntity.COMPANY,
            BsiCrmEntity.PROJECT
        },
        new BsiCrmEntity[] { // output
            BsiCrmEntity.COMPANY,
            BsiCrmEntity.PROJECT
        },
        new Class<?>[] { // input
            Long.class,
            Long.class
        },
        new Class<?>[] { // output
            Long.class,
            Long.class
        });
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("NewCompanyType"));
  }

}
