/*
 * Workflow data with no fields of its own. The constructor sets DEFINITION_NR as the definition
 * number and then calls addUmed().
 */
package com.drasavo.crm.shared.services.workflow.dps;

import com.drasavo.crm.shared.services.workflows.adunoworkflows.ZalvovioWorkflowData;

public class DPSWorkflowData extends ZalvovioWorkflowData
{
  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 756380;

  public DPSWorkflowData()
  {
    super();
    setDefinitionNr(DEFINITION_NR);
    addUmed();
  }
}
