/*
 * Relationship kinds for the RRS check, written to XML by constant name.
 */
package com.drasavo.crm.shared.data.rrs;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum RRSBusinessRelationShipType {
	MainCard, FirstAdditionalCard, SecondAdditionalCard, CorpCardRepresentative, CorpCardHolder
}
