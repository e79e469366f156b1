/*
 * Sets up the workflow step numbered 710065, labelled ProductOverviewMCTL, passing PERSON and
 * COMPANY with two Long classes in both the first and the second pair.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ChoosePersonOrCompanyFromProductOverviewStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710065;

  public ChoosePersonOrCompanyFromProductOverviewStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY}, new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY}, new Class<?>[]{Long.class, Long.class}, new Class<?>[]{Long.class, Long.class});
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("ProductOverviewMCTL"));
  }
}
