/*
 * Binds the change-username step form data to the generic step-data base and fixes this step's
 * definition number as a public constant.
 */
package com.drasavo.crm.shared.services.workflow.surprize;

import com.drasavo.crm.shared.services.process.ChangeUsernameStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class ChangeUsernameStepData extends AbstractZalvovioWorkflowStepData<ChangeUsernameStepFormData> {

  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 755843L;

}
