/*
 * Sets up the workflow step numbered 9000, labelled CaseChoosePerson, passing null for the first
 * pair and PERSON with one Long class as the second.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class CasePersonStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int CASE_PERSON_DEFINITION_NR = 9000;

  public CasePersonStepData() {
    super(null, new BsiCrmEntity[]{BsiCrmEntity.PERSON}, null, new Class<?>[]{Long.class});
    setDefinitionNr((long) CASE_PERSON_DEFINITION_NR);
    setDefinitionText(Texts.get("CaseChoosePerson"));
  }
}
