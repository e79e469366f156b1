/*
 * Sets up the workflow step numbered 10008, labelled FindCompany, passing null for the first pair
 * and COMPANY with one Long class as the second.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class CompanyChooseStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10008;

  public CompanyChooseStepData() {
    super(null, new BsiCrmEntity[]{BsiCrmEntity.COMPANY}, null, new Class<?>[]{Long.class});
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("FindCompany"));
  }
}
