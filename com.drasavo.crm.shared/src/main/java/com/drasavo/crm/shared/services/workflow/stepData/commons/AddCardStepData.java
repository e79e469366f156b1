/*
 * Step data for the AddCardWizardFormData form that also carries a list of step-data arrays,
 * exposed through a plain getter and setter.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.process.AddCardWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

import java.util.ArrayList;

public class AddCardStepData extends AbstractZalvovioCRMWorkflowStepData<AddCardWizardFormData> {

	private static final long serialVersionUID = 1L;

	public static final long DEFINITION_NR = 710001L;

	/**
	 * Null until set; the setter stores the caller's list itself rather than a copy, so later
	 * changes to that list show here too.
	 */
	private ArrayList<AbstractZalvovioCRMWorkflowStepData[]> m_externalStepDatasList;

	public ArrayList<AbstractZalvovioCRMWorkflowStepData[]> getExternalStepDatasList() {
		return m_externalStepDatasList;
	}

	public void setExternalStepDatasList(ArrayList<AbstractZalvovioCRMWorkflowStepData[]> externalStepDatasList) {
		this.m_externalStepDatasList = externalStepDatasList;
	}

}
