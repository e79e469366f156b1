/*
 * Carries the data of a mobile card step. Three Long identifiers are held as annotated bean
 * properties. Field data holds an existing MSIDSN, an MSIDSN action, a customer reference number
 * box, an ABPBNummer and two warning texts. The identifiers live outside the field map, while the
 * field entries are looked up by class through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Extends AbstractZalvovioFormData rather than AbstractFormData, unlike the plain form data classes
 * in this package.
 */
public class MobileCardStepFormData extends AbstractZalvovioFormData {

	private static final long serialVersionUID = 1L;

	/**
	 * Each of these three holds null until its setter runs. Only the annotated getter and setter
	 * pairs reach them, so they are not seen by code that walks the field data.
	 */
	private Long m_workflowUid;
	private Long m_caseNr;
	private Long m_cardNr;

	@BsiCaseBeanProperty
	public Long getWorkflowUid() {
		return m_workflowUid;
	}

	@BsiCaseBeanProperty
	public void setWorkflowUid(Long workflowUid) {
		m_workflowUid = workflowUid;
	}

	@BsiCaseBeanProperty
	public Long getCaseNr() {
		return m_caseNr;
	}

	@BsiCaseBeanProperty
	public void setCaseNr(Long caseNr) {
		m_caseNr = caseNr;
	}

	@BsiCaseBeanProperty
	public Long getCardNr() {
		return m_cardNr;
	}

	@BsiCaseBeanProperty
	public void setCardNr(Long cardNr) {
		m_cardNr = cardNr;
	}

	public ExistingMSIDSN getExistingMSIDSN() {
		return getFieldByClass(ExistingMSIDSN.class);
	}

	public MSIDSNAction getMSIDSNAction() {
		return getFieldByClass(MSIDSNAction.class);
	}

	public CustomerReferenceNumber getCustomerReferenceNumber() {
		return getFieldByClass(CustomerReferenceNumber.class);
	}

	public ABPBNummer getABPBNummer() {
		return getFieldByClass(ABPBNummer.class);
	}

	public WarningUnlinkingMSIDSNTitle getWarningUnlinkingMSIDSNTitle() {
		return getFieldByClass(WarningUnlinkingMSIDSNTitle.class);
	}

	public WarningUnlinkingMSIDSN getWarningUnlinkingMSIDSN() {
		return getFieldByClass(WarningUnlinkingMSIDSN.class);
	}

	public class ExistingMSIDSN extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class MSIDSNAction extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Unlike its sibling fields, this one extends AbstractCustomerReferenceNumberBoxData rather
	 * than AbstractValueFieldData directly. What it holds is therefore defined by that class, but
	 * it is still fetched by class through getCustomerReferenceNumber.
	 */
	public class CustomerReferenceNumber extends AbstractCustomerReferenceNumberBoxData {
		private static final long serialVersionUID = 1L;
	}

	public class ABPBNummer extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * The warning title and warning text are kept as String values like any other field, so they
	 * travel with the rest of this form data.
	 */
	public class WarningUnlinkingMSIDSNTitle extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class WarningUnlinkingMSIDSN extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

}
