/*
 * Carries a workflow definition number as an annotated bean property and a list of error texts as
 * a String[] field.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class MostFrequentErrorsWizardFormData extends AbstractZalvovioFormData {

	private static final long serialVersionUID = 1L;

	private Long m_workflowDefinitionNr;

	@BsiCaseBeanProperty
	public void setWorkflowDefinitionNr(Long workflowDefinitionNr) {
		m_workflowDefinitionNr = workflowDefinitionNr;
	}

	@BsiCaseBeanProperty
	public Long getWorkflowDefinitionNr() {
		return m_workflowDefinitionNr;
	}

	public Errors getErrors() {
		return getFieldByClass(Errors.class);
	}

	/**
	 * Holds the whole String array as a single value. It stays null until set, and the entries
	 * keep the order and duplicates they were given.
	 */
	public class Errors extends AbstractValueFieldData<String[]> {
		private static final long serialVersionUID = 1L;
	}

}
