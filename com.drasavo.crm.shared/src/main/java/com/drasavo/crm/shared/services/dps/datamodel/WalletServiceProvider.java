/*
 * Names wallet providers with display text that toString returns; UNKNOWN stands for any other
 * provider, and there is no fromString parser.
 */
package com.drasavo.crm.shared.services.dps.datamodel;

public enum WalletServiceProvider {
  APPLE_PAY("Apple Pay"),
  UNKNOWN("Unknown wallet provider");

  private final String text;

  private WalletServiceProvider(final String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return text;
  }

}
