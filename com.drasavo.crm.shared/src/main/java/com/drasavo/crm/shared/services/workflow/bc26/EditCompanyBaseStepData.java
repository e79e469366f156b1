/*
 * Binds EditCompanyBaseWizardFormData to a workflow step data type and gives it a definition
 * number; all behaviour is inherited from the superclass.
 */
package com.drasavo.crm.shared.services.workflow.bc26;

import com.drasavo.crm.shared.services.process.EditCompanyBaseWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class EditCompanyBaseStepData extends AbstractZalvovioCRMWorkflowStepData<EditCompanyBaseWizardFormData> {
	private static final long serialVersionUID = 1L;
	public static final long DEFINITION_NR = 710018L;
}
