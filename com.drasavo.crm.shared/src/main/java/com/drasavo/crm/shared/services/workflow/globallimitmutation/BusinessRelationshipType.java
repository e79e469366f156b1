/*
 * Maps business relationship kinds to the exact strings used in XML. JAXB uses the XmlEnumValue
 * annotations, while value() and fromValue() let code convert by hand with the same strings.
 */
package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "businessRelationshipType", namespace = "http://crm.example/crm/shared/services/workflow/globalLimitMutationModelShared_1_0_0/")
@XmlEnum
public enum BusinessRelationshipType {

  @XmlEnumValue("MainCard")
  MAIN_CARD("MainCard"),
  @XmlEnumValue("FirstAdditionalCard")
  FIRST_ADDITIONAL_CARD("FirstAdditionalCard"),
  @XmlEnumValue("SecondAdditionalCard")
  SECOND_ADDITIONAL_CARD("SecondAdditionalCard"),
  @XmlEnumValue("CorporationCardRepresentative")
  CORPORATION_CARD_REPRESENTATIVE("CorporationCardRepresentative"),
  @XmlEnumValue("CorporationCardHolder;")
  CORPORATION_CARD_HOLDER("CorporationCardHolder;");
  /**
   * Holds the same string as the constant's XmlEnumValue, so manual and JAXB conversion agree.
   */
  private final String value;

  BusinessRelationshipType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Scans the constants in declaration order and compares each stored string with exact,
   * case-sensitive equals. "MainCard" returns MAIN_CARD, but "maincard" and null match nothing and
   * throw IllegalArgumentException.
   */
  public static BusinessRelationshipType fromValue(String v) {
    for (BusinessRelationshipType c : BusinessRelationshipType.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
