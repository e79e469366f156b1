/*
 * Moves the values of one company address, plus a salutation and a person's name, as an Eclipse
 * Scout form data bean. Each nested class holds one typed value, and each getter finds that holder
 * with getFieldByClass, so callers read and write through it, for example getStreet().getValue()
 * and getStreet().setValue(...). Most address parts are Strings. AddressType and City hold Long
 * values instead. ValidFrom and ValidUntil hold Dates. Temporary, MainAddress and
 * UseAlternativeAddressFields hold Boolean flags.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

/**
 * Each getter finds its holder by the nested class object, so a getter and its class must stay
 * paired; renaming one without the other breaks the lookup.
 */
public class CompanyAddressTableFormData extends AbstractFormData {
	/**
	 * AbstractFormData beans are serialized. A fixed version id keeps instances from the same
	 * class layout readable on both sides.
	 */
	private static final long serialVersionUID = 1L;

	public CompanyAddressTableFormData() {
	}

	/**
	 * Returns the holder that this bean owns, not a copy, so setValue on the result changes this
	 * bean's data.
	 */
	public AddressType getAddressType() {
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

	public Phone getPhone() {
		return getFieldByClass(Phone.class);
	}

	public Fax getFax() {
		return getFieldByClass(Fax.class);
	}

	public EMail getEMail() {
		return getFieldByClass(EMail.class);
	}

	public Www getWww() {
		return getFieldByClass(Www.class);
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
	 * Typed Long, so getValue() yields a Long, or null when nothing was set, rather than text.
	 */
	public class AddressType extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;

		public AddressType() {
		}
	}

	public class AdditionalName extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;

		public AdditionalName() {
		}
	}

	public class Street extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;

		public Street() {
		}
	}

	public class POBox extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;

		public POBox() {
		}
	}

	/**
	 * Unlike Street and POBox, City holds a Long, so the city cannot be stored here as free text.
	 */
	public class City extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;

		public City() {
		}
	}

	public class Phone extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;

		public Phone() {
		}
	}

	public class Fax extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;

		public Fax() {
		}
	}

	public class EMail extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;

		public EMail() {
		}
	}

	public class Www extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;

		public Www() {
		}
	}

	/**
	 * ValidFrom and ValidUntil are independent Dates. Nothing in this bean checks that ValidFrom
	 * comes before ValidUntil.
	 */
	public class ValidFrom extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;

		public ValidFrom() {
		}
	}

	public class ValidUntil extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;

		public ValidUntil() {
		}
	}

	/**
	 * Uses the Boolean wrapper, so an unset flag reads as null rather than false. Callers that
	 * unbox it must handle null.
	 */
	public class Temporary extends AbstractValueFieldData<Boolean> {
		private static final long serialVersionUID = 1L;

		public Temporary() {
		}
	}

	public class MainAddress extends AbstractValueFieldData<Boolean> {
		private static final long serialVersionUID = 1L;

		public MainAddress() {
		}
	}

	/**
	 * Same Boolean rule as Temporary: null, true and false are three distinct states.
	 */
	public class UseAlternativeAddressFields extends AbstractValueFieldData<Boolean> {
		private static final long serialVersionUID = 1L;

		public UseAlternativeAddressFields() {
		}
	}

	/**
	 * Salutation and the name fields are plain Strings kept in the same bean as the address
	 * fields.
	 */
	public class Salutation extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;

		public Salutation() {
		}
	}

	public class FirstName extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;

		public FirstName() {
		}
	}

	public class MiddleName extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;

		public MiddleName() {
		}
	}

	public class LastName extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;

		public LastName() {
		}
	}
}
