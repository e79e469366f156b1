/*
 * Sets up the workflow step numbered 703045, labelled ProductOverviewAccountOrMCTL, passing
 * PERSON, COMPANY and ACCOUNT with three Long classes, and PERSON and ACCOUNT with two Long
 * classes in the second pair.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ChoosePersonOrAccountFromProductOverviewStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 703045;

  public ChoosePersonOrAccountFromProductOverviewStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY, BsiCrmEntity.ACCOUNT}, new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.ACCOUNT}, new Class<?>[]{Long.class, Long.class, Long.class}, new Class<?>[]{Long.class, Long.class});
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("ProductOverviewAccountOrMCTL"));
  }
}
