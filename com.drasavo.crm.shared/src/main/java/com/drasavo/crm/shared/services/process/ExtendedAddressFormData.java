/*
 * Transfers one extended address between a Scout form and its service as twenty-two value fields.
 * Usage, address type, name parts, company name, street lines, PO box, zip code, city, county,
 * state, country, phone, fax, mobile and e-mail are strings. Validity start, validity end and
 * capture date are Date values. Each getter returns the inner field data instance for its class
 * via getFieldByClass, and each value is read or set on that instance and stays null until set.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class ExtendedAddressFormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	/**
	 * The getters below rely on the inherited constructor having set up the inner field data
	 * instances, so they are usable right after construction.
	 */
	public ExtendedAddressFormData() {
		super();
	}

	public Usage getUsage() {
		return getFieldByClass(Usage.class);
	}

	public Name getName() {
		return getFieldByClass(Name.class);
	}

	public POBox getPOBox() {
		return getFieldByClass(POBox.class);
	}

	public Phone1 getPhone1() {
		return getFieldByClass(Phone1.class);
	}

	public Street1 getStreet1() {
		return getFieldByClass(Street1.class);
	}

	public CompanyName getCompanyName() {
		return getFieldByClass(CompanyName.class);
	}

	public ValidFrom getValidFrom() {
		return getFieldByClass(ValidFrom.class);
	}

	public ValidUntil getValidUntil() {
		return getFieldByClass(ValidUntil.class);
	}

	public Phone2 getPhone2() {
		return getFieldByClass(Phone2.class);
	}

	public EMail getEMail() {
		return getFieldByClass(EMail.class);
	}

	public ZipCode getZipCode() {
		return getFieldByClass(ZipCode.class);
	}

	public CountryState getCountryState() {
		return getFieldByClass(CountryState.class);
	}

	public Middlename getMiddlename() {
		return getFieldByClass(Middlename.class);
	}

	public Street2 getStreet2() {
		return getFieldByClass(Street2.class);
	}

	public Country getCountry() {
		return getFieldByClass(Country.class);
	}

	public FirstName getFirstName() {
		return getFieldByClass(FirstName.class);
	}

	public CaptureDate getCaptureDate() {
		return getFieldByClass(CaptureDate.class);
	}

	public City getCity() {
		return getFieldByClass(City.class);
	}

	public County getCounty() {
		return getFieldByClass(County.class);
	}

	public AddressType getAddressType() {
		return getFieldByClass(AddressType.class);
	}

	public Fax getFax() {
		return getFieldByClass(Fax.class);
	}

	public Mobile getMobile() {
		return getFieldByClass(Mobile.class);
	}

	/**
	 * Usage and AddressType are free String values here, not numeric codes, so any text passes
	 * through unchanged.
	 */
	public class Usage extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class Name extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class POBox extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Phone1, Phone2, Fax and Mobile are kept as String, so characters such as a leading plus sign
	 * or spaces stay exactly as entered.
	 */
	public class Phone1 extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class Street1 extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class CompanyName extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * ValidFrom and ValidUntil are independent Date fields, and nothing in this class compares
	 * them. A range whose end lies before its start is stored as given.
	 */
	public class ValidFrom extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	public class ValidUntil extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	public class Phone2 extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class EMail extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class ZipCode extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class CountryState extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class Middlename extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class Street2 extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Country, CountryState and County are each plain strings, and this class enforces no link
	 * between them.
	 */
	public class Country extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class FirstName extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * CaptureDate is a separate Date from the validity range and is not derived from either end of
	 * it.
	 */
	public class CaptureDate extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	public class City extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class County extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class AddressType extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class Fax extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class Mobile extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}
}
