/*
 * Pairs each managed entity type with a display identifier string and maps a string back to its
 * constant.
 */
package com.drasavo.crm.shared.data.rrs;

public enum RRSManagedEntityType {
  PERSON_NR("Person"),
  COMPANY_NR("Company"),
  MCTL_NR("MCTL"),
  ACCOUNT_NR("Account"),
  CARD_NR("Card"),
  UNKNOWN_ENTITY_TYPE("Unknown Entity Type");

  private String identifier;

  private RRSManagedEntityType(String identifier) {
    this.identifier = identifier;
  }

  public String getIdentifier() {
    return identifier;
  }

  /**
   * Does a linear, case-sensitive scan and returns null, not UNKNOWN_ENTITY_TYPE, when nothing
   * matches or the input is null. "Card" gives CARD_NR, while "card" gives null.
   */
  public static RRSManagedEntityType getInputType(String identifier) {
    for (RRSManagedEntityType type : RRSManagedEntityType.values()) {
      if (type.identifier.equals(identifier)) {
        return type;
      }
    }
    return null;
  }
}
