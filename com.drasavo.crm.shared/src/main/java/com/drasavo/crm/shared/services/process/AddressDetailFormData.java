/*
 * Carries the values of one address detail between form and service as a plain data object. Four
 * bean properties (person, company, type and an event valid-from date) sit beside fifteen
 * value-field holders, one per inner class. Each field getter passes its inner class to the
 * inherited getFieldByClass and returns the holder instance of that class. Callers therefore read
 * and write a field through the holder, as in getStreet().getValue(), and not through a member of
 * this class. The bean properties are plain fields with no holder, and the setters store exactly
 * what they are given.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class AddressDetailFormData extends AbstractFormData {

	/**
	 * Fixed at 1, so serialized instances keep the same version id while the class shape changes.
	 */
	private static final long serialVersionUID = 1L;

	private Long m_personNr;

	/**
	 * Kept apart from the ValidFrom field holder: setting this property leaves the holder's value
	 * untouched, and the reverse is also true.
	 */
	private Date m_evtValidFrom;
	/**
	 * A plain Long property; it is unrelated to the AddressType field holder below, although both
	 * hold a Long.
	 */
	private Long m_typeUid;
	private Long m_companyNr;

	/**
	 * @return the m_personNr
	 */
	@BsiCaseBeanProperty
	public Long getPersonNr() {
		return m_personNr;
	}

	/**
	 * @param personNr
	 *          the m_personNr to set
	 */
	@BsiCaseBeanProperty
	public void setPersonNr(Long personNr) {
		this.m_personNr = personNr;
	}

	/**
	 * @return the m_evtValidFrom
	 */
	@BsiCaseBeanProperty
	public Date getEvtValidFrom() {
		return m_evtValidFrom;
	}

	/**
	 * @param evtValidFrom
	 *          the m_evtValidFrom to set
	 */
	@BsiCaseBeanProperty
	public void setEvtValidFrom(Date evtValidFrom) {
		this.m_evtValidFrom = evtValidFrom;
	}

	/**
	 * @return the m_typeUid
	 */
	@BsiCaseBeanProperty
	public Long getTypeUid() {
		return m_typeUid;
	}

	/**
	 * @param typeUid
	 *          the m_typeUid to set
	 */
	@BsiCaseBeanProperty
	public void setTypeUid(Long typeUid) {
		this.m_typeUid = typeUid;
	}

	/**
	 * @return the m_companyNr
	 */
	@BsiCaseBeanProperty
	public Long getCompanyNr() {
		return m_companyNr;
	}

	/**
	 * @param companyNr
	 *          the m_companyNr to set
	 */
	@BsiCaseBeanProperty
	public void setCompanyNr(Long companyNr) {
		this.m_companyNr = companyNr;
	}

	// Sort: 1 Getter 2 Field-Class

	public AddressType getAddressType() {
		// The inner class is the lookup key, so renaming, moving or deleting an inner class
		// changes which holder the matching getter can reach.
		return getFieldByClass(AddressType.class);
	}

	public AdditionalName getAdditionalName() {
		return getFieldByClass(AdditionalName.class);
	}

	public Street getStreet() {
		return getFieldByClass(Street.class);
	}

	public POBox getPOBox() {
		return getFieldByClass(POBox.class);
	}

	public City getCity() {
		return getFieldByClass(City.class);
	}

	public State getState() {
		return getFieldByClass(State.class);
	}

	public ValidFrom getValidFrom() {
		return getFieldByClass(ValidFrom.class);
	}

	public ValidUntil getValidUntil() {
		return getFieldByClass(ValidUntil.class);
	}

	public Temporary getTemporary() {
		return getFieldByClass(Temporary.class);
	}

	public MainAddress getMainAddress() {
		return getFieldByClass(MainAddress.class);
	}

	public UseAlternativeAddressFields getUseAlternativeAddressFields() {
		return getFieldByClass(UseAlternativeAddressFields.class);
	}

	public Salutation getSalutation() {
		return getFieldByClass(Salutation.class);
	}

	public FirstName getFirstName() {
		return getFieldByClass(FirstName.class);
	}

	public MiddleName getMiddleName() {
		return getFieldByClass(MiddleName.class);
	}

	public LastName getLastName() {
		return getFieldByClass(LastName.class);
	}

	/**
	 * Holds a single Long value; null is possible because the type parameter is the boxed Long.
	 */
	public class AddressType extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;
	}

	public class AdditionalName extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}

	public class Street extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}

	public class POBox extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}

	/**
	 * Holds a Long, not a String as AddressFormData.City does, so a value copied between the two
	 * forms needs conversion.
	 */
	public class City extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;
	}

	public class State extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}

	/**
	 * ValidFrom and ValidUntil each hold one Date. Nothing here checks that ValidFrom comes before
	 * ValidUntil.
	 */
	public class ValidFrom extends AbstractValueFieldData<Date> {

		private static final long serialVersionUID = 1L;
	}

	public class ValidUntil extends AbstractValueFieldData<Date> {

		private static final long serialVersionUID = 1L;
	}

	/**
	 * Temporary, MainAddress and UseAlternativeAddressFields hold a boxed Boolean, so each can be
	 * null as well as true or false.
	 */
	public class Temporary extends AbstractValueFieldData<Boolean> {

		private static final long serialVersionUID = 1L;
	}

	public class MainAddress extends AbstractValueFieldData<Boolean> {

		private static final long serialVersionUID = 1L;
	}

	public class UseAlternativeAddressFields extends AbstractValueFieldData<Boolean> {

		private static final long serialVersionUID = 1L;
	}

	/**
	 * Salutation holds a Long, while the three name holders that follow hold Strings.
	 */
	public class Salutation extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;
	}

	public class FirstName extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}

	public class MiddleName extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}

	public class LastName extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}
}
