/*
 * Binds the reset-login step form data to the generic step-data base and fixes this step's
 * definition number as a public constant.
 */
package com.drasavo.crm.shared.services.workflow.surprize;

import com.drasavo.crm.shared.services.process.ResetLoginStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class ResetLoginStepData extends AbstractZalvovioWorkflowStepData<ResetLoginStepFormData> {

  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 755835L;

}
