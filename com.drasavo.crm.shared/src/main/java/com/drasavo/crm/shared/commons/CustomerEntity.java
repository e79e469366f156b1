/*
 * Holds one customer's classification together with the company and person records it may refer
 * to, and resolves from them the number or ID of the customer that heads the relationship. The
 * caller sets the type and the matching records through the setters, then asks one of the two
 * resolver methods. Each resolver reads a different record depending on the type, so the record
 * that type needs must be set beforehand.
 */
package com.drasavo.crm.shared.commons;

import com.drasavo.crm.shared.services.process.zalvovio.CompanyBean;
import com.drasavo.crm.shared.services.process.zalvovio.PersonBean;

import java.io.Serializable;

public class CustomerEntity implements Serializable {

	private IdentifiableCustomerType customerType;
	private CompanyBean topLevelCompany;
	private PersonBean mainCustomer;
	private PersonBean customer;

	public IdentifiableCustomerType getCustomerType() {
		return customerType;
	}

	public void setCustomerType(IdentifiableCustomerType customerType) {
		this.customerType = customerType;
	}

	public CompanyBean getTopLevelCompany() {
		return topLevelCompany;
	}

	public void setTopLevelCompany(CompanyBean topLevelCompany) {
		this.topLevelCompany = topLevelCompany;
	}

	public PersonBean getMainCustomer() {
		return mainCustomer;
	}

	public void setMainCustomer(PersonBean mainCustomer) {
		this.mainCustomer = mainCustomer;
	}

	public PersonBean getCustomer() {
		return customer;
	}

	public void setCustomer(PersonBean customer) {
		this.customer = customer;
	}

	/**
	 * Picks the number by type: company number for FIRMEN_KARTEINHABER and TOP_LEVEL, the
	 * customer's own person number for MAIN_CUSTOMER, and the main customer's for
	 * SUPPLEMENTARY_CUSTOMER. A null type, UNKNOWN and ANTRAGSTELLER_MC all yield null. If the
	 * record for the chosen case is unset, the call throws NullPointerException.
	 */
	public Long getMainCustomerOrTopLevelCustomerNr() {
		if (getCustomerType() != null) {
			switch (getCustomerType()) {
			case FIRMEN_KARTEINHABER:
				return getTopLevelCompany().getCompanyNr();
			case MAIN_CUSTOMER:
				return getCustomer().getPersonNr();
			case SUPPLEMENTARY_CUSTOMER:
				return getMainCustomer().getPersonNr();
			case TOP_LEVEL:
				return getTopLevelCompany().getCompanyNr();
			case UNKNOWN:
				return null;
			default:
				return null;
			}
		}
		return null;
	}

	/**
	 * Uses the same type-to-record mapping as the number resolver but returns the ID string; every
	 * type without its own case, including ANTRAGSTELLER_MC, returns null.
	 */
	public String getMainCustomerOrTopLevelAdvCustomerId() {
		if (getCustomerType() != null) {
			switch (getCustomerType()) {
			case FIRMEN_KARTEINHABER:
				return getTopLevelCompany().getAdvCustomerID();
			case MAIN_CUSTOMER:
				return getCustomer().getAdvCustomerID();
			case SUPPLEMENTARY_CUSTOMER:
				return getMainCustomer().getAdvCustomerID();
			case TOP_LEVEL:
				return getTopLevelCompany().getAdvCustomerID();
			default:
				return null;
			}
		}
		return null;
	}

}
