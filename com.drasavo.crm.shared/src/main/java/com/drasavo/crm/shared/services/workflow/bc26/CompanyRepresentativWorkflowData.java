/*
 * Holds values of the company representative workflow that callers set directly, rather than
 * deriving them from step data. No constructor here calls initConfig, so a caller must run it to
 * set the definition number and the IS_COMPANYREPRESENTATIV_WF context flag.
 */
package com.drasavo.crm.shared.services.workflow.bc26;

import org.eclipse.scout.commons.NumberUtility;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowData;

public class CompanyRepresentativWorkflowData extends AbstractZalvovioCRMWorkflowData {
	private static final long serialVersionUID = 1L;

	public static final long DEFINITION_NR = 700003L;
	private Long m_legalForm;
	/**
	 * These primitive flags start as false until their setters are called.
	 */
	private boolean m_delegationAgreement;
	private boolean m_commercialRegisterEntry;
	private boolean m_delcredere;
	private String m_clientId;
	private String m_dip;
	private Double m_globalLimit;

	public Long getLegalForm() {
		// Setter and getter both map null to -1, so this never returns null; a new instance or
		// setLegalForm(null) both give -1.
		return NumberUtility.nvl(m_legalForm, Long.valueOf(-1));
	}

	public void setLegalForm(Long legalForm) {
		this.m_legalForm = NumberUtility.nvl(legalForm, Long.valueOf(-1));
	}

	public boolean hasDelegationAgreement() {
		return m_delegationAgreement;
	}

	public void setDelegationAgreement(boolean delegationAgreement) {
		this.m_delegationAgreement = delegationAgreement;

	}

	public boolean hasCommercialRegisterEntry() {
		return m_commercialRegisterEntry;
	}

	public void setCommercialRegisterEntry(boolean commercialRegisterEntry) {
		this.m_commercialRegisterEntry = commercialRegisterEntry;
	}

	public void setDelcredere(boolean delcredere) {
		this.m_delcredere = delcredere;
	}

	public boolean isDelcredere() {
		return m_delcredere;
	}

	public void initConfig() {
		setDefinitionNr(CompanyRepresentativWorkflowData.DEFINITION_NR);
		getWorkflowContext().setPropertyValue("IS_COMPANYREPRESENTATIV_WF", true);
	}

	public String getClientId() {
		return m_clientId;
	}

	public void setClientId(String clientId) {
		this.m_clientId = clientId;
	}

	public void setDip(String dip) {
		this.m_dip = dip;
	}

	public String getDip() {
		return m_dip;
	}

	public void setGlobalLimit(Double globalLimit) {
		this.m_globalLimit = globalLimit;
	}

	/**
	 * No default applies here, so the limit stays null until it is set.
	 */
	public Double getGlobalLimit() {
		return m_globalLimit;
	}
}
