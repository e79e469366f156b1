/*
 * Binds TransmissionWizardFormData to a workflow step data type and gives it a definition number;
 * all behaviour is inherited from the superclass.
 */
package com.drasavo.crm.shared.services.workflow.bcstepdata;

import com.drasavo.crm.shared.services.process.TransmissionWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class TransmissionStepData extends AbstractZalvovioCRMWorkflowStepData<TransmissionWizardFormData> {

	private static final long serialVersionUID = 1L;
	public static final long DEFINITION_NR = 710044L;
}
