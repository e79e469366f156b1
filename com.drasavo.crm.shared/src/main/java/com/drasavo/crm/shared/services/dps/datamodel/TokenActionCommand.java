/*
 * Lists the token actions a caller can request, each paired with display text that toString
 * returns and fromString maps back.
 */
package com.drasavo.crm.shared.services.dps.datamodel;

public enum TokenActionCommand {
  ACTIVATE_TOKEN("Activate"),
  DELETE_TOKEN("Delete"),
  SUSPEND_TOKEN("Suspend"),
  UNSUSPEND_TOKEN("Unsuspend"),
  UNKNOWN_ACTION("Unknown action command");

  private final String text;

  private TokenActionCommand(final String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return text;
  }

  /**
   * Matches on display text, ignoring case, so "suspend" gives SUSPEND_TOKEN, but "SUSPEND_TOKEN"
   * or null gives UNKNOWN_ACTION.
   */
  public static TokenActionCommand fromString(String text) {
    if (text != null) {
      for (TokenActionCommand cmd : TokenActionCommand.values()) {
        if (text.equalsIgnoreCase(cmd.text)) {
          return cmd;
        }
      }
    }
    return UNKNOWN_ACTION;
  }
}
