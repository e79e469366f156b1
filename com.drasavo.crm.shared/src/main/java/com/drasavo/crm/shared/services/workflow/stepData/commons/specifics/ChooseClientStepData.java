/*
 * Step data for choosing a client, typed on ChooseClientProductStepFormData, with no fields beyond
 * the inherited ones and its own DEFINITION_NR.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons.specifics;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.ChooseClientProductStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class ChooseClientStepData extends AbstractZalvovioCRMWorkflowStepData<ChooseClientProductStepFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 710013;
  
}
