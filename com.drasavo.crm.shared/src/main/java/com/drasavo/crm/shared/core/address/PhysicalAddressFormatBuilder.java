package com.drasavo.crm.shared.core.address;

/**
 * Builds the pattern of a postal address: one line per part, each part a placeholder in braces that
 * {@link PhysicalAddressFormatter} replaces by the address' value.
 */
public class PhysicalAddressFormatBuilder {
  /**
   * Placeholders. A pattern may use any subset of them in any order, and an absent one simply
   * prints nothing.
   */
  public static final String RECIPIENT = "{recipient}";
  public static final String COMPANY = "{company}";
  public static final String STREET = "{street}";
  public static final String ADDITIONAL_LINE_1 = "{additionalLine1}";
  public static final String ADDITIONAL_LINE_2 = "{additionalLine2}";
  public static final String PO_BOX = "{poBox}";
  public static final String ZIP_CODE = "{zipCode}";
  public static final String CITY = "{city}";
  public static final String STATE = "{state}";
  public static final String COUNTRY = "{country}";

  /**
   * @return the default pattern
   */
  @Override
  public String toString() {
    // Zip code and city share a line, separated by one space; every other part has its own line.
    // Example: zip 1234 and city Town give the line "1234 Town".
    return RECIPIENT + "\n" + COMPANY + "\n" + STREET + "\n" + ADDITIONAL_LINE_1 + "\n" + ADDITIONAL_LINE_2 + "\n" + PO_BOX + "\n" + ZIP_CODE + " " + CITY + "\n" + STATE + "\n" + COUNTRY;
  }
}
