/*
 * Step data that binds PinRequestStepFormData to the shared step base for the pindelivery
 * workflow, identified by definition number 755804.
 */
package com.drasavo.crm.shared.services.workflow.pindelivery;

import com.drasavo.crm.shared.services.process.PinRequestStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class PinRequestStepData extends AbstractZalvovioWorkflowStepData<PinRequestStepFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 755804L;

}
