/*
 * Binds QualityCheckWizardFormData to a workflow step data type and gives it a definition number;
 * all behaviour is inherited from the superclass.
 */
package com.drasavo.crm.shared.services.workflow.bcstepdata;

import com.drasavo.crm.shared.services.process.QualityCheckWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class QualityAssuranceStepData extends AbstractZalvovioCRMWorkflowStepData<QualityCheckWizardFormData> {
	private static final long serialVersionUID = 1L;
	public static final long DEFINITION_NR = 710010L;
}
