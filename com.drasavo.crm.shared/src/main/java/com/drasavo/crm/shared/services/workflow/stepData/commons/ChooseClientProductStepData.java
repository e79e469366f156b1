/*
 * Step data for ChooseClientProductStepFormData that adds a single string property,
 * ContactBankAbbriviation, stored and returned unchanged.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.ChooseClientProductStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class ChooseClientProductStepData extends AbstractZalvovioCRMWorkflowStepData<ChooseClientProductStepFormData> {

	private static final long serialVersionUID = 1L;

	public static final long DEFINITION_NR = 710003L;
	
	/**
	 * Default Java serialization keys this value by the field name, so renaming the field stops
	 * older serialized instances from restoring it.
	 */
	private String m_contactBankAbbriviation;

	public String getContactBankAbbriviation() {
		return m_contactBankAbbriviation;
	}

	public void setContactBankAbbriviation(String contactBankAbriviation) {
		m_contactBankAbbriviation = contactBankAbriviation;
	}
}
