/*
 * Step data for the AddEcoAuthWizardFormData form that also holds a list of other workflow data
 * objects, exposed by a plain getter and setter.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.process.AddEcoAuthWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

import java.util.ArrayList;

public class AddEcoAuthStepData extends AbstractZalvovioCRMWorkflowStepData<AddEcoAuthWizardFormData> {

	private static final long serialVersionUID = 1L;

	public static final long DEFINITION_NR = 710002L;

	/**
	 * Starts null; the setter keeps the caller's list reference rather than a copy, so the caller
	 * and this object see the same entries and any later changes.
	 */
	private ArrayList<AbstractZalvovioCRMWorkflowData> externalWorkflowDatas;

	public ArrayList<AbstractZalvovioCRMWorkflowData> getExternalWorkflowDatas() {
		return externalWorkflowDatas;
	}

	public void setExternalWorkflowDatas(ArrayList<AbstractZalvovioCRMWorkflowData> externalWorkflowDatas) {
		this.externalWorkflowDatas = externalWorkflowDatas;
	}



}
