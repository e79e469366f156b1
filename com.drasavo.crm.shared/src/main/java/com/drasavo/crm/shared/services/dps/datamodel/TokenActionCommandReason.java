/*
 * Lists the reasons that go with a token action, pairing each constant with display text that
 * toString returns and fromString parses back.
 */
package com.drasavo.crm.shared.services.dps.datamodel;

public enum TokenActionCommandReason {

  ACCOUNT_CLOSED("Account Closed"),
  FRAUDOLENT_TRANSACTION("Fraudulent Transactions"),
  NO_FRAUDOLENT_TRANSACTION("No Fraudulent Transactions"),
  DEVICE_LOST("Device Lost"),
  TOKEN_DEVICE_FOUND("Token Device Found or not Stolen"),
  OTHER("Other"),
  CONFIRMED_CARDHOLDER_IDENTITY("Confirmed Cardholder Identity"),
  DEVICE_STOLEN("Device Stolen"),
  DEVICE_NOT_STOLEN("Device Not Stolen"),
  UNKNOWN_REASON("Unknown activation reason");

  private final String text;

  private TokenActionCommandReason(final String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return text;
  }

  /**
   * Compares against display text, not constant names, and ignores case but not spaces: "device
   * lost" yields DEVICE_LOST, while "DEVICE_LOST", " Device Lost" or null all fall through to
   * UNKNOWN_REASON.
   */
  public static TokenActionCommandReason fromString(String text) {
    if (text != null) {
      for (TokenActionCommandReason cmd : TokenActionCommandReason.values()) {
        if (text.equalsIgnoreCase(cmd.text)) {
          return cmd;
        }
      }
    }
    return UNKNOWN_REASON;
  }
}
