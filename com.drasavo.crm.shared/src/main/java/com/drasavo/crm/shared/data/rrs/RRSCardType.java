/*
 * Card kinds used in RRS inquiries, serialized to XML by constant name.
 */
package com.drasavo.crm.shared.data.rrs;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum RRSCardType {
	MAIN_CARD, // Hauptkarte
	ADDITIONAL_CARD, // Zusatzkarte
	PARTNER_CARD, // Partnerkarte
	DOUBLE_CARD, // Doppelkarte
}
