/*
 * Sets up the workflow step numbered 710074, labelled CaseOverview, passing PERSON and COMPANY
 * with two Long classes.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class CaseOverviewStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710074;

  public CaseOverviewStepData() {
    // The second pair is given as empty arrays, not null as in most other steps.
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY}, new BsiCrmEntity[0], new Class<?>[]{Long.class, Long.class}, new Class<?>[0]);
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("CaseOverview"));
  }
}
