/*
 * Step data for choosing account options that adds nothing but its own DEFINITION_NR, a value not
 * shared with the other step data classes here.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons.specifics;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics.ChooseAccountOptionsWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class ChooseAccountOptionsStepData extends AbstractZalvovioCRMWorkflowStepData<ChooseAccountOptionsWizardFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 710024;

}
