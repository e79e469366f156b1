/*
 * Step data for ChooseCustomerWizardFormData that also keeps an Eclipse Scout SearchFilter, held
 * by reference through a plain getter and setter.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.process.ChooseCustomerWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public class ChooseCustomerStepData extends AbstractZalvovioCRMWorkflowStepData<ChooseCustomerWizardFormData> {

	private static final long serialVersionUID = 1L;

	public static final long DEFINITION_NR = 710032L;

	/**
	 * Null until set; the stored filter is the caller's own object, so later edits to it are
	 * visible here.
	 */
	private SearchFilter m_searchFilter;

	public SearchFilter getSearchFilter() {
		return m_searchFilter;
	}

	public void setSearchFilter(SearchFilter searchFilter) {
		m_searchFilter = searchFilter;
	}

}
