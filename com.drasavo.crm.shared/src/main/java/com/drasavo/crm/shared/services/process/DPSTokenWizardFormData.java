/*
 * Holds the state of a token wizard with the same bean properties and field data as the customer
 * search wizard data: person, company and credit card numbers, search hits and a nested search
 * form data, plus contact type, prospect and caller info fields. Unlike that class it extends
 * Scout's AbstractFormData directly. The bean properties are plain getter and setter pairs without
 * checks, and the three fields are looked up by class through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.workflow.CustomerSearchHit;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class DPSTokenWizardFormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	public DPSTokenWizardFormData() {
	}

	private Long m_personNr;
	/**
	 * The setter stores the given array reference as it is, so edits the caller makes to the array
	 * afterwards are seen here too.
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

	/**
	 * The returned field data wraps a Long; an unset value reads as null from getValue.
	 */
	public ContactType getContactType() {
		return getFieldByClass(ContactType.class);
	}

	/**
	 * The Prospect field holds a Boolean, so it has three states: true, false and null when
	 * nothing was set.
	 */
	public Prospect getProspect() {
		return getFieldByClass(Prospect.class);

	}

	public CallerInfo getCallerInfo() {
		return getFieldByClass(CallerInfo.class);
	}

	public class ContactType extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	public class Prospect extends AbstractValueFieldData<Boolean> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * CallerInfo takes all of its members from AbstractCallerInfoBoxData and only fixes the
	 * serialVersionUID.
	 */
	public class CallerInfo extends AbstractCallerInfoBoxData {
		private static final long serialVersionUID = 1L;
	}
}
