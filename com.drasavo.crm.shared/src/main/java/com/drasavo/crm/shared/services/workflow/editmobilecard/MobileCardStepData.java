/*
 * Step data for a workflow step that carries MobileCardStepFormData as its form data, identified
 * by definition number 756032.
 */
package com.drasavo.crm.shared.services.workflow.editmobilecard;

import com.drasavo.crm.shared.services.process.MobileCardStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class MobileCardStepData extends AbstractZalvovioWorkflowStepData<MobileCardStepFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 756032;

}
