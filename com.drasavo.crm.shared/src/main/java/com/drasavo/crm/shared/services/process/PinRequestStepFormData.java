/*
 * Carries the data of a PIN request step: the PIN number and card number as plain bean properties,
 * plus six field-data holders that the getters fetch by inner class through the inherited
 * getFieldByClass. Only the four accessors of the two bean properties carry BsiCaseBeanProperty;
 * the holder getters are not annotated.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class PinRequestStepFormData extends AbstractZalvovioFormData {

	private static final long serialVersionUID = 1L;

	/**
	 * Plain Long fields rather than value holders, so a null here cannot be told apart from a
	 * value that was never set.
	 */
	private Long m_pinNr;
	private Long m_cardNr;

	@BsiCaseBeanProperty
	public Long getPinNr() {
		return m_pinNr;
	}

	@BsiCaseBeanProperty
	public void setPinNr(Long pinNr) {
		m_pinNr = pinNr;
	}

	@BsiCaseBeanProperty
	public Long getCardNr() {
		return m_cardNr;
	}

	@BsiCaseBeanProperty
	public void setCardNr(Long cardNr) {
		m_cardNr = cardNr;
	}

	/**
	 * Each holder getter returns the instance registered for its inner class rather than a new
	 * object, so a value set on the returned holder stays in this form data.
	 */
	public AddressData getAddressData() {
		return getFieldByClass(AddressData.class);
	}

	public AddressDataCompany getAddressDataCompany() {
		return getFieldByClass(AddressDataCompany.class);
	}

	public AddressDataBusiness getAddressDataBusiness() {
		return getFieldByClass(AddressDataBusiness.class);
	}

	public POBoxCity getPOBoxCity() {
		return getFieldByClass(POBoxCity.class);
	}

	public Address getAddress() {
		return getFieldByClass(Address.class);
	}
	
	public PinRequestToFDI getPinRequestToFDI() {
		return getFieldByClass(PinRequestToFDI.class);
	}

	public class AddressData extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	public class AddressDataCompany extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	public class AddressDataBusiness extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	public class POBoxCity extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	/**
	 * Address is the only holder here typed as String; the four other address holders above carry
	 * Long values.
	 */
	public class Address extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}
	
	/**
	 * Boolean holder, so a null value stays distinct from false.
	 */
	public class PinRequestToFDI extends AbstractValueFieldData<Boolean> {
		
		private static final long serialVersionUID = 1L;
	}

}
