/*
 * Sets up the workflow step numbered 710057, labelled ProductOverviewCard.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ChooseCardFromProductOverviewStepData extends AbstractGenericWorkflowStepData
{

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710057;

  public ChooseCardFromProductOverviewStepData()
  {
    // PERSON, COMPANY and CARD pair with three Long classes, and CARD pairs with one Long in the
    // second pair.
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY, BsiCrmEntity.CARD},
        new BsiCrmEntity[]{BsiCrmEntity.CARD},
        new Class<?>[]{Long.class, Long.class, Long.class},
        new Class<?>[]{Long.class});
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("ProductOverviewCard"));
  }
}
