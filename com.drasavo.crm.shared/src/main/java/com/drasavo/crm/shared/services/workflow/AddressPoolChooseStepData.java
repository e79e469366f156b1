/*
 * Sets up the workflow step numbered 710071, labelled ChooseAddressPool, with PERSON and COMPANY
 * paired with two Long classes, and ADDRESS paired with one Long in the second pair.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class AddressPoolChooseStepData extends AbstractGenericWorkflowStepData
{
  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710071;

  public AddressPoolChooseStepData()
  {
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY}, new BsiCrmEntity[]{BsiCrmEntity.ADDRESS}, new Class<?>[]{Long.class, Long.class}, new Class<?>[]{Long.class});
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("ChooseAddressPool"));
  }
}
