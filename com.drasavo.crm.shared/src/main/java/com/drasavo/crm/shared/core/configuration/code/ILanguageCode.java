package com.drasavo.crm.shared.core.configuration.code;

import java.util.Locale;

/**
 * Language code; its shortcut is the ISO 639 language code.
 */
public interface ILanguageCode extends ICoreCode {

  /**
   * @return the locale of the language, null if the code has no ISO code
   */
  Locale getLocale();
}
