/*
 * Step data for LimitsOverviewStepFormData with no fields of its own.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.LimitsOverviewStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class LimitsOverviewStepData extends AbstractZalvovioWorkflowStepData<LimitsOverviewStepFormData> {

	private static final long serialVersionUID = 1L;
    
	/**
	 * Declared int, unlike most definition numbers here; it widens to long without loss wherever a
	 * long is expected.
	 */
	public static final int DEFINITION_NR = 756402;

}
