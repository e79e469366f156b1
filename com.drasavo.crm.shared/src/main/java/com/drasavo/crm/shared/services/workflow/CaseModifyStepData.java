/*
 * Sets up the workflow step numbered 710064, labelled EditCase, passing one CASE entity with one
 * Long class and null for the second pair.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class CaseModifyStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int CASE_MODIFY_DEFINITION_NR = 710064;

  public CaseModifyStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.CASE}, null, new Class<?>[]{Long.class}, null);
    setDefinitionNr((long) CASE_MODIFY_DEFINITION_NR);
    setDefinitionText(Texts.get("EditCase"));
  }
}
