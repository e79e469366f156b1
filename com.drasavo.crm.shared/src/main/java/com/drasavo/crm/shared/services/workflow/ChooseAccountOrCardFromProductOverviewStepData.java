/*
 * Sets up the workflow step numbered 710068, labelled ProductOverviewAccountOrCard.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ChooseAccountOrCardFromProductOverviewStepData extends AbstractGenericWorkflowStepData
{

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710068;

  public ChooseAccountOrCardFromProductOverviewStepData()
  {
    // Four entities pair with four Long classes, and ACCOUNT and CARD pair with two Long classes
    // in the second pair, in the same order.
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY, BsiCrmEntity.CARD, BsiCrmEntity.ACCOUNT},
        new BsiCrmEntity[]{BsiCrmEntity.ACCOUNT, BsiCrmEntity.CARD},
        new Class<?>[]{Long.class, Long.class, Long.class, Long.class},
        new Class<?>[]{Long.class, Long.class});
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("ProductOverviewAccountOrCard"));
  }
}
