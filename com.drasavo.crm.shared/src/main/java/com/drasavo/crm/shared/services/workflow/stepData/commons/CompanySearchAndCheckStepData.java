/*
 * Step data for CompanySearchAndCheckStepFormData with no fields of its own; it only fixes the
 * form type and exposes a public definition number.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.CompanySearchAndCheckStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class CompanySearchAndCheckStepData extends AbstractZalvovioCRMWorkflowStepData<CompanySearchAndCheckStepFormData> {

	private static final long serialVersionUID = 1L;

	public static final long DEFINITION_NR = 710014L;
	
	
}
