/*
 * Holds one postal address record: a bean property for the address number plus four value-field
 * holders, for ZIP code, city, state or province, and country. The first three hold Strings and
 * Country holds a Long. Each field getter fetches its holder through the inherited
 * getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class AddressFormData extends AbstractFormData {
	private static IScoutLogger logger = ScoutLogManager.getLogger(AddressFormData.class);

	private static final long serialVersionUID = 1L;

	private Long m_addressNr;

	/**
	 * @return the m_addressNr
	 */
	public Long getAddressNr() {
		return m_addressNr;
	}

	/**
	 * @param addressNr
	 *          the m_addressNr to set
	 */
	public void setAddressNr(Long addressNr) {
		// A plain property with no holder, so it carries only the value last passed in.
		this.m_addressNr = addressNr;
	}

	// Sort: 1 Getter 2 Field-Class

	public ZIPCode getZIPCode() {
		return getFieldByClass(ZIPCode.class);
	}

	public City getCity() {
		return getFieldByClass(City.class);
	}

	public StateProvince getStateProvince() {
		return getFieldByClass(StateProvince.class);
	}

	public Country getCountry() {
		return getFieldByClass(Country.class);
	}

	@Order(10.0d)
	public class ZIPCode extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}

	@Order(20.0d)
	public class City extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}

	@Order(30.0d)
	public class StateProvince extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}

	/**
	 * Unlike the other three holders, Country holds a Long rather than text.
	 */
	@Order(40.0d)
	public class Country extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;
	}
}
