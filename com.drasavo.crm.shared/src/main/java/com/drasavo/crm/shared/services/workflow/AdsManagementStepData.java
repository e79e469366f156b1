/*
 * Sets up the workflow step numbered 710106, labelled AdsManagementStepData, passing PERSON and
 * COMPANY with two matching Long classes and null for the second pair.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class AdsManagementStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710106;

  public AdsManagementStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY}, null, new Class<?>[]{Long.class, Long.class}, null);
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("AdsManagementStepData"));
  }
}
