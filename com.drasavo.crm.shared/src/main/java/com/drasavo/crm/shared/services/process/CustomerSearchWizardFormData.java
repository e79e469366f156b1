/*
 * Holds the state of a customer search wizard as plain bean properties: the chosen person, company
 * and credit card numbers, the search hits and a nested search form data. Next to them sit three
 * field data objects (contact type, prospect flag and caller info) that are reached by class
 * through getFieldByClass. Each property is read and written only through its own getter and
 * setter, with no checks, so null stays null.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.workflow.CustomerSearchHit;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CustomerSearchWizardFormData extends AbstractZalvovioFormData{

	private static final long serialVersionUID = 1L;

	public CustomerSearchWizardFormData() {
	}

	private Long m_personNr;
	/**
	 * The setter keeps the caller's array itself rather than a copy, so later changes to that
	 * array show through getCustomerSearchHits.
	 */
	private CustomerSearchHit[] m_customerSearchHits;
	private SimpleCustomerWizardSearchFormData m_customerSearchFormData;
	private Long m_companyNr;
	private Long m_creditCardNr;

	@BsiCaseBeanProperty
	public Long getPersonNr() {
		return m_personNr;
	}

	@BsiCaseBeanProperty
	public void setPersonNr(Long personNr) {
		m_personNr = personNr;
	}

	@BsiCaseBeanProperty
	public CustomerSearchHit[] getCustomerSearchHits() {
		return m_customerSearchHits;
	}

	@BsiCaseBeanProperty
	public void setCustomerSearchHits(CustomerSearchHit[] customerSearchHits) {
		m_customerSearchHits = customerSearchHits;
	}

	@BsiCaseBeanProperty
	public SimpleCustomerWizardSearchFormData getCustomerSearchFormData() {
		return m_customerSearchFormData;
	}

	@BsiCaseBeanProperty
	public void setCustomerSearchFormData(SimpleCustomerWizardSearchFormData customerSearchFormData) {
		m_customerSearchFormData = customerSearchFormData;
	}

	@BsiCaseBeanProperty
	public Long getCompanyNr() {
		return m_companyNr;
	}

	@BsiCaseBeanProperty
	public void setCompanyNr(Long companyNr) {
		m_companyNr = companyNr;
	}

	@BsiCaseBeanProperty
	public Long getCreditCardNr() {
		return m_creditCardNr;
	}

	@BsiCaseBeanProperty
	public void setCreditCardNr(Long creditCardNr) {
		m_creditCardNr = creditCardNr;
	}

	public ContactType getContactType() {
		// getFieldByClass finds the field data instance registered for the given inner class, so
		// the Long inside it is the contact type value that callers read and set.
		return getFieldByClass(ContactType.class);
	}

	public Prospect getProspect() {
		return getFieldByClass(Prospect.class);

	}

	public CallerInfo getCallerInfo() {
		return getFieldByClass(CallerInfo.class);
	}

	/**
	 * These inner field classes are non-static, so each instance is bound to the enclosing form
	 * data object it was created for.
	 */
	public class ContactType extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	public class Prospect extends AbstractValueFieldData<Boolean> {
		private static final long serialVersionUID = 1L;
	}

	public class CallerInfo extends AbstractCallerInfoBoxData {
		private static final long serialVersionUID = 1L;
	}
}
