package com.drasavo.crm.shared.core.report.placeholder;

/**
 * Names of placeholders: a placeholder is written prefix.name (e.g. Invoice.InvoiceNo).
 */
public final class PlaceholderUtility {

  private PlaceholderUtility() {
  }

  /**
   * @return prefix.name, the name alone without prefix
   */
  public static String getPlaceholder(String name, String prefix) {
    // A null or empty prefix returns the name unchanged, so no leading dot appears.
    if (prefix == null || prefix.isEmpty()) {
      return name;
    }
    return prefix + "." + name;
  }
}
