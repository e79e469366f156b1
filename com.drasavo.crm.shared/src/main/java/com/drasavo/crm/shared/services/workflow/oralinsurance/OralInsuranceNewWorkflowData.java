/*
 * Oral-insurance workflow variant. The parent constructor sets the parent's definition number and
 * calls addUmed, then this constructor replaces the number with its own and calls addUmed a second
 * time.
 */
package com.drasavo.crm.shared.services.workflow.oralinsurance;

public class OralInsuranceNewWorkflowData extends OralInsuranceWorkflowData {

  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 800000L;

  public OralInsuranceNewWorkflowData() {
    super();
    setDefinitionNr(DEFINITION_NR);
    addUmed();
  }

}
