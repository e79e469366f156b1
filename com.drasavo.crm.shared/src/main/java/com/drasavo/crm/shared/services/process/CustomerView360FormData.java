/*
 * Carries the fields of a customer overview form: one numeric key held as a bean property plus
 * eighteen value field data objects, each fetched by its inner class through getFieldByClass.
 * Sixteen of the fields hold String values and two hold Date values (Birthdate and OpeningDate).
 * The data is passed between form and service as values only and holds no logic, so any parsing or
 * formatting of these texts is left to the code that fills or reads it.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class CustomerView360FormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	public CustomerView360FormData() {
	}

	/**
	 * Numeric key of the record shown, kept apart from the field data so it travels as a bean
	 * property without being one of the displayed fields.
	 */
	private Long m_customerView360Nr;

	@BsiCaseBeanProperty
	public Long getCustomerView360Nr() {
		return m_customerView360Nr;
	}

	@BsiCaseBeanProperty
	public void setCustomerView360Nr(Long customerView360Nr) {
		m_customerView360Nr = customerView360Nr;
	}

	/**
	 * Each getter below returns the field data instance for its class, not the value itself; call
	 * getValue on it to read the content and setValue to change it.
	 */
	public Salutation getSalutation() {
		return getFieldByClass(Salutation.class);
	}

	public Name getName() {
		return getFieldByClass(Name.class);
	}

	public FirstName getFirstName() {
		return getFieldByClass(FirstName.class);
	}

	/**
	 * Birthdate and OpeningDate are the only fields typed as Date, so callers must hand them a
	 * java.util.Date rather than text.
	 */
	public Birthdate getBirthdate() {
		return getFieldByClass(Birthdate.class);
	}

	public Language getLanguage() {
		return getFieldByClass(Language.class);
	}

	public SpecialCustomer getSpecialCustomer() {
		return getFieldByClass(SpecialCustomer.class);
	}
	
	public Role getRole() {
		return getFieldByClass(Role.class);
	}
	
	public Status getStatus() {
		return getFieldByClass(Status.class);
	}
	
	public UsageType getUsageType() {
		return getFieldByClass(UsageType.class);
	}
	
	public Address getAddress() {
		return getFieldByClass(Address.class);
	}
	
	public ZipCode getZipCode() {
		return getFieldByClass(ZipCode.class);
	}
	
	public City getCity() {
		return getFieldByClass(City.class);
	}
	
	public Country getCountry() {
		return getFieldByClass(Country.class);
	}
	
	
	public ClientID getClientID() {
		return getFieldByClass(ClientID.class);
	}	
	
	public OpeningDate getOpeningDate() {
		return getFieldByClass(OpeningDate.class);
	}
	
	/**
	 * The limit, sales and turnover figures are typed as String, so they reach callers as text and
	 * must be parsed before any arithmetic.
	 */
	public GlobelLimit getGlobelLimit() {
		return getFieldByClass(GlobelLimit.class);
	}
	
	public Sales getSales() {
		return getFieldByClass(Sales.class);
	}
	
	public CashTurnovers getCashTurnovers() {
		return getFieldByClass(CashTurnovers.class);
	}

	/**
	 * Every field class declares only a serialVersionUID, so its behaviour comes entirely from
	 * AbstractValueFieldData with the generic type chosen here.
	 */
	public class Salutation extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}
	public class Name extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}
	
	public class FirstName extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}
	
	public class Birthdate extends AbstractValueFieldData<Date> {

		private static final long serialVersionUID = 1L;

	}
	public class Language extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}
	public class SpecialCustomer extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}
	
	public class Role extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}
	
	public class Status extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}
	
	public class UsageType extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}
	
	public class Address extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}
	
	public class ZipCode extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}
	
	public class City extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}
	
	public class Country extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}

	/**
	 * ClientID is a String even though it is an identifier, so leading zeros or letters survive
	 * unchanged.
	 */
	public class ClientID extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}
	
	public class OpeningDate extends AbstractValueFieldData<Date> {

		private static final long serialVersionUID = 1L;

	}
	
	public class GlobelLimit extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}
	
	public class Sales extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}
	
	public class CashTurnovers extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}

}
