/*
 * Insurance workflow data whose constructor runs super(), then sets DEFINITION_NR as the
 * definition number, then calls addUmed().
 */
package com.drasavo.crm.shared.services.workflow.classification;

public class EchAusWorkflowData extends AbstractInsuranceWorkflowData
{

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 756560;

  public EchAusWorkflowData()
  {
    super();
    setDefinitionNr(DEFINITION_NR);
    addUmed();
  }
}
