/*
 * Runs the parent constructor, which sets the parent's definition number, then overwrites that
 * number with this class's own.
 */
package com.drasavo.crm.shared.services.workflow.oralinsurancetransaction;

public class OralInsuranceTransactionNewWorkflowData extends OralInsuranceTransactionWorkflowData {
  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 756451;

  public OralInsuranceTransactionNewWorkflowData() {
    super();

    setDefinitionNr(DEFINITION_NR);
  }

}
