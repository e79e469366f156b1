/*
 * Sets up the workflow step numbered 10038, labelled CompanyAdditionalInformation, passing one
 * COMPANY entity with one Long class.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class CompanyAdditionalInformationModifyStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10038;

  public CompanyAdditionalInformationModifyStepData() {
    // Uses the five-argument constructor, with one boolean flag for the single first-pair entity.
    super(new BsiCrmEntity[]{BsiCrmEntity.COMPANY}, null, new Class<?>[]{Long.class}, null, new boolean[]{true});
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("CompanyAdditionalInformation"));
  }
}
