/*
 * Insurance workflow data whose constructor runs super(), then sets its own DEFINITION_NR as the
 * definition number, then calls addUmed().
 */
package com.drasavo.crm.shared.services.workflow.classification;

public class WrittenInsuranceWorkflowData extends AbstractInsuranceWorkflowData
{

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 756460;

  public WrittenInsuranceWorkflowData()
  {
    super();
    setDefinitionNr(DEFINITION_NR);
    addUmed();
  }
}
