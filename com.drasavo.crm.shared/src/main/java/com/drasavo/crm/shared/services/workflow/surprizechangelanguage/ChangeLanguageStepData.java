/*
 * Declares the step data for the change-language workflow step. It types the shared step base with
 * ChangeLanguageStepFormData and fixes the step's definition number at 756013.
 */
package com.drasavo.crm.shared.services.workflow.surprizechangelanguage;

import com.drasavo.crm.shared.services.process.ChangeLanguageStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class ChangeLanguageStepData extends AbstractZalvovioWorkflowStepData<ChangeLanguageStepFormData> {
  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 756013L;
}
