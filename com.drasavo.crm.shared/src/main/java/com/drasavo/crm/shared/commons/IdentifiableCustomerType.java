/*
 * Customer roles used to choose which record identifies a customer; toString gives a readable
 * label, while JAXB writes the constant names because no constant carries @XmlEnumValue.
 */
package com.drasavo.crm.shared.commons;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlEnum(String.class)
public enum IdentifiableCustomerType {

	UNKNOWN("Unknown"),

	MAIN_CUSTOMER("MainCustomer"),

	ANTRAGSTELLER_MC("AntragstellerMC"),

	SUPPLEMENTARY_CUSTOMER("SupplementaryCustomer"),

	FIRMEN_KARTEINHABER("FirmenKarteninhaber"),

	TOP_LEVEL("TopLevel");

	private final String name;

	private IdentifiableCustomerType(String s) {
		name = s;
	}

	@Override
	public String toString() {
		return this.name;
	}

}
