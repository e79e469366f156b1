/*
 * Defines a workflow step bound to SpecificChooseCardLimitStepFormData through its generic
 * parameter, and exposes the definition number 755866 as a constant. Unlike the workflow data
 * classes, nothing here calls setDefinitionNr.
 */
package com.drasavo.crm.shared.services.workflow.automaticcardlimitmutation;

import com.drasavo.crm.shared.services.process.SpecificChooseCardLimitStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class SpecificChooseCardLimitStepData extends AbstractZalvovioWorkflowStepData<SpecificChooseCardLimitStepFormData> {
  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 755866L;
}
