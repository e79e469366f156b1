/*
 * Step data over the same ChooseClientProductStepFormData as ChooseClientProductStepData, but with
 * its own definition number and no extra string property.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.ChooseClientProductStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class ChooseProductStepData extends AbstractZalvovioCRMWorkflowStepData<ChooseClientProductStepFormData> {

	private static final long serialVersionUID = 1L;

	public static final long DEFINITION_NR = 710023L;

}
