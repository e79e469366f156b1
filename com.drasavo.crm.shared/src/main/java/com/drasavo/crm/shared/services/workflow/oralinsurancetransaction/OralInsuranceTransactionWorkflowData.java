/*
 * Concrete transaction workflow data whose constructor gives the inherited state its definition
 * number, which subclasses may overwrite afterwards.
 */
package com.drasavo.crm.shared.services.workflow.oralinsurancetransaction;

public class OralInsuranceTransactionWorkflowData extends AbstractOralInsuranceTransactionWorkflowData {

  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 755501L;

  public OralInsuranceTransactionWorkflowData() {
    super();

    setDefinitionNr(DEFINITION_NR);
  }

}
