/*
 * Holds the input of the card-choosing step, a person number and a company number, each wrapped in
 * a MonitoredValue on a step base typed with ChooseEntitiesStepFormData.
 */
package com.drasavo.crm.shared.services.workflow.bookingadjustments;

import com.drasavo.crm.shared.services.process.ChooseEntitiesStepFormData;
import com.drasavo.crm.shared.services.workflow.MonitoredValue;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class ChooseCardStepData extends AbstractZalvovioWorkflowStepData<ChooseEntitiesStepFormData> {

	private static final long serialVersionUID = 1L;
	public static final long DEFINITION_NR = 753402L;

	/**
	 * Both wrappers start as empty MonitoredValue objects instead of null, and the setters replace
	 * the wrapper itself rather than its content. This class keeps the base class's constraint
	 * validation setting.
	 */
	private MonitoredValue<Long> m_inPersonNr = new MonitoredValue<Long>();
	private MonitoredValue<Long> m_inCompanyNr = new MonitoredValue<Long>();

	public MonitoredValue<Long> getInCompanyNr() {
		return m_inCompanyNr;
	}

	public void setInCompanyNr(MonitoredValue<Long> companyNr) {
		m_inCompanyNr = companyNr;
	}

	public MonitoredValue<Long> getInPersonNr() {
		return m_inPersonNr;
	}

	public void setInPersonNr(MonitoredValue<Long> personNr) {
		m_inPersonNr = personNr;
	}

}
