/*
 * Language code whose locale comes from its shortcut.
 */
package com.drasavo.crm.shared.core.configuration.code;

import java.util.Locale;

/**
 * Language code read from the code table.
 */
public class LanguageCode extends CoreCode implements ILanguageCode {
  private static final long serialVersionUID = 1L;

  public LanguageCode(CoreCodeRow row) {
    super(row);
  }

  /**
   * Trims the shortcut first; for example " en " gives Locale("en"), while a null, empty or blank
   * shortcut gives null.
   */
  @Override
  public Locale getLocale() {
    String iso = getShortcut() != null ? getShortcut().trim() : null;
    return iso != null && iso.length() > 0 ? new Locale(iso) : null;
  }
}
