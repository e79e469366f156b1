/*
 * Maps the four card kinds to their XML strings, with value() and fromValue() converting by hand.
 */
package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "cardType", namespace = "http://crm.example/crm/shared/services/workflow/globalLimitMutationModelShared_1_0_0/")
@XmlEnum
public enum CardType {

  @XmlEnumValue("MainCard")
  MAIN_CARD("MainCard"),
  @XmlEnumValue("AdditionalCard")
  ADDITIONAL_CARD("AdditionalCard"),
  @XmlEnumValue("PartnerCard")
  PARTNER_CARD("PartnerCard"),
  @XmlEnumValue("DoubleCard")
  DOUBLE_CARD("DoubleCard");
  private final String value;

  CardType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Linear exact match on the stored strings. "PartnerCard" returns PARTNER_CARD, and any unknown
   * or null input throws IllegalArgumentException.
   */
  public static CardType fromValue(String v) {
    for (CardType c : CardType.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
