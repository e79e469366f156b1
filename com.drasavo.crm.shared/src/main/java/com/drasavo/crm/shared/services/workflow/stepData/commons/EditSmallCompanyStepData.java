/*
 * Step data for EditSmallCompanyStepFormData that adds no state, only binding the form type and
 * exposing its definition number as a constant.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.EditSmallCompanyStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class EditSmallCompanyStepData extends AbstractZalvovioCRMWorkflowStepData<EditSmallCompanyStepFormData> {

	private static final long serialVersionUID = 1L;

	public static final long DEFINITION_NR = 710021L;

}
