/*
 * Sets up the workflow step numbered 710096, labelled by text key Zusatzleistungen, passing one
 * CARD entity paired with one Long class and null for the second pair.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class AdditionalServicesStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710096;

  public AdditionalServicesStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.CARD}, null, new Class<?>[]{Long.class}, null);
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("Zusatzleistungen"));
  }
}
