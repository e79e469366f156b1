/*
 * Carries one nullable Long, the administrator case form number, through a getter and setter pair.
 * It has no field holders.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class AdministratorCaseFormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	private Long m_administratorCaseFormNr;

	/**
	 * @return the m_administratorCaseFormNr
	 */
	@BsiCaseBeanProperty
	public Long getAdministratorCaseFormNr() {
		return m_administratorCaseFormNr;
	}

	/**
	 * @param administratorCaseFormNr
	 *          the m_administratorCaseFormNr to set
	 */
	@BsiCaseBeanProperty
	public void setAdministratorCaseFormNr(Long administratorCaseFormNr) {
		this.m_administratorCaseFormNr = administratorCaseFormNr;
	}
}
