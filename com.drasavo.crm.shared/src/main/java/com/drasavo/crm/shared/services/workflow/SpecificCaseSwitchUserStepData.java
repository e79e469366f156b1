/*
 * Step whose form data type is SpecificCaseSwitchUserStepFormData. It exposes definition number
 * 9002 as a constant and returns the localized "ForwardCase" text on every getDefinitionText call.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;
import com.drasavo.crm.shared.services.process.SpecificCaseSwitchUserStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class SpecificCaseSwitchUserStepData extends AbstractZalvovioWorkflowStepData<SpecificCaseSwitchUserStepFormData> {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 9002;

  @Override
  public String getDefinitionText() {
    return Texts.get("ForwardCase");
  }

}
