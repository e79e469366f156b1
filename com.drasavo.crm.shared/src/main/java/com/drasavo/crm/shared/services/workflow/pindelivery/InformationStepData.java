/*
 * Step data that binds InformationStepWizardFormData to the shared step base for the pindelivery
 * workflow, identified by definition number 755801.
 */
package com.drasavo.crm.shared.services.workflow.pindelivery;

import com.drasavo.crm.shared.services.process.InformationStepWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class InformationStepData extends AbstractZalvovioWorkflowStepData<InformationStepWizardFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 755801L;

}
