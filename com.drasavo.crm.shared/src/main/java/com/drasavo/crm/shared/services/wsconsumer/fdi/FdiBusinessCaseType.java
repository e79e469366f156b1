package com.drasavo.crm.shared.services.wsconsumer.fdi;

/**
 * Enum describing the FDI Business Cases as they are to be sent with the Web
 * Service requests
 */
public enum FdiBusinessCaseType {

  /**
   * ID = 011007 Changes the status of a given account
   */
  BC_BLOCKING("011007"),
  /**
   * ID = 011005 Get one or more limits on a given card
   */
  BC_BROWSE_LIMIT("011005"),
  /**
   * ID = 011012 Ping the fdi host
   */
  BC_PING("011012"),
  /**
   * ID = 011010 Replace a given card
   */
  BC_REPLACE_CARD("011010"),
  /**
   * ID = 011006 Update one or more limits on a given card
   */
  BC_UPDATE_LIMIT("011006");

  /**
   * The six-digit code string is what goes on the wire; the constant name is only for Java
   * callers, so renaming a constant is harmless but editing the string changes the request.
   */
  private String typeString;

  private FdiBusinessCaseType(String typeString) {
    this.typeString = typeString;
  }

  /**
   * @return Business Case as String
   */
  public String getBusinessCase() {
    // Returns the code exactly as given to the constructor, for example "011012" for BC_PING.
    return this.typeString;
  }
}
