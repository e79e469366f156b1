/*
 * Step data for CheckMandatoryGroupWizardFormData with nothing beyond a serial version and a
 * public definition number that callers can read without an instance.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics.CheckMandatoryGroupWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class CheckMandatoryGroupStepData extends AbstractZalvovioCRMWorkflowStepData<CheckMandatoryGroupWizardFormData> {

	private static final long serialVersionUID = 1L;

	public static final long DEFINITION_NR = 710033L;

}
