/*
 * Sets up the workflow step numbered 710066, labelled ProductOverviewAccount.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ChooseAccountFromProductOverviewStepData extends AbstractGenericWorkflowStepData
{

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710066;

  public ChooseAccountFromProductOverviewStepData()
  {
    // Four entities pair with four Long classes, position by position, and the single ACCOUNT
    // entity pairs with one Long in the second pair.
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY, BsiCrmEntity.CARD, BsiCrmEntity.ACCOUNT},
        new BsiCrmEntity[]{BsiCrmEntity.ACCOUNT},
        new Class<?>[]{Long.class, Long.class, Long.class, Long.class},
        new Class<?>[]{Long.class});
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("ProductOverviewAccount"));
  }
}
