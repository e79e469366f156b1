/*
 * Step data for the most frequent errors page, with no fields of its own beyond a DEFINITION_NR
 * distinct from the other step data constants.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons.specifics;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics.MostFrequentErrorsWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class MostFrequentErrorsStepData extends AbstractZalvovioCRMWorkflowStepData<MostFrequentErrorsWizardFormData>{

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 710030;
}
